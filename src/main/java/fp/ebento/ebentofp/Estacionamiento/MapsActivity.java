/*
 * Shows a map of the fairgrounds with a marker for each parking lot's free spaces, plus the total
 * free across the lots. When the map is ready, refreshView sends two Retrofit requests that share
 * one callback. Each reply adds a marker and adds its free count to totalAvailable, which the text
 * view then shows. A button asks Google Maps for navigation, and back returns to MainActivity.
 * When a location permission is held, the my-location layer is turned on and a single-thread
 * scheduler starts, which onStop shuts down.
 */
package fp.ebento.ebentofp.Estacionamiento;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.ui.IconGenerator;

import fp.ebento.ebentofp.Main.MainActivity;
import fp.ebento.ebentofp.POJO.LocationsParkuest;
import fp.ebento.ebentofp.POJO.Parkuest;
import fp.ebento.ebentofp.POJO.RestClientParkuest;
import fp.ebento.ebentofp.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MapsActivity extends FragmentActivity implements OnMapReadyCallback {

    private GoogleMap mMap;
    TextView txttotal;
    IconGenerator iconFactory;
    Button llegar;
    ImageButton refresh;

    /**
     * Running sum of free spaces over the lots that have replied so far; refreshView resets it to
     * 0 first.
     */
    int totalAvailable = 0;
    /**
     * Created only in onMapReady, and only when a location permission is granted; it stays null
     * otherwise.
     */
    ScheduledExecutorService scheduler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        iconFactory = new IconGenerator(this);
        txttotal = (TextView) findViewById(R.id.txtLugares);
        llegar = (Button) findViewById(R.id.btnLlevame);
        refresh = (ImageButton) findViewById(R.id.btnRefreshParking);

        llegar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                comoLlegar();
            }
        });

        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshView(MapsActivity.this, iconFactory, txttotal);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();

        // If the scheduler was never created, shutdownNow throws on null and the empty catch
        // absorbs it, so onStop completes either way.
        try {
            // end thread on stop of activity
            scheduler.shutdownNow();
        } catch (Exception e) {

        }

    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * If Google Play services is not installed on the device, the user will be prompted to install
     * it inside the SupportMapFragment. This method will only be triggered once the user has
     * installed Google Play services and returned to the app.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // Move the camera to the fairgrounds.
        LatLng feriaPachuca = new LatLng(20.06387783464774846802, -98.7808534581177012);
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(feriaPachuca, 16));
        // The lots are asked for once the map is there to take their markers.
        refreshView(this, iconFactory, txttotal);

        // Either fine or coarse permission is enough. With neither, the map still works but
        // without the location layer or the scheduler.
        if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED) ||
                (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED)) {

            // Now that we have the permission, enable the my-location layer
            mMap.setMyLocationEnabled(true);
            scheduler = Executors.newSingleThreadScheduledExecutor();
            // The task runs immediately, then every 30 seconds on the scheduler's thread, and
            // posts to the UI thread through runOnUiThread.
            scheduler.scheduleAtFixedRate
                    (new Runnable() {
                        public void run() {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                }
                            });
                        }
                    }, 0, 30, TimeUnit.SECONDS);
        }
    }

    /**
     * IconGenerator renders the text into a bubble bitmap, and its anchor puts the bubble's
     * pointer on the given position. Needs mMap, so it is valid only after onMapReady.
     */
    public void addIcon(IconGenerator iconFactory, CharSequence text, LatLng position) {
        MarkerOptions markerOptions = new MarkerOptions().
                icon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon(text))).
                position(position).
                anchor(iconFactory.getAnchorU(), iconFactory.getAnchorV());

        mMap.addMarker(markerOptions);
    }

    /**
     * Replies may arrive in either order, and each one adds to the running total. Example: lots
     * with 30 and 12 free show 30 (or 12), then 42. A null body or a failed call adds nothing, and
     * if both fail the waiting message stays.
     */
    public void refreshView(Context context, IconGenerator iconFactory, TextView textView) {
        RestClientParkuest.EbentoFPark service = RestClientParkuest.getClient();
        // Fetch both parkings
        totalAvailable = 0;
        textView.setText(context.getString(R.string.refreshingParkingPleaseWait));

        Callback<Parkuest> afterParkuestRequest = new Callback<Parkuest>() {
            @Override
            public void onResponse(Call<Parkuest> call, Response<Parkuest> response) {
                if (response.body() != null) {
                    LocationsParkuest location = response.body().getLocation();
                    // The marker text is the label string, a newline and that lot's free count,
                    // placed at the coordinates from the response.
                    addIcon(iconFactory, context.getString(R.string.lugaresDis) + "\n" + String.valueOf(getAvailableSpaces(location)), new LatLng(location.getLatitude(), location.getLongitude()));
                    totalAvailable += getAvailableSpaces(location);
                    textView.setText(String.valueOf(totalAvailable));
                }
            }

            @Override
            public void onFailure(Call<Parkuest> call, Throwable t) {
            }
        };
        Call<Parkuest> call = service.showParkuest1();
        call.enqueue(afterParkuestRequest);
        call = service.showParkuest2();
        call.enqueue(afterParkuestRequest);
    }

    public void comoLlegar() {

        // The google.navigation scheme requests turn-by-turn directions, and setPackage limits the
        // intent to the Google Maps app.
        Uri gmmIntentUri = Uri.parse("google.navigation:q= Feria+ Pachuca");
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");
        startActivity(mapIntent);
    }

    /**
     * Instead of the default back behaviour, a new MainActivity is started and this one finished.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Free spaces are capacity minus counter. Examples: capacity 200 with counter 150 gives 50,
     * counter -3 gives the full 200, and counter 210 gives 0. A null counter throws on unboxing
     * inside the try, leaving the result at 0.
     */
    private int getAvailableSpaces(LocationsParkuest location) {
        int res = 0;
        Integer counter = location.getCounter();
        Integer localCapacity = location.getTotalCapacity().intValue();
        try {
            if (counter <= localCapacity) {
                if (counter < 0) {
                    res = localCapacity;
                } else {
                    res = localCapacity - counter;
                }
            }
        } catch (Exception e) {

        }
        return res;
    }

}
