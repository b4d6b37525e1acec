/*
 * Keeps Categories records in the Categories table of the shared SQLite database and rebuilds them
 * as Categories objects. A single instance is handed out by getCategoriesDao and stores the first
 * Context it receives. Every call passes that Context to DbHelper.getDatabase to reach the one
 * cached writable database. Writes map one object to one row matched on its id. The two getAll
 * forms read rows ordered by id, either all of them or only one id.
 */
package fp.ebento.ebentofp.Storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import fp.ebento.ebentofp.Modelo.Categories;

import java.util.ArrayList;
import java.util.List;

public class CategoriesDao {
    private static CategoriesDao sSelfInstance;
    private static Context sContext;

    private CategoriesDao(){
    }

    /**
     * The instance and sContext are set together on the first call only. Later calls return the
     * same instance and ignore the Context they pass.
     */
    public static CategoriesDao getCategoriesDao(Context context){
        if (sSelfInstance==null){
            sSelfInstance= new CategoriesDao();
            sContext = context;
        }
        return sSelfInstance;
    }

    public long insert(Categories categories){
        ContentValues contentValues= new ContentValues();
        contentValues.put(Contract.Categories.COLUM_NAME_ID,categories.getId());
        contentValues.put(Contract.Categories.COLUM_NAME_CATEGORIES,categories.getCategories());
        contentValues.put(Contract.Categories.COLUM_NAME_CONTENT,categories.getContent());
        // The row id, or -1 on failure, is returned; a new row id is also copied into the object
        // after narrowing to int.
        long id= DbHelper.getDatabase(sContext).insert(Contract.Categories.TABLE_NAME,null,contentValues);
        // The cast keeps only the low 32 bits of the id, so any id above Integer.MAX_VALUE would
        // be stored wrapped.
        if (id != -1) {
            categories.setId((int) id);
        }
        return id;
    }
    /**
     * Rewrites the categories and content columns, and the id with its own value, in the row
     * matching the object's id. Returns how many rows changed, 0 when none matched.
     */
    public int update(Categories categories){
        ContentValues contentValues= new ContentValues();
        contentValues.put(Contract.Categories.COLUM_NAME_ID,categories.getId());
        contentValues.put(Contract.Categories.COLUM_NAME_CATEGORIES,categories.getCategories());
        contentValues.put(Contract.Categories.COLUM_NAME_CONTENT,categories.getContent());
        String whereClause=Contract.Categories.COLUM_NAME_ID +" =? ";
        String[] whereArgs = {String.valueOf(categories.getId())};
        return DbHelper.getDatabase(sContext).update(Contract.Categories.TABLE_NAME,contentValues,whereClause,whereArgs);
    }
    /**
     * Removes rows by the object's id only and returns how many went, 0 when the id is absent.
     */
    public int delete(Categories categories){
        String whereClause=Contract.Categories.COLUM_NAME_ID +" =? ";
        String[] whereArgs = {String.valueOf(categories.getId())};
        return DbHelper.getDatabase(sContext).delete(Contract.Categories.TABLE_NAME,whereClause,whereArgs);
    }
    /**
     * Reads every row sorted by id into new Categories objects. An empty table yields an empty
     * list, because the cursor starts past its last row.
     */
    public List<Categories> getAll(){
        List<Categories> items = new ArrayList<>();
        String[] projection = {//campos de la tabla que queremos que saquiee
                Contract.Categories.COLUM_NAME_ID,
                Contract.Categories.COLUM_NAME_CATEGORIES,
                Contract.Categories.COLUM_NAME_CONTENT
        };

        String sortOrder=
                Contract.Categories.COLUM_NAME_ID;

        SQLiteDatabase db= DbHelper.getDatabase(sContext);

        Cursor cursor = db.query(
                Contract.Categories.TABLE_NAME ,  //Tabla
                projection, //Columnas
                null, // columna(s) del Where
                null,  //valor(es) de la/s columna(s) del Where
                null,  //Agrouping
                null,  //the sql HAVING clause
                sortOrder  //orden
        );

        int id=cursor.getColumnIndex(Contract.Categories.COLUM_NAME_ID);
        // This local holds a column index, not a Categories object; the mapped objects go into
        // listCategories.
        int categories=cursor.getColumnIndex(Contract.Categories.COLUM_NAME_CATEGORIES);
        int content=cursor.getColumnIndex(Contract.Categories.COLUM_NAME_CONTENT);

        cursor.moveToFirst();
        while(!cursor.isAfterLast()){
            Categories listCategories = new Categories();
            listCategories.setId(cursor.getInt(id));
            listCategories.setCategories(cursor.getString(categories));
            listCategories.setContent(cursor.getString(content));
            items.add(listCategories);
            cursor.moveToNext();
        }
        // The cursor is closed once all rows are copied, so the returned objects do not depend on
        // it.
        cursor.close();

        return items;
    }
    /**
     * Works like getAll(), but the selection compares id with num written into the text, so num 7
     * gives id = 7. The result is an empty list or the single matching row.
     */
    public List<Categories> getAll(int num){
        List<Categories> items = new ArrayList<>();
        String[] projection = {//campos de la tabla que queremos que saquiee
                Contract.Categories.COLUM_NAME_ID,
                Contract.Categories.COLUM_NAME_CATEGORIES,
                Contract.Categories.COLUM_NAME_CONTENT
        };
        String sortOrder=
                Contract.Categories.COLUM_NAME_ID;
        SQLiteDatabase db= DbHelper.getDatabase(sContext);

        Cursor cursor = db.query(
                Contract.Categories.TABLE_NAME ,  //Tabla
                projection, //Columnas
                Contract.Categories.COLUM_NAME_ID+" = " +num, // columna(s) del Where
                null,  //valor(es) de la/s columna(s) del Where
                null,  //Agrouping
                null,  //the sql HAVING clause
                sortOrder  //orden
        );
        int id=cursor.getColumnIndex(Contract.Categories.COLUM_NAME_ID);
        int categories=cursor.getColumnIndex(Contract.Categories.COLUM_NAME_CATEGORIES);
        int content=cursor.getColumnIndex(Contract.Categories.COLUM_NAME_CONTENT);

        cursor.moveToFirst();
        while(!cursor.isAfterLast()){
            Categories listCategories = new Categories();
            listCategories.setId(cursor.getInt(id));
            listCategories.setCategories(cursor.getString(categories));
            listCategories.setContent(cursor.getString(content));
            items.add(listCategories);
            cursor.moveToNext();
        }
        cursor.close();
        return items;
    }
}
