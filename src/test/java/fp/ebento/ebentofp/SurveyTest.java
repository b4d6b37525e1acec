/*
 * Exercises the survey pages in MainActivity's ViewPager. Each rating button stores an answer in
 * Realm and moves to the next page, and the rating on the last page posts all answers and restarts
 * MainActivity. Fair.storeSurvey returns the EventApiServer whose received answers are read back.
 * DeviceVariable's survey action is expected to read "2" once answers have gone through and "1"
 * while they wait to be sent again.
 */
package fp.ebento.ebentofp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.google.gson.JsonObject;

import fp.ebento.ebentofp.Application.FeriaPachucaApp;
import fp.ebento.ebentofp.Main.MainActivity;
import fp.ebento.ebentofp.Realm.RLMContentSurvey;
import fp.ebento.ebentofp.Realm.RealmActions;
import fp.ebento.ebentofp.Storage.DeviceVariable;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubs.EventApiServer;

@RunWith(RobolectricTestRunner.class)
public class SurveyTest {

    private static MainActivity openSurvey() {
        // Builds a fresh MainActivity and opens the survey, idling the looper so its pages exist
        // before rate is called.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnEncuesta).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * Taps a rating on the page being shown.
     */
    private static void rate(MainActivity main, int button) {
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpagerCircle);
        // ViewPager keeps neighbouring pages alive, so several page fragments are attached at
        // once. The one whose numPager argument equals the current item is the page on screen.
        // When none matches, nothing is clicked and the method returns silently.
        for (Fragment page : main.getSupportFragmentManager().findFragmentById(R.id.containerMain).getChildFragmentManager().getFragments()) {
            if (page.getArguments().getInt("numPager") == pager.getCurrentItem()) {
                page.getView().findViewById(button).performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
    }

    private static int answer(String question) {
        // Reads the stored answer of the question with this id; a question that is not stored
        // makes this throw a NullPointerException.
        return FeriaPachucaApp.getInstance().where(RLMContentSurvey.class).equalTo("id", question).findFirst().getAnswer();
    }

    @Test
    public void eachRatingIsStoredAndTheLastPageSendsTheAnswers() throws Exception {
        EventApiServer server = Fair.storeSurvey();
        // Counts the answer sets posted before this test, so that only this test's own post is
        // read later.
        int sent = server.answers("7").size();
        MainActivity main = openSurvey();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpagerCircle);
        assertEquals(9, pager.getAdapter().getCount());
        assertEquals(9, ((ViewGroup) main.findViewById(R.id.indicator)).getChildCount());

        // Eight ratings for the first eight of nine pages. After rating i the pager must stand on
        // page i + 1, so the first rating, i = 0, lands on page 1. btnPesimo gives question 1 the
        // answer 1, and btnExcelente gives question 5 the answer 5.
        int[] buttons = {R.id.btnPesimo, R.id.btnMalo, R.id.btnRegular, R.id.btnBueno, R.id.btnExcelente, R.id.btnBueno, R.id.btnBueno, R.id.btnBueno};
        for (int i = 0; i < buttons.length; i++) {
            rate(main, buttons[i]);
            assertEquals(i + 1, pager.getCurrentItem());
        }
        assertEquals(1, answer("1"));
        assertEquals(5, answer("5"));

        // The ninth rating, on the last page, finishes the survey. MainActivity is started anew,
        // this one finishes, and the server receives one object with all nine answers keyed by
        // question id.
        rate(main, R.id.btnExcelente);
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        Fair.waitFor(() -> server.answers("7").size() > sent);
        JsonObject answers = server.answers("7").get(sent).getAsJsonObject();
        assertEquals(9, answers.size());
        assertEquals(1, answers.get("1").getAsInt());
        assertEquals(5, answers.get("9").getAsInt());
        assertEquals("2", new DeviceVariable(main).getSurveyAction());
    }

    @Test
    public void aSurveyRestoredAfterRotationGoesOnToItsNextPages() throws Exception {
        Fair.storeSurvey();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.btnEncuesta).performClick();
        ShadowLooper.idleMainLooper();
        // The activity is recreated while the survey is open. Paging to item 2 and rating there
        // must still store the answer for question "3", because pages count from 0 and question
        // ids from 1; btnBueno gives 4.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        ((ViewPager) controller.get().findViewById(R.id.viewpagerCircle)).setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        rate(controller.get(), R.id.btnBueno);
        assertEquals(4, answer("3"));
    }

    @Test
    public void aSurveyOfThreeQuestionsEndsOnItsThirdPage() {
        Realm realm = FeriaPachucaApp.getInstance();
        // Three questions of survey 7 are written straight into Realm, and with no survey loaded
        // from a server the survey has three pages.
        realm.beginTransaction();
        for (String id : new String[]{"1", "2", "3"}) {
            RLMContentSurvey question = new RLMContentSurvey();
            question.setId(id);
            question.setId_encuesta("7");
            realm.copyToRealmOrUpdate(question);
        }
        realm.commitTransaction();
        Fair.offline();
        MainActivity main = openSurvey();
        rate(main, R.id.btnBueno);
        rate(main, R.id.btnBueno);
        // After two ratings no activity has been started; the third rating, on the last page,
        // starts MainActivity.
        assertNull(shadowOf(main).getNextStartedActivity());
        rate(main, R.id.btnBueno);
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void answersNotTakenByTheServerAreKeptToBeSentAgain() throws Exception {
        Fair.storeSurvey();
        DeviceVariable variable = new DeviceVariable(RuntimeEnvironment.getApplication());
        // RealmActions.SurveyAnswers is called with "8" and 0. The action reads "2" straight after
        // the call and must turn to "1" once the server has not taken the answers.
        RealmActions.SurveyAnswers(RuntimeEnvironment.getApplication(), "8", 0);
        assertEquals("2", variable.getSurveyAction());
        Fair.waitFor(() -> "1".equals(variable.getSurveyAction()));
    }

    @Test
    public void answersKeptOfflineAreSentWhenMainStartsOnline() throws Exception {
        EventApiServer server = Fair.storeSurvey();
        int sent = server.answers("7").size();
        MainActivity main = openSurvey();
        ((ViewPager) main.findViewById(R.id.viewpagerCircle)).setCurrentItem(8, false);
        ShadowLooper.idleMainLooper();
        Fair.offline();
        rate(main, R.id.btnMalo);
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", new DeviceVariable(main).getSurveyAction());
        assertEquals(2, answer("9"));

        // A connected Wi-Fi network on the shadow ConnectivityManager lets the next MainActivity
        // send the kept answers. Question 9 carries the 2 given offline, question 1, never rated,
        // is sent as 0, and the action returns to "2".
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Robolectric.buildActivity(MainActivity.class).setup();
        Fair.waitFor(() -> server.answers("7").size() > sent);
        assertEquals(2, server.answers("7").get(sent).getAsJsonObject().get("9").getAsInt());
        assertEquals(0, server.answers("7").get(sent).getAsJsonObject().get("1").getAsInt());
        assertEquals("2", new DeviceVariable(main).getSurveyAction());
    }
}
