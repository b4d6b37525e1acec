/*
 * Binds Realm content records to expandable FoldingCell rows of the attractions list. getView
 * inflates or reuses a cell, caches its child views in a ViewHolder tag, restores its folded or
 * unfolded state from unfoldedIndexes without animation, then fills texts, fallbacks, a fixed blue
 * color and network images loaded through a Volley ImageLoader. The fragment reports each user
 * toggle through registerToggle, and it uses getViewByPosition to find the cell behind a tapped
 * close menu.
 */
package fp.ebento.ebentofp.Atracciones;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;
import com.ramotion.foldingcell.FoldingCell;

import fp.ebento.ebentofp.PubliClass.Fechas;
import fp.ebento.ebentofp.R;
import fp.ebento.ebentofp.Realm.RLMContent;

import java.util.HashSet;
import java.util.List;

public class FoldingCellListAdapterAtracciones extends ArrayAdapter<RLMContent> {
    Context context;

    private RequestQueue mRequestQueue;
    private ImageLoader mImageLoader;

    /**
     * Cached child views of one inflated cell, stored as the cell's tag so findViewById runs only
     * when a cell is first inflated.
     */
    private static class ViewHolder {
        TextView content_desc;
        TextView title_place;
        ImageView icono;
        TextView content_time, content_price, title_hora;
        TextView content_place;
        View layMenu;
        NetworkImageView content_img, title_img;
    }

    /**
     * Reference to View.OnClickListener for handle onClick event on request button of unfolded cell
     */
    private View.OnClickListener defaultRequestBtnClickListener;
    /**
     * Reference to View.OnClickListener for handle onClick event on close menu of unfolded cell
     */
    private View.OnClickListener BtnClickListenerClose;

    public View.OnClickListener getDefaultRequestBtnClickListener() {
        return defaultRequestBtnClickListener;
    }

    public void setDefaultRequestBtnClickListener(View.OnClickListener defaultRequestBtnClickListener) {
        this.defaultRequestBtnClickListener = defaultRequestBtnClickListener;
    }

    /**
     * Attached to every cell's layMenu on each bind; until it is set, the field is null and the
     * menu gets no click listener.
     */
    public void setBtnClickListenerClose(View.OnClickListener BtnClickListenerClose){
        this.BtnClickListenerClose=BtnClickListenerClose;
    }

    //Here we will store unfolded cell indexes:
    private HashSet<Integer> unfoldedIndexes = new HashSet<>();

    /**
     * Creates a separate Volley request queue for each adapter. The LruCache counts one per entry
     * by default, so it holds at most ten bitmaps keyed by URL.
     */
    public FoldingCellListAdapterAtracciones(Context context, List<RLMContent> objects) {
        super(context, 0, objects);
        this.context=context;
        // create lru image cache used to load the cell images
        mRequestQueue = Volley.newRequestQueue(context);
        mImageLoader = new ImageLoader(mRequestQueue, new ImageLoader.ImageCache() {
            private final LruCache<String, Bitmap> mCache = new LruCache<>(10);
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

    /**
     * Runs for each row the list shows, either inflating cell_atractions or rebinding a recycled
     * cell.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // get item for selected view
        RLMContent item = getItem(position);
        // if cell is exists - reuse it, if not - create the new one from resource
        FoldingCell cell = (FoldingCell) convertView;
        ViewHolder viewHolder;
        if (cell == null) {
            viewHolder = new ViewHolder();
            LayoutInflater vi = LayoutInflater.from(context);
            cell = (FoldingCell) vi.inflate(R.layout.cell_atractions, parent, false);
            // binding view parts to view holder
            viewHolder.title_place = (TextView) cell.findViewById(R.id.title_place_atrac);
            viewHolder.content_desc = (TextView) cell.findViewById(R.id.content_description_atrac);
            viewHolder.content_time = (TextView) cell.findViewById(R.id.content_time_atrac);
            viewHolder.content_price = (TextView) cell.findViewById(R.id.content_price_atrac);
            viewHolder.content_img = (NetworkImageView) cell.findViewById(R.id.content_img_atrac);
            viewHolder.title_img = (NetworkImageView) cell.findViewById(R.id.title_img_atrac);
            viewHolder.content_place = (TextView) cell.findViewById(R.id.content_place_atrac);
            viewHolder.layMenu = cell.findViewById(R.id.content_menu_atractions);
            viewHolder.icono = (ImageView) cell.findViewById(R.id.icon_cartelera_atrac);
            viewHolder.title_hora = (TextView) cell.findViewById(R.id.title_hora_atrac);
            cell.setTag(viewHolder);
        } else {
            // for existing cell set valid state (without animation)
            if (unfoldedIndexes.contains(position)) {
                // A recycled cell may still show another row's fold state, so it is set from
                // unfoldedIndexes with the skip-animation flag, while a freshly inflated cell
                // keeps its layout's initial state.
                cell.unfold(true);
            } else {
                cell.fold(true);
            }
            viewHolder = (ViewHolder) cell.getTag();
        }
        // The same blue is used for the menu background, the title and the place text on every
        // row.
        int color=context.getResources().getColor(R.color.blue);
        viewHolder.layMenu.setBackgroundColor(color);

        // A null or empty place falls back to the fixed text "Feria Pachuca", and a null or empty
        // description falls back to a string resource.
        if(item.getPlace()!=null && !item.getPlace().equals(""))
            viewHolder.content_place.setText(item.getPlace());
        else
            viewHolder.content_place.setText("Feria Pachuca");
        if(item.getContentdescription()!=null && !item.getContentdescription().equals(""))
            viewHolder.content_desc.setText(item.getContentdescription());
        else
            viewHolder.content_desc.setText(context.getString(R.string.content_default_atracciones));
        viewHolder.title_place.setText(item.getTitle());
        viewHolder.title_place.setTextColor(color);
        viewHolder.content_place.setTextColor(color);
        viewHolder.icono.setImageResource(R.drawable.circus_tent);
        // The header and the unfolded body show the same range, each end formatted by
        // Fechas.DateStringHora and joined as start " hrs. a " end " hrs.".
        viewHolder.title_hora.setText(Fechas.DateStringHora(item.getBegindate())+" hrs. a "
                +Fechas.DateStringHora(item.getEnddate())+" hrs.");
        viewHolder.content_time.setText(Fechas.DateStringHora(item.getBegindate())+" hrs. a "
                +Fechas.DateStringHora(item.getEnddate())+" hrs.");
        viewHolder.content_price.setText(item.getCost());

        // When the image name is null, the default image is set and the URL of a recycled view is
        // cleared, so that the default shows.
        if(item.getImgname() != null){
            // The header image and the unfolded image load the same URL through the shared cached
            // loader.
            viewHolder.content_img.setImageUrl(item.getImgname(), mImageLoader);
            viewHolder.title_img.setImageUrl(item.getImgname(), mImageLoader);
        }else{
            viewHolder.content_img.setDefaultImageResId(R.drawable.generic);
            viewHolder.title_img.setDefaultImageResId(R.drawable.generic);
            viewHolder.content_img.setImageUrl(null, mImageLoader);
            viewHolder.title_img.setImageUrl(null, mImageLoader);
        }

        viewHolder.layMenu.setOnClickListener(BtnClickListenerClose);
        return cell;
    }

    //Simple method to register cell state changes:
    public void registerToggle(int position) {
        // Flips the position's membership, so position 3 absent becomes unfolded and a second call
        // folds it again. The set is keyed by list position, not by record, so the state stays
        // with the position if the data order changes.
        if (unfoldedIndexes.contains(position))
            registerFold(position);
        else
            registerUnfold(position);
    }

    /**
     * Removing a position that is not in the set leaves it unchanged, and adding one already
     * present in registerUnfold is likewise a no-op.
     */
    public void registerFold(int position) {
        unfoldedIndexes.remove(position);
    }

    public void registerUnfold(int position) {
        unfoldedIndexes.add(position);
    }

    /**
     * Visible rows are the list's children, indexed from the first visible position: with first
     * visible 5 and four children, rows 5 to 8 are shown and row 7 is child 2. A row outside that
     * range gets a freshly built view from the adapter that is not attached to the list.
     */
    public View getViewByPosition(int pos, ListView listView) {
        final int firstListItemPosition = listView.getFirstVisiblePosition();
        final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;
        if (pos < firstListItemPosition || pos > lastListItemPosition ) {
            return listView.getAdapter().getView(pos, null, listView);
        } else {
            final int childIndex = pos - firstListItemPosition;
            return listView.getChildAt(childIndex);
        }
    }
}
