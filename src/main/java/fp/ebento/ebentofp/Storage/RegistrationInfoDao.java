package fp.ebento.ebentofp.Storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import fp.ebento.ebentofp.Modelo.RegistrationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the "RegistrationInfo" table. It keeps a single shared instance and reaches the
 * database through DbHelper with the Context from the first call.
 */
public class RegistrationInfoDao {

    /**
     * Created on the first getRegistrationInfoDao call and kept from then on.
     */
    private static RegistrationInfoDao sSelfInstance;
    //Se pasa al DbHelper para obtener la BD
    private static Context sContext;


    //Constructor privado
    private RegistrationInfoDao(){}

    //Metodo getInstance para devolver la unica instancia
    public static RegistrationInfoDao getRegistrationInfoDao(Context context) {


        // Only the first Context is kept. Contexts passed on later calls are ignored.
        if(sSelfInstance==null) {
            sSelfInstance = new RegistrationInfoDao();
            sContext = context;
        }

        return sSelfInstance;
    }

    //Se recibe la entidad, se extrae la BD, se le inserta un Row, se obtiene la Key y se devuelve
    public long insert(RegistrationInfo registrationInfo) {

        //ContentValues es para insertar un row
        //La clave es "column-name" y el value es el valor que se desea escribir
        ContentValues contentValues = new ContentValues();
        // The id column is set from the entity, so the stored key is whatever id the entity
        // carries at this point.
        contentValues.put("id", registrationInfo.getId());
        contentValues.put("registration_url", registrationInfo.getRegistration_url());
        contentValues.put("registration_types", registrationInfo.getRegistration_types());
        contentValues.put("about", registrationInfo.getAbout());
        // insert returns the new row id, or -1 when the row could not be written.
        long key = DbHelper.getDatabase(sContext).
                insert("RegistrationInfo",//Nombre de la Tabla
                        null,//No utilizamos nullColumn hack
                        contentValues);//Informacion a insertar

        // The entity's id is replaced by the returned key, except -1 on failure. The long is
        // truncated to int by the cast.
        if (key != -1) {
            registrationInfo.setId((int) key);
        }

        // Callers tell success from failure by comparing with -1.
        return key;

    }

    //Se actualiza el Row con el id de la entidad y se devuelve el numero de filas afectadas
    public int update(RegistrationInfo registrationInfo) {

        //ContentValues contiene los valores del row
        //La clave es "column-name" y el value es el valor que se desea escribir
        ContentValues contentValues = new ContentValues();
        // All four columns are written again, with the row selected by the same id it already has.
        contentValues.put("id", registrationInfo.getId());
        contentValues.put("registration_url", registrationInfo.getRegistration_url());
        contentValues.put("registration_types", registrationInfo.getRegistration_types());
        contentValues.put("about", registrationInfo.getAbout());
        // The id travels as a bound argument, not as part of the SQL text.
        String whereClause = "id =? ";
        String[] params = {String.valueOf(registrationInfo.getId())};

        // Returns the number of rows updated. 0 means no row had this id.
        return DbHelper.getDatabase(sContext).
                update("RegistrationInfo",//Nombre de la Tabla
                        contentValues,//Informacion a actualizar
                        whereClause, params);

    }

    //Se borra el Row con el id de la entidad y se devuelve el numero de filas borradas
    public int delete(RegistrationInfo registrationInfo) {


        // The delete matches only on id and returns how many rows were removed.
        String whereClause = "id =? ";
        String[] params = {String.valueOf(registrationInfo.getId())};

        // Returns 0 when no row matched.
        return DbHelper.getDatabase(sContext).
                delete("RegistrationInfo",//Nombre de la Tabla
                        whereClause, params);

    }

    /**
     * Returns all RegistrationInfo rows ordered by id. An empty table gives an empty list.
     */
    public List<RegistrationInfo> getAll() {

        //Resultados
        List<RegistrationInfo> registrationInfos = new ArrayList<>();

        //Proyeccion nombrando las columnas de la tabla
        String[] proyeccion = {
                "id",
                "id",
                "registration_url",
                "registration_types",
                "about"
        };

        //Nombre de la columna por la cual se va a ordenar
        //para devolverlos en orden
        String orden = "id";

        //Obtenemos la BD
        SQLiteDatabase db = DbHelper.getDatabase(sContext);

        //Ahora miramos usando el query
        //el resultado se devuelve en un Cursor
        Cursor cursor = db.query("RegistrationInfo", //Nombre de la Tabla
                proyeccion, //Proyeccion
                null, //Clausula Where, null devuelve todas
                null, //Parametros de la clausula Where
                null, //Agrupar por
                null, //having
                orden); //ordenar

        //Retorna con el Cursor posicionado antes del primer resultado.
        int idColumnIndex = cursor.getColumnIndex("id");
        // Each index depends on its name being in proyeccion. A name left out gives -1.
        int registration_urlColumnIndex = cursor.getColumnIndex("registration_url");
        int registration_typesColumnIndex = cursor.getColumnIndex("registration_types");
        int aboutColumnIndex = cursor.getColumnIndex("about");

        //Movernos al primer resultado
        cursor.moveToFirst();

        //isAterLast() es cuando no quedan mas resultados

        while(!cursor.isAfterLast()){

            // "about" is read with getInt while the other text fields are read with getString, so
            // the setter receives an int.
            RegistrationInfo registrationInfo = new RegistrationInfo();
            registrationInfo.setId(cursor.getInt(idColumnIndex));
            registrationInfo.setRegistration_url(cursor.getString(registration_urlColumnIndex));
            registrationInfo.setRegistration_types(cursor.getString(registration_typesColumnIndex));
            registrationInfo.setAbout(cursor.getInt(aboutColumnIndex));
            registrationInfos.add(registrationInfo);

            //Pasar al siguiente resultado
            cursor.moveToNext();

        }

        //Liberar Recursos
        cursor.close();

        // The cursor is already closed here. Only the built entities are returned.
        return registrationInfos;

    }

    /**
     * Returns the rows with the given id in id order. Because id is an int, concatenating it into
     * the selection yields only a number.
     */
    public List<RegistrationInfo> getAll(int id) {

        //Resultados
        List<RegistrationInfo> registrationInfos = new ArrayList<>();

        //Proyeccion nombrando las columnas de la tabla
        String[] proyeccion = {
                "id",
                "id",
                "registration_url",
                "registration_types",
                "about"
        };

        //Nombre de la columna por la cual se va a ordenar
        //para devolverlos en orden
        String orden = "id";

        //Where clausule
        String seleccion = "id"+" = "+ id;

        //Obtenemos la BD
        SQLiteDatabase db = DbHelper.getDatabase(sContext);

        //Ahora miramos usando el query
        //el resultado se devuelve en un Cursor
        Cursor cursor = db.query("RegistrationInfo", //Nombre de la Tabla
                proyeccion, //Proyeccion
                seleccion, //Clausula Where, null devuelve todas
                null, //Parametros de la clausula Where
                null, //Agrupar por
                null, //having
                orden); //ordenar

        //Retorna con el Cursor posicionado antes del primer resultado.
        int idColumnIndex = cursor.getColumnIndex("id");
        // The column lookups match getAll(), so both methods must change together if the columns
        // change.
        int registration_urlColumnIndex = cursor.getColumnIndex("registration_url");
        int registration_typesColumnIndex = cursor.getColumnIndex("registration_types");
        int aboutColumnIndex = cursor.getColumnIndex("about");

        //Movernos al primer resultado
        cursor.moveToFirst();

        //isAterLast() es cuando no quedan mas resultados

        while(!cursor.isAfterLast()){

            // The row mapping is the same as in getAll(), including reading "about" as an int.
            RegistrationInfo registrationInfo = new RegistrationInfo();
            registrationInfo.setId(cursor.getInt(idColumnIndex));
            registrationInfo.setRegistration_url(cursor.getString(registration_urlColumnIndex));
            registrationInfo.setRegistration_types(cursor.getString(registration_typesColumnIndex));
            registrationInfo.setAbout(cursor.getInt(aboutColumnIndex));
            registrationInfos.add(registrationInfo);

            //Pasar al siguiente resultado
            cursor.moveToNext();

        }

        //Liberar Recursos
        cursor.close();

        // The list is empty when no row has that id.
        return registrationInfos;

    }
}
