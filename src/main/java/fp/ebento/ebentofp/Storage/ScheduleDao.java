package fp.ebento.ebentofp.Storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import fp.ebento.ebentofp.Modelo.Schedule;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the "Schedule" table, using one shared instance. Unlike Location, the id is
 * handled as a String on the entity.
 */
public class ScheduleDao {

    /**
     * Created on the first getScheduleDao call and reused afterwards.
     */
    private static ScheduleDao sSelfInstance;
    //Se pasa al DbHelper para obtener la BD
    private static Context sContext;


    //Constructor privado
    private ScheduleDao(){}

    //Metodo getInstance para devolver la unica instancia
    public static ScheduleDao getScheduleDao(Context context) {


        // The first Context is the one every later query uses. Later arguments are ignored.
        if(sSelfInstance==null) {
            sSelfInstance = new ScheduleDao();
            sContext = context;
        }

        return sSelfInstance;
    }

    //Se recibe la entidad, se extrae la BD, se le inserta un Row, se obtiene la Key y se devuelve
    public String insert(Schedule schedule) {

        //ContentValues es para insertar un row
        //La clave es "column-name" y el value es el valor que se desea escribir
        ContentValues contentValues = new ContentValues();
        // The entity's String id is written into "id" directly.
        contentValues.put("id", schedule.getId());
        contentValues.put("title", schedule.getTitle());
        // The long row id from insert is turned into text. On failure the text is "-1".
        String key = String.valueOf(DbHelper.getDatabase(sContext).
                insert("Schedule",//Nombre de la Tabla
                        null,//No utilizamos nullColumn hack
                        contentValues));//Informacion a insertar

        // The entity's id becomes the text of the key, unless the insert failed ("-1").
        if (!key.equals("-1")) {
            schedule.setId(key);
        }

        // Callers compare against "-1" to detect a failed insert.
        return key;

    }

    //Se actualiza el Row con el id de la entidad y se devuelve el numero de filas afectadas
    public int update(Schedule schedule) {

        //ContentValues contiene los valores del row
        //La clave es "column-name" y el value es el valor que se desea escribir
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", schedule.getId());
        contentValues.put("title", schedule.getTitle());
        // The String id is bound as a "?" argument.
        String whereClause = "id =? ";
        String[] params = {String.valueOf(schedule.getId())};

        // Returns the count of updated rows. 0 means no match.
        return DbHelper.getDatabase(sContext).
                update("Schedule",//Nombre de la Tabla
                        contentValues,//Informacion a actualizar
                        whereClause, params);

    }

    //Se borra el Row con el id de la entidad y se devuelve el numero de filas borradas
    public int delete(Schedule schedule) {


        // Deletes by id. The return value is the number of rows removed.
        String whereClause = "id =? ";
        String[] params = {String.valueOf(schedule.getId())};

        return DbHelper.getDatabase(sContext).
                delete("Schedule",//Nombre de la Tabla
                        whereClause, params);

    }

    /**
     * Returns all Schedule rows ordered by id. An empty table gives an empty list.
     */
    public List<Schedule> getAll() {

        //Resultados
        List<Schedule> schedules = new ArrayList<>();

        //Proyeccion nombrando las columnas de la tabla
        String[] proyeccion = {
                "id",
                "title"
        };

        //Nombre de la columna por la cual se va a ordenar
        //para devolverlos en orden
        String orden = "id";

        //Obtenemos la BD
        SQLiteDatabase db = DbHelper.getDatabase(sContext);

        //Ahora miramos usando el query
        //el resultado se devuelve en un Cursor
        Cursor cursor = db.query("Schedule", //Nombre de la Tabla
                proyeccion, //Proyeccion
                null, //Clausula Where, null devuelve todas
                null, //Parametros de la clausula Where
                null, //Agrupar por
                null, //having
                orden); //ordenar

        //Retorna con el Cursor posicionado antes del primer resultado.
        int idColumnIndex = cursor.getColumnIndex("id");
        // Must name a column in proyeccion, or the lookup returns -1.
        int titleColumnIndex = cursor.getColumnIndex("title");

        //Movernos al primer resultado
        cursor.moveToFirst();

        //isAterLast() es cuando no quedan mas resultados

        while(!cursor.isAfterLast()){

            // The id is read back with getString to match the entity's String id.
            Schedule schedule = new Schedule();
            schedule.setId(cursor.getString(idColumnIndex));
            schedule.setTitle(cursor.getString(titleColumnIndex));
            schedules.add(schedule);

            //Pasar al siguiente resultado
            cursor.moveToNext();

        }

        //Liberar Recursos
        cursor.close();

        // The cursor is closed. Only the entities remain.
        return schedules;

    }

    /**
     * Takes an int even though the entity's id is a String. The number is concatenated straight
     * into "id = n".
     */
    public List<Schedule> getAll(int id) {

        //Resultados
        List<Schedule> schedules = new ArrayList<>();

        //Proyeccion nombrando las columnas de la tabla
        String[] proyeccion = {
                "id",
                "title"
        };

        //Nombre de la columna por la cual se va a ordenar
        //para devolverlos en orden
        String orden = "id";

        //WHERE clausule es una clausula WHERE id = (id que se pasa por parametro)
        String seleccion = "id"+" = "+ id;
        //Obtenemos la BD
        SQLiteDatabase db = DbHelper.getDatabase(sContext);

        //Ahora miramos usando el query
        //el resultado se devuelve en un Cursor
        Cursor cursor = db.query("Schedule", //Nombre de la Tabla
                proyeccion, //Proyeccion
                seleccion, //Clausula Where, null devuelve todas
                null, //Parametros de la clausula Where
                null, //Agrupar por
                null, //having
                orden); //ordenar

        //Retorna con el Cursor posicionado antes del primer resultado.
        int idColumnIndex = cursor.getColumnIndex("id");
        // The column lookups are the same as in getAll().
        int titleColumnIndex = cursor.getColumnIndex("title");

        //Movernos al primer resultado
        cursor.moveToFirst();

        //isAterLast() es cuando no quedan mas resultados

        while(!cursor.isAfterLast()){

            // The row mapping is the same as in getAll(), so the two have to stay in step.
            Schedule schedule = new Schedule();
            schedule.setId(cursor.getString(idColumnIndex));
            schedule.setTitle(cursor.getString(titleColumnIndex));
            schedules.add(schedule);

            //Pasar al siguiente resultado
            cursor.moveToNext();

        }

        //Liberar Recursos
        cursor.close();

        // The list is empty when no row matches.
        return schedules;

    }

}
