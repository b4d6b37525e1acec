/*
 * A cancelable dialog finds the earliest event today whose place contains "Teatro" and shows its
 * title, place, time range and image. The user can subscribe to push messages for that event.
 * onCreateView does all the work: it builds a per-view Volley queue and a small bitmap cache,
 * reads every content row from Realm sorted by begin date, filters it by comparing formatted dates
 * through Fechas, then fills and wires the views. The notify button calls crearNoti, which
 * subscribes to a messaging topic named after the event id. onDestroyView stops the queue built in
 * onCreateView.
 */
package fp.ebento.ebentofp.Main;

import android.app.DialogFragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;
import com.google.firebase.messaging.FirebaseMessaging;

import fp.ebento.ebentofp.Application.FeriaPachucaApp;
import fp.ebento.ebentofp.PubliClass.Fechas;
import fp.ebento.ebentofp.R;
import fp.ebento.ebentofp.Realm.RLMContent;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

public class FragmentDialog extends DialogFragment {

    Button noti_btn;
    NetworkImageView image;
    TextView title, place, hrs;
    private RequestQueue mRequestQueue;
    private ImageLoader mImageLoader;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setCancelable(true);
        getDialog().setTitle(R.string.alert_main1);

        // Each time the view is created, a new request queue and image loader are built, so cached
        // bitmaps do not outlive this dialog; the queue stops when the view is destroyed.
        mRequestQueue = Volley.newRequestQueue(getActivity());
        mImageLoader = new ImageLoader(mRequestQueue,
                new ImageLoader.ImageCache() {
                    // LruCache counts entries by default, so at most ten bitmaps are kept and the
                    // least recently used one is evicted first.
                    private final LruCache<String, Bitmap> mCache = new LruCache<>(10);

                    @Override
                    public void putBitmap(String key, Bitmap bitmap) {
                        mCache.put(key, bitmap);
                    }

                    @Override
                    public Bitmap getBitmap(String key) {
                        return mCache.get(key);
                    }
                });

        View view= inflater.inflate(R.layout.alert_main, null, false);

        noti_btn = (Button) view.findViewById(R.id.btnNoti_alert);
        image = (NetworkImageView) view.findViewById(R.id.image_alert_main);
        title = (TextView) view.findViewById(R.id.title_alert_main);
        place = (TextView) view.findViewById(R.id.place_alert_main);
        hrs = (TextView) view.findViewById(R.id.hrs_alert_main);

        ArrayList<RLMContent> content = new ArrayList<>();

        // Collect today's events held at the theatre, in start order
        Realm realm = FeriaPachucaApp.getInstance();
        RealmResults<RLMContent> allCon = realm.where(RLMContent.class).findAll();
        RealmResults<RLMContent> sortedCon = allCon.sort("beginDate", Sort.ASCENDING);
        for (int i = 0; i < sortedCon.size(); i++) {
            // A row matches only when its formatted begin day string equals today's string from
            // Fechas.fechaActual and its place contains "Teatro" (case-sensitive).
            if (Fechas.DateStringSimple(sortedCon.get(i).getBegindate()).compareTo(Fechas.fechaActual()) == 0 &&
                    sortedCon.get(i).getPlace().contains("Teatro")) {
                content.add(sortedCon.get(i));
            }
        }

        // With no theatre event today (a dialog restored on another day) there is nothing to show,
        // so the dialog is closed before it is shown.
        if (content.isEmpty()) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
            return null;
        }
        // Because sortedCon is ascending by beginDate, index 0 is today's earliest theatre event.
        // With events at 18:00 and 20:00, only the 18:00 one is shown.
        final RLMContent item = content.get(0);

        title.setText(item.getTitle());
        place.setText(item.getPlace());
        // The start and end times are formatted the same way by Fechas.DateStringHora and joined
        // into one range label.
        hrs.setText(Fechas.DateStringHora(item.getBegindate()) + " hrs. a " + Fechas.DateStringHora(item.getEnddate()) + " hrs.");
        // Without an image name no network load is attempted, and a bundled banner is shown
        // instead.
        if (item.getImgname() != null) {
            image.setImageUrl(item.getImgname(), mImageLoader);
        } else {
            image.setImageResource(R.drawable.banner_info);
        }

        noti_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The topic subscription happens inside crearNoti before the toast appears, and
                // the dialog closes right after.
                Toast.makeText(getActivity(), crearNoti(item.getId()), Toast.LENGTH_SHORT).show();
                dismiss();

            }
        });

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // If the dialog closed early in onCreateView, this still runs, because the queue was
        // created before the empty check.
        mRequestQueue.stop();
    }

    /**
     * crearNoti needs the fragment attached, since getActivity supplies the localized confirmation
     * text it returns.
     */
    public String crearNoti(String id) {
        FirebaseMessaging.getInstance().subscribeToTopic(id);
        return getActivity().getString(R.string.msgNoti);
    }
}
