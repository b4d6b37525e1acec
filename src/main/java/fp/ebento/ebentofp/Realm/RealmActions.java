/*
 * Static helpers over the shared Realm instance for survey rows and content rows. Survey helpers
 * collect stored answers and send them through RetrofitActions, read the survey id, test whether
 * any survey row exists, and delete them all. existSchedule checks whether any content scheduled
 * for today takes place at a place containing "Teatro".
 */
package fp.ebento.ebentofp.Realm;

import android.content.Context;

import fp.ebento.ebentofp.Application.FeriaPachucaApp;
import fp.ebento.ebentofp.POJO.AnswersResponse;
import fp.ebento.ebentofp.POJO.RetrofitActions;
import fp.ebento.ebentofp.PubliClass.Fechas;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Hashtable;

public final class RealmActions {


    /**
     * Builds a table mapping each survey row id to its answer and sends it with the given survey
     * id. The last row in result order takes ultans instead of its stored answer unless ultans is
     * 0. For example, three rows with stored answers 4, 2 and 5 and ultans 3 are sent as 4, 2 and
     * 3.
     */
    public static void SurveyAnswers(Context context,String id,int ultans){
        final AnswersResponse ans = new AnswersResponse();
        Hashtable <String, Integer> list = new Hashtable<>();

        Realm realm = FeriaPachucaApp.getInstance();
        RealmResults<RLMContentSurvey> results = realm.where(RLMContentSurvey.class).findAll();
        for (int i = 0; i < results.size(); i++) {
            // Only the row at the final index can have its stored answer replaced.
            if(i == (results.size()-1)){
                if(ultans!=0){
                    list.put(results.get(i).getId(), ultans);
                }else{
                    list.put(results.get(i).getId(), results.get(i).getAnswer());
                }
            }else{
                list.put(results.get(i).getId(), results.get(i).getAnswer());
            }
        }
        ans.setAnswers(list);
        RetrofitActions.putSurvey(ans,context,id);
    }

    /**
     * Reads the survey id from the first survey row, so at least one row must be stored;
     * existSurvey reports whether there is one.
     */
    public static String getIdSurvey(){
        Realm realm = FeriaPachucaApp.getInstance();
        RealmResults<RLMContentSurvey> results = realm.where(RLMContentSurvey.class).findAll();
        return results.get(0).getId_encuesta();
    }
    public static boolean existSurvey(){
        Realm realm = FeriaPachucaApp.getInstance();
        RealmResults<RLMContentSurvey> results = realm.where(RLMContentSurvey.class).findAll();
        boolean exist ;
        if(results.size()>0){
            exist=true;
        }else{
            exist= false;
        }
        return exist;
    }

    public static boolean existSchedule(){
        boolean exist= false;
        Realm realm = FeriaPachucaApp.getInstance();
        // Rows are sorted by start date, but the result depends only on whether any row matches,
        // so the order does not change it.
        RealmResults<RLMContent> results = realm.where(RLMContent.class).findAll().sort("beginDate", Sort.ASCENDING);
        for (int i = 0; i < results.size(); i++) {
            String newDate = Fechas.DateStringSimple(results.get(i).getBegindate());
            // Dates are compared as formatted strings, so a row counts as today only when its
            // formatted start date equals the formatted current date exactly.
            int retorno = newDate.compareTo(Fechas.fechaActual());
            if(retorno==0) { // Miramos si va a hacer eventos hoy
                // A matching row sets the flag, and the loop keeps scanning without stopping, so a
                // later non-matching row never clears it.
                if (results.get(i).getPlace().contains("Teatro")) {
                    exist =true;
                }
            }
        }
        return exist;
    }

    /**
     * Removes every survey row, whatever its survey id; Realm requires the delete to run inside a
     * write transaction.
     */
    public static void deleteSurvey(){
        Realm realm = FeriaPachucaApp.getInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<RLMContentSurvey> results = realm.where(RLMContentSurvey.class).findAll();
                results.deleteAllFromRealm();
            }
        });
    }
}
