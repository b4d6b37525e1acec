/*
 * Covers SplashActivity's start-up. Offline, it moves straight on to MainActivity; online, it
 * stores the schedule and the survey in Realm and moves on; when the calls fail, it still moves on
 * with nothing stored. Fair selects which case each test gets. Fair.waitFor is used wherever the
 * result depends on the network calls rather than on the activity's own setup. The sync test also
 * checks that a second start keeps answers and notice flags set on the device.
 */
package fp.ebento.ebentofp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import fp.ebento.ebentofp.Application.FeriaPachucaApp;
import fp.ebento.ebentofp.Main.MainActivity;
import fp.ebento.ebentofp.Realm.RLMContent;
import fp.ebento.ebentofp.Realm.RLMContentSurvey;
import fp.ebento.ebentofp.Splash.SplashActivity;

import io.realm.Realm;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.EventApiServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void offlineStartOpensMainWithItsSections() {
        // In the offline case, the splash has already started MainActivity and is finishing as
        // soon as setup returns, with no wait needed.
        Fair.offline();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Main is built from the very intent the splash sent, so anything that intent carries
        // reaches it as in a real start. With no survey loaded in this run, the survey button is
        // expected to stay hidden.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        for (int id : new int[]{R.id.btnCartelera, R.id.btnAtracciones, R.id.btnPabellones, R.id.btnEstacionamiento, R.id.btnAcerca}) {
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, main.findViewById(R.id.btnEncuesta).getVisibility());
        assertTrue(main.findViewById(R.id.mainListViewAtractions) instanceof ListView);
    }

    @Test
    public void onlineStartStoresScheduleAndSurveyThenOpensMain() throws Exception {
        Fair.useServers();
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A finished splash is not taken as proof that the survey is stored, so the nine questions
        // get a wait of their own.
        Fair.waitFor(() -> splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        Fair.waitFor(() -> FeriaPachucaApp.getInstance().where(RLMContentSurvey.class).findAll().size() == 9);

        Realm realm = FeriaPachucaApp.getInstance();
        // Twelve events are expected. Costs come out as one "name - $price" line per ticket type,
        // and events 105 and 112 expect the pre_nodis text instead. Event 109 keeps two category
        // lines, and event 112 gets an empty category.
        assertEquals(12, realm.where(RLMContent.class).findAll().size());
        RLMContent concert = realm.where(RLMContent.class).equalTo("id", "106").findFirst();
        assertEquals("Concierto de banda", concert.getTitle());
        assertEquals("Conciertos\n", concert.getCategorie());
        assertEquals("General - $350\nPreferente - $700\n", concert.getCost());
        assertEquals(splash.getString(R.string.pre_nodis), realm.where(RLMContent.class).equalTo("id", "105").findFirst().getCost());
        assertEquals("Atracciones\nNiños\n", realm.where(RLMContent.class).equalTo("id", "109").findFirst().getCategorie());
        RLMContent fireworks = realm.where(RLMContent.class).equalTo("id", "112").findFirst();
        assertEquals("", fireworks.getCategorie());
        assertEquals(splash.getString(R.string.pre_nodis), fireworks.getCost());
        // Question 9 belongs to survey 7 and has a top rating of 5.
        RLMContentSurvey question = realm.where(RLMContentSurvey.class).equalTo("id", "9").findFirst();
        assertEquals("7", question.getId_encuesta());
        assertEquals(5, question.getMax_value());
    }

    @Test
    public void aNewSyncKeepsTheGivenAnswersAndNotices() throws Exception {
        Fair.useServers();
        final SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Realm realm = FeriaPachucaApp.getInstance();
        // Both conditions are needed, since the first sync must have stored all nine questions
        // before they are edited.
        Fair.waitFor(() -> first.isFinishing() && realm.where(RLMContentSurvey.class).findAll().size() == 9);
        RLMContentSurvey question = realm.where(RLMContentSurvey.class).equalTo("id", "9").findFirst();
        realm.beginTransaction();
        question.setAnswer(4);
        // Clearing the question text marks the row, so the wait below ends only once the second
        // sync has written that row again. The answer and the notification flag set in this
        // transaction must survive the rewrite.
        question.setPregunta("");
        realm.where(RLMContent.class).equalTo("id", "106").findFirst().setNotification(true);
        realm.commitTransaction();

        final SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Fair.waitFor(() -> second.isFinishing() && !question.getPregunta().isEmpty());
        assertEquals(4, question.getAnswer());
        assertTrue(realm.where(RLMContent.class).equalTo("id", "106").findFirst().getNotification());
    }

    @Test
    public void failedScheduleCallStillOpensMain() throws Exception {
        // The server is stopped before it is used, so its base URL reaches nothing listening and
        // both calls fail. Main must still open, and no events may be stored.
        EventApiServer gone = new EventApiServer(Paths.get("stubs/data"));
        gone.stop();
        Fair.useServers(gone.baseUrl(), gone.baseUrl());
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Fair.waitFor(() -> splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, FeriaPachucaApp.getInstance().where(RLMContent.class).findAll().size());
    }
}
