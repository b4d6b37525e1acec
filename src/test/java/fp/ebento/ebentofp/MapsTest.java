package fp.ebento.ebentofp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import fp.ebento.ebentofp.Estacionamiento.MapsActivity;
import fp.ebento.ebentofp.Main.MainActivity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubs.ParkingApiServer;

@RunWith(RobolectricTestRunner.class)
public class MapsTest {

    /**
     * getMapAsync hands over the map on the main looper, so idling it runs the callback. The
     * one-slot array lets the lambda store the result, since a captured local must be effectively
     * final. Returns null if no map was delivered.
     */
    private static GoogleMap map(MapsActivity activity) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(googleMap -> map[0] = googleMap);
        ShadowLooper.idleMainLooper();
        return map[0];
    }

    @Test
    public void showsEachLotWithItsFreeSpacesAndTheTotal() throws Exception {
        Fair.useServers();
        MapsActivity activity = Robolectric.buildActivity(MapsActivity.class).setup().get();
        TextView total = (TextView) activity.findViewById(R.id.txtLugares);
        GoogleMap map = map(activity);
        // Markers come from an asynchronous parking reply, so the test waits for two instead of
        // checking at once.
        Fair.waitFor(() -> map.getMarkers().size() == 2);
        assertEquals("270", total.getText().toString());
        // Comparing sets ignores the order the markers were added in.
        assertEquals(Set.of(20.0652, 20.0625), Set.of(map.getMarkers().get(0).getPosition().latitude, map.getMarkers().get(1).getPosition().latitude));

        activity.findViewById(R.id.btnRefreshParking).performClick();
        // While the refresh runs, the total is replaced by the wait message.
        assertEquals(activity.getString(R.string.refreshingParkingPleaseWait), total.getText().toString());
        // The count grows from 2 to 4, so refreshed markers are added next to the old ones. The
        // total still ends at 270 and is not summed twice.
        Fair.waitFor(() -> map.getMarkers().size() == 4);
        assertEquals("270", total.getText().toString());

        activity.findViewById(R.id.btnLlevame).performClick();
        Intent directions = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        assertEquals("google.navigation", directions.getData().getScheme());
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFullLotHasNoSpaceAndANegativeCounterLeavesAllFree() throws Exception {
        Path lots = Files.createTempFile("lots", ".json");
        // Lot 4 has counter 130 over capacity 100, which gives 0 free, not -30. Lot 5 has counter
        // -5, which gives all 80 free, not 85. The total is 0 + 80 = 80.
        Files.write(lots, ("[{\"id\":\"4\",\"lat\":20.06,\"lng\":-98.78,\"total_capacity\":100,\"gate_counter\":130},"
                + "{\"id\":\"5\",\"lat\":20.07,\"lng\":-98.79,\"total_capacity\":80,\"gate_counter\":-5}]").getBytes());
        ParkingApiServer parking = new ParkingApiServer(lots);
        Fair.useServers(Fair.events().baseUrl(), parking.baseUrl());
        MapsActivity activity = Robolectric.buildActivity(MapsActivity.class).setup().get();
        GoogleMap map = map(activity);
        Fair.waitFor(() -> map.getMarkers().size() == 2);
        assertEquals("80", ((TextView) activity.findViewById(R.id.txtLugares)).getText().toString());
        // This test's own server is stopped here; the shared sample servers in Fair are left
        // running.
        parking.stop();
    }
}
