package tyrantgit.explosionfield;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Stand-in for ExplosionField (not served): a plain effect layer over the window; explode makes
 * the view shrink and fade away.
 */
public class ExplosionField extends View {

    public ExplosionField(Context context) {
        super(context);
    }

    public static ExplosionField attach2Window(Activity activity) {
        ViewGroup rootView = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        ExplosionField explosionField = new ExplosionField(activity);
        // Sized 0 by 0; the library's layer fills the window.
        rootView.addView(explosionField, new ViewGroup.LayoutParams(0, 0));
        return explosionField;
    }

    public void explode(View view) {
        view.animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(150).start();
    }
}
