/*
 * Opens the app's SQLite database once and shares the writable handle through a static field. When
 * the database file is first created, it builds the schema by running the SQL text in the raw
 * resource db. The DAOs all reach the database through getDatabase, so they share one connection.
 */
package fp.ebento.ebentofp.Storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import fp.ebento.ebentofp.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class DbHelper extends SQLiteOpenHelper {
    private static SQLiteDatabase sDatabase;
    private static String Tabla;
    private Context mContext;

    private DbHelper(Context context) {
        super(context, Contract.DATABASE_NAME, null, Contract.DATABASE_VERSION);
        mContext=context;
    }

    /**
     * The Context is used only on the first call, when getWritableDatabase opens the file and runs
     * onCreate if the file is new. Every later call returns the cached handle.
     */
    public static SQLiteDatabase getDatabase(Context context){
        if (sDatabase==null){
            DbHelper dbHelper=new DbHelper(context);
            sDatabase=dbHelper.getWritableDatabase();
        }
        return sDatabase;
    }

    /**
     * Creates the tables of R.raw.db when the database is opened for the first time.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        execDdl(db, mContext);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }


    // Runs the statements of R.raw.db one by one, split at each ';'
    private void execDdl(SQLiteDatabase db,Context context){
        StringBuilder ddl=new StringBuilder();
        BufferedReader reader=null;
        try {
            // All statements share one transaction. If a read or execSQL throws, the error is
            // printed and setTransactionSuccessful is skipped, so endTransaction in finally rolls
            // back every statement run so far.
            db.beginTransaction();
            char buffer;
            int nuevo;


            reader = new BufferedReader(new InputStreamReader(context.getResources()
                    .openRawResource(R.raw.db)));
            nuevo=reader.read();

            while (nuevo!=-1){
                buffer=(char) nuevo;
                ddl.append(buffer);
                // Text after the last ';' is never run, so the resource must end every statement
                // with ';' and use ';' only there.
                if (buffer ==';'){
                    db.execSQL(ddl.toString());
                    ddl.setLength(0);
                }
                nuevo=reader.read();
            }
            db.setTransactionSuccessful();
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(reader != null){
                try {
                    reader.close();
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
            if (db.inTransaction()){
                db.endTransaction();
            }

        }

    }

    /**
     * Tabla is static, so a value set through any instance is seen by all of them.
     */
    public void setTabla(String tabla) {
        Tabla = tabla;
    }

    public String getTabla() {
        return Tabla;
    }
}
