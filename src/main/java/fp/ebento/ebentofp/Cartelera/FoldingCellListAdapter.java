/*
 * Binds event records to folding list cells and keeps the per-position fold state and notification
 * toggling the list needs. getView reuses or inflates a cell and caches its subviews in a
 * ViewHolder. It fills in text, images loaded through Volley with a small memory cache, and venue
 * colors from lugar, then attaches listeners the hosting fragment must set beforehand.
 * unfoldedIndexes is the state shared by registerToggle, which the fragment calls after each
 * visual toggle, and getView, which restores each recycled cell from it. createNoti flips an
 * event's stored notification flag in a Realm transaction and subscribes or unsubscribes the
 * matching Firebase messaging topic.
 */
package fp.ebento.ebentofp.Cartelera;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ramotion.foldingcell.FoldingCell;

import fp.ebento.ebentofp.Application.FeriaPachucaApp;
import fp.ebento.ebentofp.PubliClass.Fechas;
import fp.ebento.ebentofp.R;
import fp.ebento.ebentofp.Realm.RLMContent;

import io.realm.Realm;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class FoldingCellListAdapter extends ArrayAdapter<RLMContent> {


    /**
     * Positions of cells currently unfolded; any position not in the set is treated as folded.
     * Entries are keyed by list position, not by item id.
     */
    private HashSet<Integer> unfoldedIndexes = new HashSet<>();
    /**
     * Notify-button listener. getView attaches whatever value this holds at bind time, so it has
     * to be set before the list is shown.
     */
    private View.OnClickListener defaultRequestBtnClickListener;
    private View.OnClickListener BtnClickListenerClose;
    private RequestQueue mRequestQueue;
    private ImageLoader mImageLoader;
    Context context;

    public FoldingCellListAdapter(Context context, List<RLMContent> objects) {
        super(context, 0, objects);
        this.context=context;
        mRequestQueue = Volley.newRequestQueue(context);
        // Volley loader for the NetworkImageViews. Its LruCache does not override sizeOf, so each
        // bitmap counts as one and at most ten images stay in memory, keyed by URL.
        mImageLoader = new ImageLoader(mRequestQueue,
                new ImageLoader.ImageCache() {
                    private final LruCache<String, Bitmap> mCache = new LruCache<String, Bitmap>(10);
                    @Override
                    public void putBitmap(String url, Bitmap bitmap) {
                        mCache.put(url, bitmap);
                    }
                    @Override
                    public Bitmap getBitmap(String url) {
                        return mCache.get(url);
                    }
                });
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // get item for selected view
        RLMContent item = getItem(position);
        // if cell is exists - reuse it, if not - create the new one from resource
        FoldingCell cell = (FoldingCell) convertView;
        ViewHolder viewHolder;
        // A new cell is inflated and its subviews looked up only once. The ViewHolder stored as
        // its tag lets later reuse skip findViewById.
        if (cell == null) {
            viewHolder = new ViewHolder();
            LayoutInflater vi = LayoutInflater.from(context);

            cell = (FoldingCell) vi.inflate(R.layout.cell, parent, false);
            // binding view parts to view holder
            viewHolder.title_name = (TextView) cell.findViewById(R.id.title_name);
            viewHolder.title_place = (TextView) cell.findViewById(R.id.title_place);
            viewHolder.content_img = (NetworkImageView) cell.findViewById(R.id.content_img);
            viewHolder.title = (NetworkImageView) cell.findViewById(R.id.title_imagenNet);
            viewHolder.content_title = (TextView) cell.findViewById(R.id.content_title);
            viewHolder.content_place = (TextView) cell.findViewById(R.id.content_place);
            viewHolder.content_day = (TextView) cell.findViewById(R.id.content_day);
            viewHolder.content_time = (TextView) cell.findViewById(R.id.content_time);
            viewHolder.content_price = (TextView) cell.findViewById(R.id.content_price);
            viewHolder.layMenu= cell.findViewById(R.id.content_menu);
            viewHolder.layImg= cell.findViewById(R.id.content_LayImg);
            viewHolder.noti=(Button) cell.findViewById(R.id.btnNotificame);
            viewHolder.icono=(ImageView)cell.findViewById(R.id.icon_cartelera);
            viewHolder.title_hr=(TextView) cell.findViewById(R.id.title_hr);
            cell.setTag(viewHolder);
        } else {
            // for existing cell set valid valid state(without animation)
            if (unfoldedIndexes.contains(position)) {
                // A reused view may still show the state of the row it displayed before. For
                // example, a view from unfolded position 2 reused for folded position 9 is folded
                // here, going by unfoldedIndexes.
                cell.unfold(true);
            } else {
                cell.fold(true);
            }
            viewHolder = (ViewHolder) cell.getTag();
        }
        Calendar checkedCalendar = Calendar.getInstance();
        checkedCalendar.setTime(item.getBegindate());
        // Builds a Spanish label from the begin date: the long day name, the day of month, "de",
        // then the long month name.
        String fecha = checkedCalendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG_FORMAT,new Locale("es", "ES"))+" "+checkedCalendar.get(Calendar.DAY_OF_MONTH)+" de "+checkedCalendar.getDisplayName(Calendar.MONTH, Calendar.LONG_FORMAT, new Locale("es", "ES"));
        viewHolder.title_name.setText(item.getTitle());
        viewHolder.title_place.setText(item.getPlace());
        viewHolder.content_title.setText(item.getTitle());
        viewHolder.content_place.setText(item.getPlace());
        viewHolder.content_day.setText(fecha);
        // Both time views get the same start-to-end range text, built from the begin and end dates
        // with Fechas.DateStringHora.
        viewHolder.content_time.setText(Fechas.DateStringHora(item.getBegindate())+" hrs. a "+Fechas.DateStringHora(item.getEnddate())+" hrs.");
        viewHolder.title_hr.setText(Fechas.DateStringHora(item.getBegindate())+" hrs. a "+Fechas.DateStringHora(item.getEnddate())+" hrs.");
        // A null cost is shown as a fixed included-price label, and any other value is shown as
        // stored.
        if (item.getCost()==null)
            viewHolder.content_price.setText("Precio incluido");
        else
            viewHolder.content_price.setText(item.getCost());

        // Both branches set both images, so a recycled cell never keeps the previous row's
        // pictures. The banner's tag holds the position when a URL is used and is cleared
        // otherwise.
        if (item.getImgname()!=null) {
            viewHolder.title.setImageUrl(item.getImgname(), mImageLoader);
            viewHolder.content_img.setImageUrl(item.getImgname(),mImageLoader);
            viewHolder.title.setTag(position);
        }
        else {
            viewHolder.title.setImageResource(R.drawable.banner_info);
            viewHolder.content_img.setImageResource(R.drawable.generic);
            viewHolder.title.setTag(null);
        }
        // Text and listeners are set again on every bind, including reuse, so each cell uses the
        // adapter's current listeners.
        viewHolder.noti.setText(context.getString(R.string.noti));
        viewHolder.noti.setOnClickListener(defaultRequestBtnClickListener);
        viewHolder.layMenu.setOnClickListener(BtnClickListenerClose);
        viewHolder.layImg.setOnClickListener(BtnClickListenerClose);
        // lugar sets the cell's colors and icon from the venue name.
        lugar(item.getPlace(),viewHolder);
        return cell;
    }


    // simple methods for register cell state changes
    public View getViewByPosition(int pos,  ListView listView) {
        // Returns the row on screen for a visible position, or a new view built by getView for one
        // scrolled out. For example, first visible 5 with 4 children gives last 8, so pos 7 maps
        // to child 2 and pos 10 gets a new view.
        final int firstListItemPosition = listView.getFirstVisiblePosition();
        final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;
        View returnedView;
        if (pos < firstListItemPosition || pos > lastListItemPosition ) {
            // Passing null as convertView makes getView inflate a new cell, which is not attached
            // to the list.
            returnedView = listView.getAdapter().getView(pos, null, listView);
        } else {
            final int childIndex = pos - firstListItemPosition;
            returnedView = listView.getChildAt(childIndex);
        }
        return returnedView;
    }
    /**
     * Flips the recorded state of a position: if position 3 is in the set it is removed (folded),
     * otherwise it is added (unfolded). The caller toggles the view itself, and this only keeps
     * the record in step.
     */
    public void registerToggle(int position) {
        if (unfoldedIndexes.contains(position))
            registerFold(position);
        else
            registerUnfold(position);
    }
    public void registerFold(int position) {
        unfoldedIndexes.remove(position);
    }
    public void registerUnfold(int position) {
        unfoldedIndexes.add(position);
    }
    public void setDefaultRequestBtnClickListener(View.OnClickListener defaultRequestBtnClickListener) {
        this.defaultRequestBtnClickListener = defaultRequestBtnClickListener;
    }

    public void setBtnClickListenerClose(View.OnClickListener BtnClickListener) {
        this.BtnClickListenerClose = BtnClickListener;
    }

    // View lookup cache
    private static class ViewHolder {
        TextView title_place;
        TextView title_name;
        TextView content_title;
        NetworkImageView content_img;
        NetworkImageView title;
        TextView content_place;
        TextView content_day;
        TextView content_time;
        TextView content_price;
        TextView title_hr;
        /**
         * Clickable areas of the unfolded content; getView gives both the close listener.
         */
        View layMenu;
        View layImg;
        Button noti;
        ImageView icono;
        
    }

    /**
     * Subscribes to the event's topic whatever its current state and returns the subscribed
     * message. Unlike createNoti, it neither reads nor stores the notification flag.
     */
    public String crearNoti(int position){
        FirebaseInstanceId.getInstance().getToken();
        RLMContent item = getItem(position);
        FirebaseMessaging.getInstance().subscribeToTopic(item.getId());
        System.out.println("suaj2 "+item.getId());
        return context.getString(R.string.msgNoti);
    }

    public String createNoti(int position){
        final RLMContent item = getItem(position);
        final String id=item.getId();
        Realm realm = FeriaPachucaApp.getInstance();
        // A one-element array lets the transaction callback hand its message back, since the
        // anonymous class can only capture effectively final locals.
        final String [] reMsg=new String[1];
        // executeTransaction runs the callback on this thread and commits before returning, so
        // reMsg[0] is already set when the method returns.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
                // The event is looked up again by id inside the transaction, because Realm objects
                // can only be changed within a write transaction.
                RLMContent idEvent = bgRealm.where(RLMContent.class).equalTo("id",id).findFirst();
                // If the flag is true, the topic is unsubscribed, the flag set false and the
                // not-notified message returned. If it is false, the event's id is subscribed as a
                // topic, the flag set true and the notified message returned.
                if(idEvent.getNotification()) {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(item.getId());
                    idEvent.setNotification(false);
                    reMsg[0]=context.getString(R.string.msgNoNoti);
                }
                else{
                    FirebaseMessaging.getInstance().subscribeToTopic(item.getId());
                    idEvent.setNotification(true);
                    reMsg[0]=context.getString(R.string.msgNoti);
                }

            }
        });

        System.out.println("suaj2 "+item.getId());
        return reMsg[0];
    }
    /**
     * Reads the stored notification flag of the event with the given id, outside any transaction.
     */
    public Boolean existNoti(String id){
        Realm realm = FeriaPachucaApp.getInstance();
        RLMContent idEvent = realm.where(RLMContent.class).equalTo("id",id).findFirst();
        boolean exist=idEvent.getNotification();
        return exist;
    }

    public void lugar(String lugar,ViewHolder viewHolder){
        int color;
        // Keywords are checked in order and the first match wins, each in capitalised and
        // lowercase form, or with and without the accent for the last two. For example, "Teatro
        // del Palenque" matches the theatre case and turns pink. A null or unmatched place falls
        // back to red and the ferris wheel icon.
        if(lugar!=null) {
            if (lugar.contains("Teatro") || lugar.contains("teatro")) {
                color = context.getResources().getColor(R.color.pink);
                viewHolder.icono.setImageResource(R.drawable.theatre_mask);
            } else if (lugar.contains("Palenque") || lugar.contains("palenque")) {
                color=context.getResources().getColor( R.color.purple);
                viewHolder.icono.setImageResource(R.drawable.arena);
            }
            else if (lugar.contains("Plaza") || lugar.contains("plaza")) {
                color = context.getResources().getColor(R.color.yellow);
                viewHolder.icono.setImageResource(R.drawable.year_of_ox);
            } else if (lugar.contains("Lienzo") || lugar.contains("lienzo")) {
                color = context.getResources().getColor(R.color.orange);
                viewHolder.icono.setImageResource(R.drawable.horseshoe);
            } else if (lugar.contains("Atraccion") || lugar.contains("Atracción")) {
                color = context.getResources().getColor(R.color.blue);
                viewHolder.icono.setImageResource(R.drawable.circus_tent);
            } else if (lugar.contains("Pabellon") || lugar.contains("Pabellón")) {
                color = context.getResources().getColor(R.color.cyan);
                viewHolder.icono.setImageResource(R.drawable.pavilion);
            } else {
                color = context.getResources().getColor(R.color.red);
                viewHolder.icono.setImageResource(R.drawable.ferris_wheel);
            }
        }
        else{
            color = context.getResources().getColor(R.color.red);
            viewHolder.icono.setImageResource(R.drawable.ferris_wheel);
        }
        // The chosen color goes on the menu background, the notify button and both place labels,
        // so each bind overwrites the colors left by the previous row.
        viewHolder.layMenu.setBackgroundColor(color);
        viewHolder.content_place.setTextColor(color);
        viewHolder.noti.setBackgroundColor(color);
        viewHolder.title_place.setTextColor(color);
    }

}
