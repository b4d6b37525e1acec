/*
 * Reads and writes two string settings, under the keys ID and ALERT, in the app-private shared
 * preferences file HMPrefs. Each getter returns null while its key has never been set.
 */
package fp.ebento.ebentofp.Storage;

import android.content.Context;
import android.content.SharedPreferences;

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

    public String getSurveyAction() {
        return getSettings().getString(SURVEY_ACTION,null);
    }

    /**
     * commit writes the change to storage on the calling thread before it returns.
     */
    public void setSurveyAction(String surveyAction) {
        SharedPreferences.Editor editor=getSettings().edit();
        editor.putString(SURVEY_ACTION,surveyAction);
        editor.commit();
    }
    public String getAlertMain() {
        return getSettings().getString(SHOW_ALERT,null);
    }

    public void setAlertMain(String alertMain) {
        SharedPreferences.Editor editor=getSettings().edit();
        editor.putString(SHOW_ALERT,alertMain);
        editor.commit();
    }
}
