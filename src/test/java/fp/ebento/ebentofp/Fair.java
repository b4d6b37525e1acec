package fp.ebento.ebentofp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import fp.ebento.ebentofp.Application.FeriaPachucaApp;
import fp.ebento.ebentofp.POJO.RestClientFP;
import fp.ebento.ebentofp.POJO.RestClientParkuest;
import fp.ebento.ebentofp.POJO.RetrofitActions;
import fp.ebento.ebentofp.Realm.RLMContent;
import fp.ebento.ebentofp.Realm.RealmActions;

import io.realm.Realm;

import java.nio.file.Paths;
import java.util.Date;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

import stubs.EventApiServer;
import stubs.ParkingApiServer;

/**
 * Test helpers: the stand-in servers on the sample data, the clients pointed at them, the
 * connection switched off, events stored as RetrofitActions stores them, and waiting for replies.
 */
final class Fair {
    private static EventApiServer events;
    private static ParkingApiServer parking;

    /**
     * Lazy and synchronized, so the sample servers start once and are shared by every test.
     * parking is set in the same step as events.
     */
    static synchronized EventApiServer events() throws Exception {
        if (events == null) {
            events = new EventApiServer(Paths.get("stubs/data"));
            parking = new ParkingApiServer(Paths.get("stubs/data/parking.json"));
        }
        return events;
    }

    /**
     * Points both clients at the sample servers; the clients are built again on their next use.
     */
    static EventApiServer useServers() throws Exception {
        // events() runs first, so parking is already set when its URL is read.
        useServers(events().baseUrl(), parking.baseUrl());
        return events;
    }

    static void useServers(String eventsUrl, String parkingUrl) throws Exception {
        RestClientFP.baseUrl = eventsUrl;
        RestClientParkuest.baseUrl = parkingUrl;
        // Clearing the cached "ebentoFP" field makes each client build again with the new base URL
        // on its next use. Renaming that field makes getDeclaredField throw NoSuchFieldException
        // here.
        for (Class<?> client : new Class<?>[]{RestClientFP.class, RestClientParkuest.class}) {
            java.lang.reflect.Field cached = client.getDeclaredField("ebentoFP");
            cached.setAccessible(true);
            cached.set(null, null);
        }
    }

    /**
     * Downloads the sample survey into Realm through RetrofitActions, as the start does.
     */
    static EventApiServer storeSurvey() throws Exception {
        useServers();
        RetrofitActions.getSurvey(RuntimeEnvironment.getApplication());
        // The download replies on the main looper, so the survey is stored only after waitFor runs
        // it.
        waitFor(() -> RealmActions.existSurvey());
        return events;
    }

    static void offline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the app's connection check reports offline.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    static RLMContent event(String id, String title, String place, String categorie, Date begin) {
        RLMContent content = new RLMContent();
        content.setId(id);
        content.setTitle(title);
        content.setPlace(place);
        content.setCategorie(categorie);
        content.setBegindate(begin);
        // Each event lasts one hour: 3600000 ms = 60 * 60 * 1000.
        content.setEnddate(new Date(begin.getTime() + 3600000));
        content.setNotification(false);
        Realm realm = FeriaPachucaApp.getInstance();
        // Realm writes need a transaction. copyToRealmOrUpdate replaces a stored event with the
        // same id, and the returned copy is managed, so later setters on it need a transaction
        // too.
        realm.beginTransaction();
        RLMContent stored = realm.copyToRealmOrUpdate(content);
        realm.commitTransaction();
        return stored;
    }

    /**
     * Runs the main looper until the condition holds, as replies from the servers arrive there.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls every 20 ms for up to 10 s, running pending main-looper work each round. It throws
        // AssertionError when time runs out.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }
}
