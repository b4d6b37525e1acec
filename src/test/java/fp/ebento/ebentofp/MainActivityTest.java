/*
 * Robolectric tests for MainActivity's once-a-day theatre alert and its survey button. Events are
 * written to Realm with Fair.event and the survey with Fair.storeSurvey before the activity is
 * built. Each build goes through setup, so onCreate and the dialog logic have run before anything
 * is checked.
 */
package fp.ebento.ebentofp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.app.DialogFragment;
import android.view.View;

import com.google.firebase.messaging.FirebaseMessaging;

import fp.ebento.ebentofp.Application.FeriaPachucaApp;
import fp.ebento.ebentofp.Main.FragmentDialog;
import fp.ebento.ebentofp.Main.MainActivity;
import fp.ebento.ebentofp.PubliClass.Fechas;
import fp.ebento.ebentofp.Realm.RLMContent;
import fp.ebento.ebentofp.Storage.DeviceVariable;

import io.realm.Realm;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static DialogFragment alert(MainActivity main) {
        return (DialogFragment) main.getFragmentManager().findFragmentByTag(FragmentDialog.class.getName());
    }

    @Test
    public void theatreAlertShowsOnceADayAndSubscribes() {
        // The test expects a concert today to give no alert, and only the later theatre event to
        // give one.
        Fair.event("1", "Feria en concierto", "Palenque", "Conciertos\n", new Date());
        assertNull(alert(Robolectric.buildActivity(MainActivity.class).setup().get()));

        Fair.event("2", "El gran teatro", "Teatro del Pueblo", "Teatro\n", new Date());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DialogFragment dialog = alert(main);
        assertNotNull(dialog);
        assertEquals(Fechas.fechaActual(), new DeviceVariable(main).getAlertMain());
        // Tapping notify must show the msgNoti toast and subscribe to a topic named by the event
        // id, "2". The dialog is only removed once the main looper runs.
        dialog.getView().findViewById(R.id.btnNoti_alert).performClick();
        assertEquals(main.getString(R.string.msgNoti), ShadowToast.getTextOfLatestToast());
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("2"));
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isAdded());

        // A third build on the same day finds today's date already stored, so no dialog appears.
        assertNull(alert(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }

    @Test
    public void anAlertRestoredOnADayWithNoTheatreEventCloses() {
        // The stored object is managed by Realm, so the setter below must run inside a transaction
        // to change the database.
        RLMContent play = Fair.event("2", "El gran teatro", "Teatro del Pueblo", "Teatro\n", new Date());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertNotNull(alert(controller.get()));
        Realm realm = FeriaPachucaApp.getInstance();
        realm.beginTransaction();
        // 2 × 86400000 ms is 48 hours back, moving the only theatre event off today.
        play.setBegindate(new Date(System.currentTimeMillis() - 2 * 86400000L));
        realm.commitTransaction();

        // The recreate restores the dialog from saved state. After the looper runs, the test
        // expects that restored dialog to be gone, because no theatre event falls on today.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        assertNull(alert(controller.get()));
    }

    @Test
    public void surveyButtonShowsOnlyWhileASurveyIsStoredAndUnanswered() throws Exception {
        // Survey stored and no action recorded, so the button is visible; recording any action,
        // here "2", hides it on the next build.
        Fair.storeSurvey();
        assertEquals(View.VISIBLE, Robolectric.buildActivity(MainActivity.class).setup().get()
                .findViewById(R.id.btnEncuesta).getVisibility());
        new DeviceVariable(RuntimeEnvironment.getApplication()).setSurveyAction("2");
        assertEquals(View.GONE, Robolectric.buildActivity(MainActivity.class).setup().get()
                .findViewById(R.id.btnEncuesta).getVisibility());
    }
}
