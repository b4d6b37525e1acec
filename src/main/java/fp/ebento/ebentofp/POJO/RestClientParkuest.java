/*
 * Builds and caches one Retrofit service for the parking API. It has calls for locations 4 and 5
 * and for the locations path, and each reply is decoded as a Parkuest. Unlike RestClientFP, it
 * sends no token and sets no timeouts of its own.
 */
package fp.ebento.ebentofp.POJO;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

public class RestClientParkuest {

    /**
     * Used only by the first getClient call; later changes leave the cached service pointing at
     * the old address.
     */
    public static String  baseUrl   = "http://app.parking-service.example/api/";

    private static EbentoFPark ebentoFP;

    public static EbentoFPark getClient() {
        if (ebentoFP == null) {
            Retrofit client = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build();
            ebentoFP = client.create(EbentoFPark.class);
        }
        return ebentoFP;
    }

    public interface EbentoFPark {
        @GET("locations/4")
        Call<Parkuest> showParkuest1();

        @GET("locations/5")
        Call<Parkuest> showParkuest2();

        @GET("locations")
        Call<Parkuest> showParkuestInformation();
    }

    public String getParkuestEnvironment() {
        return baseUrl;
    }
}
