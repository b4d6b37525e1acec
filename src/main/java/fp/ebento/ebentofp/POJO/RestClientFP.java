/*
 * Builds and caches one Retrofit service for the event API. Its calls fetch the schedule, fetch
 * the survey and post survey answers, and each one sends the token in the Authorization header.
 * The service is created on the first getClient call and reused on every later call.
 */
package fp.ebento.ebentofp.POJO;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public class RestClientFP {

    /**
     * Read only when getClient first builds the service, so changing it afterwards does not
     * redirect the cached client.
     */
    public static String baseUrl = "https://app.fair-events.example/api/";
    private static EbentoFP ebentoFP;

    public static EbentoFP getClient() {
        if (ebentoFP == null) {
            // Connect and write attempts give up after 10 seconds, and reads give up after 30.
            OkHttpClient okclient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            Retrofit client = new Retrofit.Builder().baseUrl(baseUrl).client(okclient).addConverterFactory(GsonConverterFactory.create()).build();
            ebentoFP = client.create(EbentoFP.class);
        }
        return ebentoFP;
    }

    public interface EbentoFP {
        @GET("public/schedule")
        Call<List<ScheduleResp>> showSchedule(@Header("Authorization") String token);

        @GET("public/survey")
        Call<Encuesta> showSurvey(@Header("Authorization") String token);

        /**
         * The id fills {id} in the path, and the answers are sent as the Gson-encoded JSON body.
         */
        @POST("attendees/surveys/{id}/answer")
        Call<AnswersResponse> createSurvey(@Path("id") String id, @Body AnswersResponse answer, @Header("Authorization") String token);
    }

    public String getFPEnvironment() {
        return baseUrl;
    }
}
