/*
 * Drives the schedule screen under Robolectric. Events are stored through Fair, the activity is
 * built and set up, and the test checks the list, the date picker, the refresh button and the
 * folding cells against what was stored. After each build or click the main looper is idled, so
 * posted work has run before views or adapter items are read. The last test builds
 * FoldingCellListAdapter by hand, so its colour and icon checks don't depend on the activity's own
 * loading.
 */
package fp.ebento.ebentofp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.ramotion.foldingcell.FoldingCell;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import fp.ebento.ebentofp.Application.FeriaPachucaApp;
import fp.ebento.ebentofp.Cartelera.FoldingCellListAdapter;
import fp.ebento.ebentofp.Cartelera.ScheduleActivity;
import fp.ebento.ebentofp.Realm.RLMContent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    /**
     * Returns a time on the current date at the given hour. The minutes, seconds and milliseconds
     * stay those of the moment of the call, so today(10) called at 15:42:07 gives 10:42:07 today.
     * Two calls made close together therefore keep their order by hour.
     */
    private static Date today(int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        return calendar.getTime();
    }

    private static List<String> titles(ScheduleActivity activity) {
        // Queued main-thread work runs first, so a list filled by posted work is complete before
        // it is read. Every adapter item is cast to RLMContent, so an item of any other type would
        // throw.
        ShadowLooper.idleMainLooper();
        ListView list = (ListView) activity.findViewById(R.id.mainListView);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(((RLMContent) list.getAdapter().getItem(i)).getTitle());
        }
        return titles;
    }

    @Test
    public void showsTheChosenDayInStartOrder() {
        // Two events fall today, at 19 and at 10, and a third on another day. The opening list
        // must hold only today's two, with the 10 o'clock one first, which is the reverse of the
        // order they were stored in.
        Fair.event("1", "Noche de teatro", "Teatro del Pueblo", "Teatro\n", today(19));
        Fair.event("2", "Concierto", "Palenque", "Conciertos\n", today(10));
        Calendar fairDay = Calendar.getInstance();
        fairDay.set(2016, Calendar.SEPTEMBER, 30, 12, 0);
        Fair.event("3", "Charreada", "Lienzo Charro", "Deportes\n", fairDay.getTime());

        ScheduleActivity activity = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        assertEquals(List.of("Concierto", "Noche de teatro"), titles(activity));

        // btnHoy opens a DatePickerDialog added under the activity's class name as its tag. Its
        // minimum date must fall in 2016, so the third event's day can be picked.
        activity.findViewById(R.id.btnHoy).performClick();
        ShadowLooper.idleMainLooper();
        DatePickerDialog picker = (DatePickerDialog) activity.getFragmentManager().findFragmentByTag(ScheduleActivity.class.getName());
        assertEquals(2016, picker.getMinDate().get(Calendar.YEAR));
        // Choosing the day and then clicking the dialog's own OK button plays a user's choice.
        // Afterwards only the event of that day is listed, and the button shows the day written
        // out in Spanish.
        picker.onDayOfMonthSelected(2016, Calendar.SEPTEMBER, 30);
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.ok).performClick();
        assertEquals(List.of("Charreada"), titles(activity));
        assertEquals("viernes 30 de septiembre", ((Button) activity.findViewById(R.id.btnHoy)).getText().toString());

        // Refresh goes back to the current day: today's two events return in the same order, and
        // the button label resets to the hoy string.
        activity.findViewById(R.id.btnRefreshCartelera).performClick();
        assertEquals(List.of("Concierto", "Noche de teatro"), titles(activity));
        assertEquals(activity.getString(R.string.hoy), ((Button) activity.findViewById(R.id.btnHoy)).getText().toString());
    }

    @Test
    public void tappingACellFoldsItAndItsButtonTogglesTheNotice() {
        Fair.event("7", "Concierto", "Palenque", "Conciertos\n", today(12));
        // The cell at position 0 is fetched once and checked after each tap. The test therefore
        // only passes if folding toggles that same view, not one the adapter rebuilt.
        ScheduleActivity activity = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ListView list = (ListView) activity.findViewById(R.id.mainListView);
        FoldingCell cell = (FoldingCell) list.getChildAt(0);

        // Two taps on the same row: the first unfolds the cell, and the second folds it back.
        shadowOf(list).performItemClick(0);
        ShadowLooper.idleMainLooper();
        assertTrue(cell.isUnfolded());
        shadowOf(list).performItemClick(0);
        ShadowLooper.idleMainLooper();
        assertFalse(cell.isUnfolded());

        View notify = cell.findViewById(R.id.btnNotificame);
        // The notice button toggles three things for event "7" at once. The first click shows
        // msgNoti, subscribes to a messaging topic named by the event id and sets the stored
        // notification flag. The second click undoes all three and shows msgNoNoti.
        notify.performClick();
        assertEquals(activity.getString(R.string.msgNoti), ShadowToast.getTextOfLatestToast());
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("7"));
        assertTrue(FeriaPachucaApp.getInstance().where(RLMContent.class).equalTo("id", "7").findFirst().getNotification());
        notify.performClick();
        assertEquals(activity.getString(R.string.msgNoNoti), ShadowToast.getTextOfLatestToast());
        assertFalse(FirebaseMessaging.getInstance().getTopics().contains("7"));
        assertFalse(FeriaPachucaApp.getInstance().where(RLMContent.class).equalTo("id", "7").findFirst().getNotification());
    }

    @Test
    public void cellsTakeTheirColourAndIconFromThePlace() {
        // The activity is built with no events stored; the adapter under test gets its own list of
        // eight events.
        ScheduleActivity activity = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        // Each place has its expected colour and icon at the same index. "palenque" in lower case
        // still expects the purple and the arena icon, and "Estadio" and null both expect red with
        // the ferris wheel.
        String[] places = {"Teatro del Pueblo", "palenque", "Plaza de Gallos", "Lienzo Charro", "Zona de Atracción", "Pabellón Comercial", "Estadio", null};
        int[] colours = {R.color.pink, R.color.purple, R.color.yellow, R.color.orange, R.color.blue, R.color.cyan, R.color.red, R.color.red};
        int[] icons = {R.drawable.theatre_mask, R.drawable.arena, R.drawable.year_of_ox, R.drawable.horseshoe, R.drawable.circus_tent, R.drawable.pavilion, R.drawable.ferris_wheel, R.drawable.ferris_wheel};
        List<RLMContent> events = new ArrayList<>();
        for (String place : places) {
            RLMContent event = new RLMContent();
            event.setPlace(place);
            // Only the place and the times are set. No price is given, yet every cell expects the
            // text "Precio incluido".
            event.setBegindate(today(12));
            event.setEnddate(today(13));
            events.add(event);
        }
        FoldingCellListAdapter adapter = new FoldingCellListAdapter(activity, events);
        ListView parent = new ListView(activity);
        for (int i = 0; i < places.length; i++) {
            // A null convertView makes the adapter build a fresh cell for each position, so no
            // colour or icon carries over from the place before.
            View cell = adapter.getView(i, null, parent);
            assertEquals(places[i], activity.getResources().getColor(colours[i]),
                    ((ColorDrawable) cell.findViewById(R.id.content_menu).getBackground()).getColor());
            // Robolectric's drawable shadow records the resource id a drawable was loaded from,
            // which is how the icon is compared.
            assertEquals(places[i], icons[i], shadowOf(((ImageView) cell.findViewById(R.id.icon_cartelera)).getDrawable()).getCreatedFromResId());
            assertEquals("Precio incluido", ((TextView) cell.findViewById(R.id.content_price)).getText().toString());
        }
    }
}
