/*
 * Builds the app-wide Realm configuration at startup and hands out Realm instances from it through
 * a static accessor.
 */
package fp.ebento.ebentofp.Application;

import android.app.Application;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.exceptions.RealmMigrationNeededException;

public class FeriaPachucaApp extends Application {
    static RealmConfiguration realmConfiguration;
    static FeriaPachucaApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned here, so getInstance only works after the Application has been created.
        realmConfiguration = new RealmConfiguration.Builder(this)
                .schemaVersion(2)
                .build();
    }

    public static Realm getInstance() {
        try{
            return Realm.getInstance(realmConfiguration);
        }catch (RealmMigrationNeededException e){
            try{
                Realm.deleteRealm(realmConfiguration);
                return Realm.getInstance(realmConfiguration);
            }catch (Exception ex){
                throw ex;
            }
        }
    }
}
