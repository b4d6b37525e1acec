package fp.ebento.ebentofp.Storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import fp.ebento.ebentofp.Modelo.Speakers;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for speaker rows. Every call names the table "Speakers", so the name is the same
 * in all four operations.
 */
public class SpeakersDao {

    /**
     * Created on the first getSpeakersDao call and kept from then on.
     */
    private static SpeakersDao sSelfInstance;
    //Se pasa al DbHelper para obtener la BD
    private static Context sContext;


    //Constructor privado
    private SpeakersDao(){}

    //Metodo getInstance para devolver la unica instancia
    public static SpeakersDao getSpeakersDao(Context context) {


        // Only the Context from the first call is stored. Later ones are not used.
        if(sSelfInstance==null) {
            sSelfInstance = new SpeakersDao();
            sContext = context;
        }

        return sSelfInstance;
    }

    //Se recibe la entidad, se extrae la BD, se le inserta un Row, se obtiene la Key y se devuelve
    public String insert(Speakers speakers) {

        //ContentValues es para insertar un row
        //La clave es "column-name" y el value es el valor que se desea escribir
        ContentValues contentValues = new ContentValues();
        // The entity's String id is written as the "id" column value.
        contentValues.put("id", speakers.getId());
        contentValues.put("name", speakers.getName());
        contentValues.put("img", speakers.getImg());
        contentValues.put("cargo", speakers.getCargo());
        contentValues.put("content", speakers.getContent());
        // The row id returned by insert is converted to text, which is "-1" when the insert fails.
        String key = String.valueOf(DbHelper.getDatabase(sContext).
                insert("Speakers",//Nombre de la Tabla
                        null,//No utilizamos nullColumn hack
                        contentValues));//Informacion a insertar

        // The entity's id is overwritten with that text, except "-1".
        if (!key.equals("-1")) {
            speakers.setId(key);
        }

        // Callers must check for "-1" to see whether the row was written.
        return key;

    }

    //Se actualiza el Row con el id de la entidad y se devuelve el numero de filas afectadas
    public int update(Speakers speakers) {

        //ContentValues contiene los valores del row
        //La clave es "column-name" y el value es el valor que se desea escribir
        ContentValues contentValues = new ContentValues();
        // All columns are rewritten on the row whose id matches the entity's.
        contentValues.put("id", speakers.getId());
        contentValues.put("name", speakers.getName());
        contentValues.put("img", speakers.getImg());
        contentValues.put("cargo", speakers.getCargo());
        contentValues.put("content", speakers.getContent());
        // The id is passed as a bound "?" argument.
        String whereClause = "id =? ";
        String[] params = {String.valueOf(speakers.getId())};

        // Uses the same table string as insert. Returns the number of rows changed.
        return DbHelper.getDatabase(sContext).
                update("Speakers",//Nombre de la Tabla
                        contentValues,//Informacion a actualizar
                        whereClause, params);

    }

    //Se borra el Row con el id de la entidad y se devuelve el numero de filas borradas
    public int delete(Speakers speakers) {


        // Deletes matching on id only.
        String whereClause = "id =? ";
        String[] params = {String.valueOf(speakers.getId())};

        // Returns how many rows were deleted. 0 means no match.
        return DbHelper.getDatabase(sContext).
                delete("Speakers",//Nombre de la Tabla
                        whereClause, params);

    }

    /**
     * Returns every speaker ordered by id. An empty table gives an empty list.
     */
    public List<Speakers> getAll() {

        //Resultados
        List<Speakers> speakerss = new ArrayList<>();

        //Proyeccion nombrando las columnas de la tabla
        String[] proyeccion = {
                "id",
                "name",
                "img",
                "cargo",
                "content"
        };

        //Nombre de la columna por la cual se va a ordenar
        //para devolverlos en orden
        String orden = "id";

        //Obtenemos la BD
        SQLiteDatabase db = DbHelper.getDatabase(sContext);

        //Ahora miramos usando el query
        //el resultado se devuelve en un Cursor
        Cursor cursor = db.query("Speakers", //Nombre de la Tabla
                proyeccion, //Proyeccion
                null, //Clausula Where, null devuelve todas
                null, //Parametros de la clausula Where
                null, //Agrupar por
                null, //having
                orden); //ordenar

        //Retorna con el Cursor posicionado antes del primer resultado.
        int idColumnIndex = cursor.getColumnIndex("id");
        // These names must appear in proyeccion. A missing one yields index -1.
        int nameColumnIndex = cursor.getColumnIndex("name");
        int imgColumnIndex = cursor.getColumnIndex("img");
        int cargoColumnIndex = cursor.getColumnIndex("cargo");
        int contentColumnIndex = cursor.getColumnIndex("content");

        //Movernos al primer resultado
        cursor.moveToFirst();

        //isAterLast() es cuando no quedan mas resultados

        while(!cursor.isAfterLast()){

            // All fields, the id included, are read as Strings.
            Speakers speakers = new Speakers();
            speakers.setId(cursor.getString(idColumnIndex));
            speakers.setName(cursor.getString(nameColumnIndex));
            speakers.setImg(cursor.getString(imgColumnIndex));
            speakers.setCargo(cursor.getString(cargoColumnIndex));
            speakers.setContent(cursor.getString(contentColumnIndex));
            speakerss.add(speakers);

            //Pasar al siguiente resultado
            cursor.moveToNext();

        }

        //Liberar Recursos
        cursor.close();

        // The cursor is closed before the list is returned.
        return speakerss;

    }

    /**
     * The int argument is concatenated into the selection "id = n", giving a numeric comparison
     * against the id column.
     */
    public List<Speakers> getAll(int id) {

        //Resultados
        List<Speakers> speakerss = new ArrayList<>();

        //Proyeccion nombrando las columnas de la tabla
        String[] proyeccion = {
                "id",
                "name",
                "img",
                "cargo",
                "content"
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
        Cursor cursor = db.query("Speakers", //Nombre de la Tabla
                proyeccion, //Proyeccion
                seleccion, //Clausula Where, null devuelve todas
                null, //Parametros de la clausula Where
                null, //Agrupar por
                null, //having
                orden); //ordenar

        //Retorna con el Cursor posicionado antes del primer resultado.
        int idColumnIndex = cursor.getColumnIndex("id");
        // The same lookups as in getAll(). Keep the two methods in step.
        int nameColumnIndex = cursor.getColumnIndex("name");
        int imgColumnIndex = cursor.getColumnIndex("img");
        int cargoColumnIndex = cursor.getColumnIndex("cargo");
        int contentColumnIndex = cursor.getColumnIndex("content");

        //Movernos al primer resultado
        cursor.moveToFirst();

        //isAterLast() es cuando no quedan mas resultados

        while(!cursor.isAfterLast()){

            // The row mapping is identical to getAll().
            Speakers speakers = new Speakers();
            speakers.setId(cursor.getString(idColumnIndex));
            speakers.setName(cursor.getString(nameColumnIndex));
            speakers.setImg(cursor.getString(imgColumnIndex));
            speakers.setCargo(cursor.getString(cargoColumnIndex));
            speakers.setContent(cursor.getString(contentColumnIndex));
            speakerss.add(speakers);

            //Pasar al siguiente resultado
            cursor.moveToNext();

        }

        //Liberar Recursos
        cursor.close();

        // The list is empty when no row has that id.
        return speakerss;

    }
}
