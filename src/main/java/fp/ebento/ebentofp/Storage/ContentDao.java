/*
 * Saves Content records to the Content table of the shared SQLite database and reads them back as
 * Content objects whose id is text. getContentDao creates one instance and keeps the first Context
 * it is given. Each method uses that Context to fetch the single cached writable database from
 * DbHelper.getDatabase. insert turns the new row id into a string before storing it on the object.
 * update and delete match rows on the object's id. The two getAll forms return rows ordered by id,
 * either all rows or those with one id.
 */
package fp.ebento.ebentofp.Storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import fp.ebento.ebentofp.Modelo.Content;

import java.util.ArrayList;
import java.util.List;

public class ContentDao {
    /**
     * The single instance; it is created together with sContext by getContentDao and never
     * replaced.
     */
    private static ContentDao sSelfInstance;
    private static Context sContext;

    private ContentDao(){
    }

    /**
     * Builds the instance on the first call and stores that call's Context. Later calls get the
     * same instance, and their Context is not used.
     */
    public static ContentDao getContentDao(Context context){
        if (sSelfInstance==null){
            sSelfInstance= new ContentDao();
            sContext = context;
        }
        return sSelfInstance;
    }

    /**
     * The row id returned by insert, which is -1 on failure, is turned into text, for example 12
     * becomes "12", then stored on the object (unless it is "-1") and returned.
     */
    public String insert(Content content){
        ContentValues contentValues= new ContentValues();
        // The object's current id is sent as the value of the id column, together with the six
        // other fields.
        contentValues.put(Contract.Content.COLUM_NAME_ID,content.getId());
        contentValues.put(Contract.Content.COLUM_NAME_BEGIN_DATE,content.getBeginDate());
        contentValues.put(Contract.Content.COLUM_NAME_END_DATE,content.getEndDate());
        contentValues.put(Contract.Content.COLUM_NAME_PLACE,content.getPlace());
        contentValues.put(Contract.Content.COLUM_NAME_TITLE,content.getTitle());
        contentValues.put(Contract.Content.COLUM_NAME_DESCRIPTION,content.getDescription());
        contentValues.put(Contract.Content.COLUM_NAME_SCHEDULE,content.getSchedule());
        String id=String.valueOf(DbHelper.getDatabase(sContext).insert(Contract.Content.TABLE_NAME,null,contentValues));
        if (!id.equals("-1")) {
            content.setId(id);
        }
        return id;
    }
    /**
     * Rewrites all seven columns of the row whose id matches the object's id. Returns the number
     * of rows changed, which is 0 if no row matched; no new row is created.
     */
    public int update(Content content){
        ContentValues contentValues= new ContentValues();
        contentValues.put(Contract.Content.COLUM_NAME_ID,content.getId());
        contentValues.put(Contract.Content.COLUM_NAME_BEGIN_DATE,content.getBeginDate());
        contentValues.put(Contract.Content.COLUM_NAME_END_DATE,content.getEndDate());
        contentValues.put(Contract.Content.COLUM_NAME_PLACE,content.getPlace());
        contentValues.put(Contract.Content.COLUM_NAME_TITLE,content.getTitle());
        contentValues.put(Contract.Content.COLUM_NAME_DESCRIPTION,content.getDescription());
        contentValues.put(Contract.Content.COLUM_NAME_SCHEDULE,content.getSchedule());
        String whereClause=Contract.Content.COLUM_NAME_ID +" =? ";
        String[] whereArgs = {String.valueOf(content.getId())};
        return DbHelper.getDatabase(sContext).update(Contract.Content.TABLE_NAME,contentValues,whereClause,whereArgs);
    }
    /**
     * Matches only on the object's id and returns the count of deleted rows, 0 when none matched.
     */
    public int delete(Content content){
        String whereClause=Contract.Content.COLUM_NAME_ID +" =? ";
        String[] whereArgs = {String.valueOf(content.getId())};
        return DbHelper.getDatabase(sContext).delete(Contract.Content.TABLE_NAME,whereClause,whereArgs);
    }
    /**
     * Loads every row, sorted by id, into new Content objects; the list is empty when the table
     * is.
     */
    public List<Content> getAll(){
        List<Content> items = new ArrayList<>();
        String[] projection = {//campos de la tabla que queremos que saquiee
                Contract.Content.COLUM_NAME_ID,
                Contract.Content.COLUM_NAME_BEGIN_DATE,
                Contract.Content.COLUM_NAME_END_DATE,
                Contract.Content.COLUM_NAME_PLACE,
                Contract.Content.COLUM_NAME_TITLE,
                Contract.Content.COLUM_NAME_DESCRIPTION,
                Contract.Content.COLUM_NAME_SCHEDULE
        };

        String sortOrder=
                Contract.Content.COLUM_NAME_ID;

        SQLiteDatabase db= DbHelper.getDatabase(sContext);

        Cursor cursor = db.query(
                Contract.Content.TABLE_NAME ,  //Tabla
                projection, //Columnas
                null, // columna(s) del Where
                null,  //valor(es) de la/s columna(s) del Where
                null,  //Agrouping
                null,  //the sql HAVING clause
                sortOrder  //orden
        );

        // The id is read later with getString, so the ids on these objects are text, as insert
        // sets them.
        int id=cursor.getColumnIndex(Contract.Content.COLUM_NAME_ID);
        int begin_date=cursor.getColumnIndex(Contract.Content.COLUM_NAME_BEGIN_DATE);
        int end_date=cursor.getColumnIndex(Contract.Content.COLUM_NAME_END_DATE);
        int place=cursor.getColumnIndex(Contract.Content.COLUM_NAME_PLACE);
        int title=cursor.getColumnIndex(Contract.Content.COLUM_NAME_TITLE);
        int description=cursor.getColumnIndex(Contract.Content.COLUM_NAME_DESCRIPTION);
        int schedule=cursor.getColumnIndex(Contract.Content.COLUM_NAME_SCHEDULE);

        // If the query returns no rows, the cursor is already past the end here and the loop is
        // skipped.
        cursor.moveToFirst();
        while(!cursor.isAfterLast()){
            Content content = new Content();
            content.setId(cursor.getString(id));
            content.setBeginDate(cursor.getString(begin_date));
            content.setEndDate(cursor.getString(end_date));
            content.setPlace(cursor.getString(place));
            content.setTitle(cursor.getString(title));
            content.setDescription(cursor.getString(description));
            content.setSchedule(cursor.getString(schedule));
            items.add(content);
            cursor.moveToNext();
        }
        // The cursor is closed after the copy loop, so the returned objects do not need it.
        cursor.close();

        return items;
    }
    /**
     * Same mapping as getAll(), but only rows whose id equals num are kept. The number is placed
     * in the selection text, so num 5 becomes id = 5. The list holds that row or is empty.
     */
    public List<Content> getAll(int num){
        List<Content> items = new ArrayList<>();
        String[] projection = {//campos de la tabla que queremos que saquiee
                Contract.Content.COLUM_NAME_ID,
                Contract.Content.COLUM_NAME_BEGIN_DATE,
                Contract.Content.COLUM_NAME_END_DATE,
                Contract.Content.COLUM_NAME_PLACE,
                Contract.Content.COLUM_NAME_TITLE,
                Contract.Content.COLUM_NAME_DESCRIPTION,
                Contract.Content.COLUM_NAME_SCHEDULE
        };
        String sortOrder=
                Contract.Content.COLUM_NAME_ID;
        SQLiteDatabase db= DbHelper.getDatabase(sContext);

        Cursor cursor = db.query(
                Contract.Content.TABLE_NAME ,  //Tabla
                projection, //Columnas
                Contract.Content.COLUM_NAME_ID+" = " +num, // columna(s) del Where
                null,  //valor(es) de la/s columna(s) del Where
                null,  //Agrouping
                null,  //the sql HAVING clause
                sortOrder  //orden
        );
        int id=cursor.getColumnIndex(Contract.Content.COLUM_NAME_ID);
        int begin_date=cursor.getColumnIndex(Contract.Content.COLUM_NAME_BEGIN_DATE);
        int end_date=cursor.getColumnIndex(Contract.Content.COLUM_NAME_END_DATE);
        int place=cursor.getColumnIndex(Contract.Content.COLUM_NAME_PLACE);
        int title=cursor.getColumnIndex(Contract.Content.COLUM_NAME_TITLE);
        int description=cursor.getColumnIndex(Contract.Content.COLUM_NAME_DESCRIPTION);
        int schedule=cursor.getColumnIndex(Contract.Content.COLUM_NAME_SCHEDULE);

        cursor.moveToFirst();
        while(!cursor.isAfterLast()){
            Content content = new Content();
            content.setId(cursor.getString(id));
            content.setBeginDate(cursor.getString(begin_date));
            content.setEndDate(cursor.getString(end_date));
            content.setPlace(cursor.getString(place));
            content.setTitle(cursor.getString(title));
            content.setDescription(cursor.getString(description));
            content.setSchedule(cursor.getString(schedule));
            items.add(content);
            cursor.moveToNext();
        }
        cursor.close();
        return items;
    }
}
