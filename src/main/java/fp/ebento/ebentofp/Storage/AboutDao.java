/*
 * Stores About records in the About table of the shared SQLite database and reads them back as
 * About objects. One instance comes from getAboutDao, which keeps the first Context it gets. Every
 * operation passes that Context to DbHelper.getDatabase, which hands back the one cached writable
 * database. insert, update and delete each map one object to one row keyed by its id. Both getAll
 * forms run a query sorted by name and turn each cursor row into a new About. getAboutDao must run
 * before any instance method, because the instance and the Context come only from it.
 */
package fp.ebento.ebentofp.Storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import fp.ebento.ebentofp.Modelo.About;

import java.util.ArrayList;
import java.util.List;

public class AboutDao {
    /**
     * Created on demand by getAboutDao and set together with sContext; neither field is ever
     * reset.
     */
    private static AboutDao sSelfInstance;
    private static Context sContext;


    private AboutDao(){
    }

    /**
     * Only the first call creates the instance and stores its Context. Any later call ignores its
     * Context, so the database is always opened with the first caller's Context.
     */
    public static AboutDao getAboutDao(Context context){
        if (sSelfInstance==null){
            sSelfInstance= new AboutDao();
            sContext = context;
        }
        return sSelfInstance;
    }

    public long insert(About about){
        ContentValues contentValues= new ContentValues();
        contentValues.put(Contract.About.COLUM_NAME_ID,about.getId());
        contentValues.put(Contract.About.COLUM_NAME_NAME,about.getName());
        contentValues.put(Contract.About.COLUM_NAME_SOCIAL_INFO,about.getSocial_info());
        contentValues.put(Contract.About.COLUM_NAME_BEGIN_DATE,about.getBegin_date());
        contentValues.put(Contract.About.COLUM_NAME_END_DATE,about.getEnd_date());
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails; a new row id
        // is written back into the object as well.
        long id=DbHelper.getDatabase(sContext).insert(Contract.About.TABLE_NAME,null,contentValues);
        // The row id is narrowed from long to int. An id above Integer.MAX_VALUE would wrap and be
        // stored on the object as a different number.
        if (id != -1) {
            about.setId((int) id);
        }
        return id;
    }
    /**
     * Writes every column, the id included, to the row whose id equals the object's id, and
     * returns the number of rows changed. A result of 0 means no row had that id, and nothing is
     * inserted in its place.
     */
    public int update(About about){
        ContentValues contentValues= new ContentValues();
        contentValues.put(Contract.About.COLUM_NAME_ID,about.getId());
        contentValues.put(Contract.About.COLUM_NAME_NAME,about.getName());
        contentValues.put(Contract.About.COLUM_NAME_SOCIAL_INFO,about.getSocial_info());
        contentValues.put(Contract.About.COLUM_NAME_BEGIN_DATE,about.getBegin_date());
        contentValues.put(Contract.About.COLUM_NAME_END_DATE,about.getEnd_date());
        String whereClause=Contract.About.COLUM_NAME_ID +" =? ";
        String[] whereArgs = {String.valueOf(about.getId())};
        return DbHelper.getDatabase(sContext).update(Contract.About.TABLE_NAME,contentValues,whereClause,whereArgs);
    }
    /**
     * Only the object's id is read. Returns the number of rows removed, which is 0 when the id is
     * not in the table.
     */
    public int delete(About about){
        String whereClause=Contract.About.COLUM_NAME_ID +" =? ";
        String[] whereArgs = {String.valueOf(about.getId())};
        return DbHelper.getDatabase(sContext).delete(Contract.About.TABLE_NAME,whereClause,whereArgs);
    }
    /**
     * Returns every row ordered by name as new About objects; an empty table gives an empty list.
     */
    public List<About> getAll(){
        List<About> items = new ArrayList<>();
        String[] projection = {//campos de la tabla que queremos que saquiee
                Contract.About.COLUM_NAME_ID,
                Contract.About.COLUM_NAME_NAME,
                Contract.About.COLUM_NAME_SOCIAL_INFO,
                Contract.About.COLUM_NAME_BEGIN_DATE,
                Contract.About.COLUM_NAME_END_DATE
        };

        String sortOrder=
                Contract.About.COLUM_NAME_NAME;

        SQLiteDatabase db= DbHelper.getDatabase(sContext);

        Cursor cursor = db.query(
                Contract.About.TABLE_NAME ,  //Tabla
                projection, //Columnas
                null, // columna(s) del Where
                null,  //valor(es) de la/s columna(s) del Where
                null,  //Agrouping
                null,  //the sql HAVING clause
                sortOrder  //orden
        );

        // Column positions are looked up from the cursor instead of being assumed from the
        // projection order.
        int id=cursor.getColumnIndex(Contract.About.COLUM_NAME_ID);
        int name=cursor.getColumnIndex(Contract.About.COLUM_NAME_NAME);
        int social_info=cursor.getColumnIndex(Contract.About.COLUM_NAME_SOCIAL_INFO);
        int begin_date=cursor.getColumnIndex(Contract.About.COLUM_NAME_BEGIN_DATE);
        int end_date=cursor.getColumnIndex(Contract.About.COLUM_NAME_END_DATE);

        // On an empty result the cursor is already past the last row, so the loop body never runs.
        cursor.moveToFirst();
        while(!cursor.isAfterLast()){
            About about = new About();
            about.setId(cursor.getInt(id));
            about.setName(cursor.getString(name));
            about.setSocial_info(cursor.getString(social_info));
            about.setBegin_date(cursor.getString(begin_date));
            about.setEnd_date(cursor.getString(end_date));
            items.add(about);
            cursor.moveToNext();
        }
        cursor.close();

        return items;
    }
    /**
     * Maps rows exactly as getAll() does, but keeps only rows whose id equals num. The number is
     * written straight into the selection text, so num 3 gives id = 3. The list holds one About
     * when that id exists and is empty otherwise.
     */
    public List<About> getAll(int num){
        List<About> items = new ArrayList<>();
        String[] projection = {//campos de la tabla que queremos que saquiee
                Contract.About.COLUM_NAME_ID,
                Contract.About.COLUM_NAME_NAME,
                Contract.About.COLUM_NAME_SOCIAL_INFO,
                Contract.About.COLUM_NAME_BEGIN_DATE,
                Contract.About.COLUM_NAME_END_DATE
        };
        String sortOrder=
                Contract.About.COLUM_NAME_NAME;
        SQLiteDatabase db= DbHelper.getDatabase(sContext);

        Cursor cursor = db.query(
                Contract.About.TABLE_NAME ,  //Tabla
                projection, //Columnas
                Contract.About.COLUM_NAME_ID+" = " +num, // columna(s) del Where
                null,  //valor(es) de la/s columna(s) del Where
                null,  //Agrouping
                null,  //the sql HAVING clause
                sortOrder  //orden
        );
        int id=cursor.getColumnIndex(Contract.About.COLUM_NAME_ID);
        int name=cursor.getColumnIndex(Contract.About.COLUM_NAME_NAME);
        int social_info=cursor.getColumnIndex(Contract.About.COLUM_NAME_SOCIAL_INFO);
        int begin_date=cursor.getColumnIndex(Contract.About.COLUM_NAME_BEGIN_DATE);
        int end_date=cursor.getColumnIndex(Contract.About.COLUM_NAME_END_DATE);

        cursor.moveToFirst();
        while(!cursor.isAfterLast()){
            About about = new About();
            about.setId(cursor.getInt(id));
            about.setName(cursor.getString(name));
            about.setSocial_info(cursor.getString(social_info));
            about.setBegin_date(cursor.getString(begin_date));
            about.setEnd_date(cursor.getString(end_date));
            items.add(about);
            cursor.moveToNext();
        }
        cursor.close();
        return items;
    }
}
