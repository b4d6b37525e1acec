package fp.ebento.ebentofp.Storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps the private HMPrefs shared preferences file that stores two string values.
 */
public class DeviceVariable {


    private Context mContext;
    private final String SHARED_PREFS_FILE="HMPrefs";
    private final String SURVEY_ACTION="ID";
    private final String SHOW_ALERT="ALERT";


    public DeviceVariable(Context context){
        mContext=context;
    }



    private SharedPreferences getSettings(){
        return mContext.getSharedPreferences(SHARED_PREFS_FILE,Context.MODE_PRIVATE);
    }

    /**
     * Returns null until a value has been stored.
     */
    public String getSurveyAction() {
        return getSettings().getString(SURVEY_ACTION,null);
    }

    public void setSURVEY_ACTION(String SURVEY_ACTION) {
        SharedPreferences.Editor editor=getSettings().edit();
        editor.putString(this.SURVEY_ACTION,SURVEY_ACTION);
        // commit writes synchronously and blocks the calling thread until the write is done.
        editor.commit();
    }
    public String getAlertMain() {
        return getSettings().getString(SHOW_ALERT,null);
    }

    /**
     * The parameter name is reused, but the value goes under the ALERT key, not ID.
     */
    public void setAlertMain(String SURVEY_ACTION) {
        SharedPreferences.Editor editor=getSettings().edit();
        editor.putString(this.SHOW_ALERT,SURVEY_ACTION);
        editor.commit();
    }
}
