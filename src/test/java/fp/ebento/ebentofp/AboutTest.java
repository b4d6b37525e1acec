/*
 * Robolectric tests that drive AboutActivity by clicking its views. Each test reads either the
 * intent the click started, taken from the activity's shadow, or the latest dialog shown. They
 * cover the outside links and directions, the three info dialogs, the two picture screens, and the
 * back navigation between them.
 */
package fp.ebento.ebentofp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import fp.ebento.ebentofp.About.AboutActivity;
import fp.ebento.ebentofp.About.AboutPictureActivity;
import fp.ebento.ebentofp.Main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so each tap reads only
     * the intent its own click started. It returns null if the click started nothing.
     */
    private static Intent tap(AboutActivity about, int id) {
        about.findViewById(id).performClick();
        return shadowOf(about).getNextStartedActivity();
    }

    @Test
    public void linksOpenTheBrowserAndDirectionsOpenNavigation() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The two arrays are paired by index: the view at position i must open the URL at position
        // i, so a new link needs an entry in both at the same place.
        int[] ids = {R.id.imageFace, R.id.imageTwitter, R.id.imageInsta, R.id.imageWeb, R.id.viewVenta, R.id.aprenddia};
        String[] urls = {"https://www.facebook.com/ExampleFair", "https://twitter.com/ExampleFair", "https://www.instagram.com/examplefair",
                "http://www.fair.example", "https://tickets.example/entradas/es/entradas_example-fair", "https://studio.example"};
        for (int i = 0; i < ids.length; i++) {
            Intent browser = tap(about, ids[i]);
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            // Each link must be a browsable VIEW intent carrying the exact URL.
            assertTrue(browser.hasCategory(Intent.CATEGORY_BROWSABLE));
            assertEquals(urls[i], browser.getDataString());
        }
        Intent directions = tap(about, R.id.viewDireccion);
        // Directions use the navigation URI scheme and are pinned to the maps app's package rather
        // than left to any handler.
        assertEquals("google.navigation", directions.getData().getScheme());
        assertEquals("com.google.android.apps.maps", directions.getPackage());

        // Back does not just close the screen; it must start MainActivity again.
        about.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dialogsShowPricesHoursAndSecurity() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        int[] ids = {R.id.viewPrecios, R.id.viewHorarios, R.id.viewSeguridad};
        int[] layouts = {R.layout.frame_precios, R.layout.frame_horarios, R.layout.frame_seguridad};
        for (int i = 0; i < ids.length; i++) {
            about.findViewById(ids[i]).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // Assumes the dialog's content is a single TextView. Its text is compared with a fresh
            // inflation of the same layout, so editing the layout text does not break the test.
            TextView shown = (TextView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
            TextView expected = (TextView) about.getLayoutInflater().inflate(layouts[i], null);
            assertEquals(expected.getText(), shown.getText());
        }
    }

    @Test
    public void queenAndCharactersScreenGoesBackToAbout() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String[] texts = {about.getString(R.string.content_reina), about.getString(R.string.content_personajes)};
        int[] images = {R.drawable.reina, R.drawable.personajes};
        int[] ids = {R.id.viewreina, R.id.viewPersonajes};
        for (int i = 0; i < ids.length; i++) {
            Intent open = tap(about, ids[i]);
            assertEquals(AboutPictureActivity.class.getName(), open.getComponent().getClassName());
            // Opening a picture screen finishes AboutActivity, which is why back from the picture
            // has to start AboutActivity again.
            assertTrue(about.isFinishing());
            // Built from the very intent that was started, so the extras that choose the text and
            // image are the ones AboutActivity sent.
            AboutPictureActivity picture = Robolectric.buildActivity(AboutPictureActivity.class, open).setup().get();
            assertEquals(texts[i], ((TextView) picture.findViewById(R.id.txtAboutPicture)).getText().toString());
            // getCreatedFromResId tells which drawable resource the image view was given.
            assertEquals(images[i], shadowOf(((ImageView) picture.findViewById(R.id.imageAboutPicture)).getDrawable()).getCreatedFromResId());
            picture.onBackPressed();
            assertEquals(AboutActivity.class.getName(), shadowOf(picture).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
