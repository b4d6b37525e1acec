/*
 * Runs the app's network syncs against the event API and stores the results in Realm. putSurvey
 * posts answers and records whether they were delivered in the survey action flag kept by
 * DeviceVariable. getContent downloads the schedule, turns each event into an RLMContent row and
 * then opens MainActivity. getSurvey downloads the survey questions into RLMContentSurvey rows.
 * All three enqueue their call, so the results are handled in callbacks once the reply arrives.
 */
package fp.ebento.ebentofp.POJO;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import fp.ebento.ebentofp.Application.FeriaPachucaApp;
import fp.ebento.ebentofp.Main.MainActivity;
import fp.ebento.ebentofp.PubliClass.Fechas;
import fp.ebento.ebentofp.R;
import fp.ebento.ebentofp.Realm.RLMContent;
import fp.ebento.ebentofp.Realm.RLMContentSurvey;
import fp.ebento.ebentofp.Storage.DeviceVariable;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RetrofitActions {

    /**
     * Sends survey answers asynchronously; the survey action flag is set to "2" right after
     * enqueueing, and back to "1" if the answers are not taken, so that they are sent again.
     */
    public static void putSurvey(final AnswersResponse answersput,final Context context, final String id) {
        final DeviceVariable variable = new DeviceVariable(context);
        RestClientFP.EbentoFP service = RestClientFP.getClient();
        Call<AnswersResponse> call = service.createSurvey(id, answersput, context.getString(R.string.token));
        call.request();
        call.enqueue(new Callback<AnswersResponse>() {
            @Override
            public void onResponse(Call<AnswersResponse> call, Response<AnswersResponse> response) {
                // A successful reply leaves the flag at "2".
                if (response.body() != null) {
                    return;
                }
                // Reached when the reply has no body, such as an HTTP error status, which Retrofit
                // reports here rather than in onFailure.
                variable.setSurveyAction("1");
            }
            @Override
            public void onFailure(Call<AnswersResponse> call, Throwable t) {
                System.out.println("ERROR 422");
                // onFailure covers transport errors such as timeouts or no network, and also
                // replies Gson cannot parse.
                variable.setSurveyAction("1");
            }
        });
        variable.setSurveyAction("2");
    }

    /**
     * Downloads the schedule and writes each event to Realm. It then opens MainActivity and
     * finishes the given activity, whether the call succeeds, returns an error status or fails.
     */
    public static void getContent(final Context context, final Activity activity){
        RestClientFP.EbentoFP service = RestClientFP.getClient();
        Call<List<ScheduleResp>> call = service.showSchedule(context.getString(R.string.token));
        call.enqueue(new Callback<List<ScheduleResp>>() {
            @Override
            public void onResponse(Call<List<ScheduleResp>> call, Response<List<ScheduleResp>> response) {
                // An error status skips the storing and goes straight to opening MainActivity
                // below.
                if(response.isSuccessful()) {
                    List<ScheduleResp> result = response.body();
                    // Counts the schedule groups; each group holds its events in getContent.
                    int nSchedule = response.body().toArray().length;
                    int nContent;
                    Realm realm = FeriaPachucaApp.getInstance();
                    // A single RLMContent instance is reused for every item, so every value is set
                    // again on each item, even when its list is empty.
                    RLMContent rlm = new RLMContent();
                    ArrayList<RLMContent> content = new ArrayList<>();
                    String categorie;
                    for (int i = 0; i < nSchedule;i++) {
                        nContent = result.get(i).getContent().toArray().length;
                        for (int nC = 0; nC < nContent;nC++) {
                            int nCategorie = result.get(i).getContent().get(nC).getCategorie().toArray().length;
                            if (result.get(i).getContent().get(nC).getCategorie().toArray().length > 0){
                                // Joins the categories one per line, with a trailing newline: the
                                // categories Music and Kids give "Music\nKids\n".
                                categorie = "";
                                for (int na = 0; na < nCategorie;na++){
                                    categorie = categorie+result.get(i).getContent().get(nC).getCategorie().get(na)+"\n";
                                }
                                rlm.setCategorie(categorie);
                            }else{
                                rlm.setCategorie("");
                            }
                            if (result.get(i).getContent().get(nC).getSpeakers().toArray().length > 0) {
                                int nSpeakers = result.get(i).getContent().get(nC).getSpeakers().toArray().length;
                                // Each pass overwrites the image name, so only the last speaker's
                                // image is kept; with three speakers, the row holds the third
                                // speaker's image.
                                for (int nS = 0; nS < nSpeakers; nS++) {
                                    rlm.setImgname(result.get(i).getContent().get(nC).getSpeakers().get(nS).getImg());
                                }
                            }else{
                                rlm.setImgname(null);
                            }
                            // A null cost list and an empty one both show the pre_nodis string.
                            if (result.get(i).getContent().get(nC).getCosts() != null) {
                                if (result.get(i).getContent().get(nC).getCosts().toArray().length > 0) {
                                    String costs = "";
                                    int nCosts = result.get(i).getContent().get(nC).getCosts().toArray().length;
                                    for (int nc = 0; nc < nCosts; nc++) {
                                        // Writes one line per cost as name, " - $", amount: a cost
                                        // named General at 50 gives "General - $50\n".
                                        costs = costs + result.get(i).getContent().get(nC).getCosts().get(nc).getName() + " - $" + result.get(i).getContent().get(nC).getCosts().get(nc).getCost() + "\n";

                                    }
                                    rlm.setCost(costs);
                                }else{
                                    rlm.setCost(context.getString(R.string.pre_nodis));
                                }
                            }else {
                                rlm.setCost(context.getString(R.string.pre_nodis));
                            }
                            // The id is used by the query below that keeps the stored
                            // notification, so it must be set before that query runs.
                            rlm.setId(result.get(i).getContent().get(nC).getId());
                            rlm.setBegindate(result.get(i).getContent().get(nC).getBegin());
                            rlm.setEnddate(result.get(i).getContent().get(nC).getEnd());
                            rlm.setPlace(result.get(i).getContent().get(nC).getPlace());
                            rlm.setTitle(result.get(i).getContent().get(nC).getTitle());
                            rlm.setContentdescription(result.get(i).getContent().get(nC).getDescription());
                            // A sync keeps the notice that the user turned on for a stored event.
                            RLMContent stored = realm.where(RLMContent.class).equalTo("id", rlm.getId()).findFirst();
                            // Boolean.TRUE.equals treats a null stored flag as off.
                            rlm.setNotification(stored != null && Boolean.TRUE.equals(stored.getNotification()));
                            rlm.setCreatedat(Fechas.ParseFechaISO(Fechas.fechaActualISO()));
                            // copyToRealmOrUpdate needs RLMContent to have a primary key, and it
                            // updates the row with the same key instead of adding a second one.
                            content.add(rlm);
                            // Each event is committed in its own transaction, so events stored
                            // before an exception stay stored.
                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(content);
                            realm.commitTransaction();
                        }
                    }
                }
                // Also reached for an error status, so the app moves on even without fresh data.
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }

            @Override
            public void onFailure(Call<List<ScheduleResp>> call, Throwable t) {
                Log.d("SyncTest", "response: " + t.toString());
                // On a network or parse failure, the app still moves on with whatever Realm
                // already holds.
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        });
    }

    /**
     * Downloads the survey and stores each question as an RLMContentSurvey row. A failure is only
     * logged and leaves the stored questions untouched.
     */
    public static void getSurvey(final Context context){
        RestClientFP.EbentoFP service = RestClientFP.getClient();
        Call<Encuesta> call = service.showSurvey(context.getString(R.string.token));
        call.enqueue(new Callback<Encuesta>() {
            @Override
            public void onResponse(Call<Encuesta> call, Response<Encuesta> response) {
                if(response.isSuccessful()) {
                    Encuesta result = response.body();
                    int nSurvey = result.getEncuesta().getSurvey().toArray().length;
                    Realm realm = FeriaPachucaApp.getInstance();
                    RLMContentSurvey rlm = new RLMContentSurvey();
                    ArrayList<RLMContentSurvey> content = new ArrayList<>();
                    for (int i = 0; i < nSurvey;i++) {
                        // Every question row carries the id of the survey it came from.
                        rlm.setId_encuesta(result.getEncuesta().getId());
                        rlm.setId(result.getEncuesta().getSurvey().get(i).getId());
                        rlm.setPregunta(result.getEncuesta().getSurvey().get(i).getPregunta());
                        rlm.setMin_value(result.getEncuesta().getSurvey().get(i).getMin());
                        rlm.setMax_value(result.getEncuesta().getSurvey().get(i).getMax());
                        // A new download keeps the answer already given to a stored question.
                        RLMContentSurvey stored = realm.where(RLMContentSurvey.class).equalTo("id", rlm.getId()).findFirst();
                        // A question not yet stored starts with answer 0.
                        rlm.setAnswer(stored == null ? 0 : stored.getAnswer());
                        content.add(rlm);
                        // Follows the same pattern as getContent: one transaction per question,
                        // with rows keyed by the question id.
                        realm.beginTransaction();
                        realm.copyToRealmOrUpdate(content);
                        realm.commitTransaction();
                    }
                }
            }

            @Override
            public void onFailure(Call<Encuesta> call, Throwable t) {
                Log.d("SyncTest", "response: " + t.toString());
            }
        });
    }
}
