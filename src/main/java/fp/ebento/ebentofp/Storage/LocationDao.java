package fp.ebento.ebentofp.Storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import fp.ebento.ebentofp.Modelo.Location;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the "Location" table, kept as one shared instance for the whole process. Every
 * method gets the database through DbHelper using the Context stored on the first call.
 */
public class LocationDao {

    /**
     * Created lazily by getLocationDao and never replaced, so it lives as long as the class stays
     * loaded.
     */
    private static LocationDao sSelfInstance;
    //Se pasa al DbHelper para obtener la BD
    private static Context sContext;


    //Constructor privado
    private LocationDao(){}

    //Metodo getInstance para devolver la unica instancia
    public static LocationDao getLocationDao(Context context) {


        // Only the first call stores its Context. Later calls return the same instance and ignore
        // the Context they pass, so the DAO keeps the database of the first caller.
        if(sSelfInstance==null) {
            sSelfInstance = new LocationDao();
            sContext = context;
        }

        return sSelfInstance;
    }

    //Se recibe la entidad, se extrae la BD, se le inserta un Row, se obtiene la Key y se devuelve
    public long insert(Location location) {

        //ContentValues es para insertar un row
        //La clave es "column-name" y el value es el valor que se desea escribir
        ContentValues contentValues = new ContentValues();
        // The entity's current id is written into the "id" column, so the row takes that value
        // rather than one chosen by the database.
        contentValues.put("id", location.getId());
        contentValues.put("venue_name", location.getVenue_name());
        contentValues.put("contact_email", location.getContact_email());
        contentValues.put("venue_address", location.getVenue_address());
        contentValues.put("contact_tel", location.getContact_tel());
        contentValues.put("venue_coords", location.getVenue_coords());
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails. It does not
        // throw on a failed insert.
        long key = DbHelper.getDatabase(sContext).
                insert("Location",//Nombre de la Tabla
                        null,//No utilizamos nullColumn hack
                        contentValues);//Informacion a insertar

        // The entity takes the returned key unless the insert failed, so a failed insert leaves
        // its id as it was. The cast keeps only the low 32 bits of the long row id.
        if (key != -1) {
            location.setId((int) key);
        }

        // Callers must check for -1 to detect a failed insert.
        return key;

    }

    //Se actualiza el Row con el id de la entidad y se devuelve el numero de filas afectadas
    public int update(Location location) {

        //ContentValues contiene los valores del row
        //La clave es "column-name" y el value es el valor que se desea escribir
        ContentValues contentValues = new ContentValues();
        // "id" is rewritten along with the other columns. The where clause still matches the same
        // id, so the row keeps its key.
        contentValues.put("id", location.getId());
        contentValues.put("venue_name", location.getVenue_name());
        contentValues.put("contact_email", location.getContact_email());
        contentValues.put("venue_address", location.getVenue_address());
        contentValues.put("contact_tel", location.getContact_tel());
        contentValues.put("venue_coords", location.getVenue_coords());
        // The id is bound as a "?" argument, so no SQL is built from its text.
        String whereClause = "id =? ";
        String[] params = {String.valueOf(location.getId())};

        // Returns the number of rows changed. 0 means no row had this id.
        return DbHelper.getDatabase(sContext).
                update("Location",//Nombre de la Tabla
                        contentValues,//Informacion a actualizar
                        whereClause, params);

    }

    //Se borra el Row con el id de la entidad y se devuelve el numero de filas borradas
    public int delete(Location location) {


        // The delete matches on id alone. Returns 0 when nothing had that id, and the entity
        // object is left unchanged either way.
        String whereClause = "id =? ";
        String[] params = {String.valueOf(location.getId())};

        return DbHelper.getDatabase(sContext).
                delete("Location",//Nombre de la Tabla
                        whereClause, params);

    }

    /**
     * Returns every Location ordered by id ascending. An empty table gives an empty list, never
     * null.
     */
    public List<Location> getAll() {

        //Resultados
        List<Location> locations = new ArrayList<>();

        //Proyeccion nombrando las columnas de la tabla
        String[] proyeccion = {
                "id",
                "venue_name",
                "contact_email",
                "venue_address",
                "contact_tel",
                "venue_coords"
        };

        //Nombre de la columna por la cual se va a ordenar
        //para devolverlos en orden
        String orden = "id";

        //Obtenemos la BD
        SQLiteDatabase db = DbHelper.getDatabase(sContext);

        //Ahora miramos usando el query
        //el resultado se devuelve en un Cursor
        Cursor cursor = db.query("Location", //Nombre de la Tabla
                proyeccion, //Proyeccion
                null, //Clausula Where, null devuelve todas
                null, //Parametros de la clausula Where
                null, //Agrupar por
                null, //having
                orden); //ordenar

        //Retorna con el Cursor posicionado antes del primer resultado.
        int idColumnIndex = cursor.getColumnIndex("id");
        // getColumnIndex returns -1 for a name missing from the projection, so these names must
        // match the proyeccion array exactly.
        int venue_nameColumnIndex = cursor.getColumnIndex("venue_name");
        int contact_emailColumnIndex = cursor.getColumnIndex("contact_email");
        int venue_addressColumnIndex = cursor.getColumnIndex("venue_address");
        int contact_telColumnIndex = cursor.getColumnIndex("contact_tel");
        int venue_coordsColumnIndex = cursor.getColumnIndex("venue_coords");

        //Movernos al primer resultado
        cursor.moveToFirst();

        //isAterLast() es cuando no quedan mas resultados

        while(!cursor.isAfterLast()){

            // One fresh entity is built per row. Columns map one to one with the projection, and a
            // NULL text column comes back as null.
            Location location = new Location();
            location.setId(cursor.getInt(idColumnIndex));
            location.setVenue_name(cursor.getString(venue_nameColumnIndex));
            location.setContact_email(cursor.getString(contact_emailColumnIndex));
            location.setVenue_address(cursor.getString(venue_addressColumnIndex));
            location.setContact_tel(cursor.getString(contact_telColumnIndex));
            location.setVenue_coords(cursor.getString(venue_coordsColumnIndex));
            locations.add(location);

            //Pasar al siguiente resultado
            cursor.moveToNext();

        }

        //Liberar Recursos
        cursor.close();

        // The cursor is closed before returning, so the list holds no link to the database.
        return locations;

    }

    /**
     * Returns the rows whose id equals the argument, in id order. At most one row is expected, but
     * the result is still a list, and it is empty when there is no match.
     */
    public List<Location> getAll(int id) {

        //Resultados
        List<Location> locations = new ArrayList<>();

        //Proyeccion nombrando las columnas de la tabla
        String[] proyeccion = {
                "id",
                "venue_name",
                "contact_email",
                "venue_address",
                "contact_tel",
                "venue_coords"
        };

        //Nombre de la columna por la cual se va a ordenar
        //para devolverlos en orden
        String orden = "id";
        //Where clausule
        String seleccion = "id"+ " = "+ id;

        //Obtenemos la BD
        SQLiteDatabase db = DbHelper.getDatabase(sContext);

        //Ahora miramos usando el query
        //el resultado se devuelve en un Cursor
        Cursor cursor = db.query("Location", //Nombre de la Tabla
                proyeccion, //Proyeccion
                seleccion, //Clausula Where, null devuelve todas
                null, //Parametros de la clausula Where
                null, //Agrupar por
                null, //having
                orden); //ordenar

        //Retorna con el Cursor posicionado antes del primer resultado.
        int idColumnIndex = cursor.getColumnIndex("id");
        // The same column lookups as in getAll(). With an empty result, moveToFirst fails and
        // isAfterLast is true at once, so the loop body never runs.
        int venue_nameColumnIndex = cursor.getColumnIndex("venue_name");
        int contact_emailColumnIndex = cursor.getColumnIndex("contact_email");
        int venue_addressColumnIndex = cursor.getColumnIndex("venue_address");
        int contact_telColumnIndex = cursor.getColumnIndex("contact_tel");
        int venue_coordsColumnIndex = cursor.getColumnIndex("venue_coords");

        //Movernos al primer resultado
        cursor.moveToFirst();

        //isAterLast() es cuando no quedan mas resultados

        while(!cursor.isAfterLast()){

            // The row mapping is copied from getAll(), so a change to the columns has to be made
            // in both methods.
            Location location = new Location();
            location.setId(cursor.getInt(idColumnIndex));
            location.setVenue_name(cursor.getString(venue_nameColumnIndex));
            location.setContact_email(cursor.getString(contact_emailColumnIndex));
            location.setVenue_address(cursor.getString(venue_addressColumnIndex));
            location.setContact_tel(cursor.getString(contact_telColumnIndex));
            location.setVenue_coords(cursor.getString(venue_coordsColumnIndex));
            locations.add(location);

            //Pasar al siguiente resultado
            cursor.moveToNext();

        }

        //Liberar Recursos
        cursor.close();

        // The list is empty when no row has the requested id.
        return locations;

    }

}
