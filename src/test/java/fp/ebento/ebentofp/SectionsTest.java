/*
 * Checks the attractions list and the pavilions RecyclerView reached from MainActivity's buttons,
 * using eight events stored before each test. Each section is opened by clicking its button and
 * idling the main looper. The items shown are then read back and compared with the titles
 * expected, where events that share a title appear only once.
 */
package fp.ebento.ebentofp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import fp.ebento.ebentofp.Main.MainActivity;
import fp.ebento.ebentofp.Realm.RLMContent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SectionsTest {

    @Before
    public void storeEvents() {
        Calendar day = Calendar.getInstance();
        day.set(2016, Calendar.OCTOBER, 1, 12, 0);
        Fair.event("1", "Rueda de la fortuna", "Zona de Atracciones", "Atracciones\n", day.getTime());
        Fair.event("2", "Pabellón Artesanal", "Pabellón Artesanal", "Pabellón\n", day.getTime());
        Fair.event("3", "Rueda de la fortuna", "Zona de Atracciones", "Atracciones\nNiños\n", day.getTime());
        Fair.event("4", "Pabellón Comercial", "Pabellón Comercial", "Pabellon\n", day.getTime());
        Fair.event("5", "Concierto", "Palenque", "Conciertos\n", day.getTime());
        Fair.event("6", "Carrusel", "Zona de Atracciones", "Atracciones\n", day.getTime());
        Fair.event("7", "Pabellón Gastronómico", "Pabellón Gastronómico", "Pabellón\n", day.getTime());
        Fair.event("8", "Pabellón Artesanal", "Pabellón Artesanal", "Pabellón\n", day.getTime());
    }

    @Test
    public void attractionsShowOneCellPerTitle() {
        // There are three attraction events but only two titles: the repeated Rueda de la fortuna
        // shows once, ahead of Carrusel. The first cell's description is expected to be the
        // content_default_atracciones text.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnAtracciones).performClick();
        ShadowLooper.idleMainLooper();
        ListView list = (ListView) main.findViewById(R.id.mainListViewAtractions);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(((RLMContent) list.getAdapter().getItem(i)).getTitle());
        }
        assertEquals(List.of("Rueda de la fortuna", "Carrusel"), titles);
        assertEquals(main.getString(R.string.content_default_atracciones),
                ((TextView) list.getChildAt(0).findViewById(R.id.content_description_atrac)).getText().toString());
    }

    @Test
    public void pavilionsShowOneRowPerTitleWithTheIconOfItsKind() {
        // Four pavilion events, two of them titled Pabellón Artesanal, give three rows. The one
        // categorised as Pabellon without the accent still appears as Pabellón Comercial.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnPabellones).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recyclerViewLeader);
        String[] titles = {"Pabellón Artesanal", "Pabellón Comercial", "Pabellón Gastronómico"};
        // Icons follow the row titles in the same order: frida, market and pyramid. getChildAt(i)
        // needs all three rows laid out, which the idle above allows for.
        int[] icons = {R.drawable.frida, R.drawable.market, R.drawable.pyramid};
        assertEquals(titles.length, list.getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) list.getChildAt(i).findViewById(R.id.title_place_pabe)).getText().toString());
            assertEquals(icons[i], shadowOf(((ImageView) list.getChildAt(i).findViewById(R.id.icon_pabe)).getDrawable()).getCreatedFromResId());
        }
    }
}
