package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fp.ebento.ebentofp.Main.MainActivity;
import fp.ebento.ebentofp.POJO.RestClientFP;
import fp.ebento.ebentofp.POJO.RestClientParkuest;
import fp.ebento.ebentofp.Splash.SplashActivity;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part of a start (Robolectric stands in for the device): starts the stand-in servers
 * with the sample data in stubs/data, launches SplashActivity, waits until it opens MainActivity
 * and prints what the main screen shows. Run it with the start command in README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        EventApiServer events = new EventApiServer(Paths.get("stubs/data"));
        ParkingApiServer parking = new ParkingApiServer(Paths.get("stubs/data/parking.json"));
        RestClientFP.baseUrl = events.baseUrl();
        RestClientParkuest.baseUrl = parking.baseUrl();

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent main = null;
        for (long end = System.currentTimeMillis() + 30000; main == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            main = shadowOf(splash).getNextStartedActivity();
        }
        if (main == null) {
            throw new IllegalStateException("SplashActivity did not open MainActivity");
        }
        Activity screen = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + screen.getClass().getSimpleName() + " shows:");
        print(screen.getWindow().getDecorView(), "");
        events.stop();
        parking.stop();
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText().toString().replace("\n", " | "));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
