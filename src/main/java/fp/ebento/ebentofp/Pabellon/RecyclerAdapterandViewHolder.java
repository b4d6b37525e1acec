/*
 * Binds a list of RLMContent rows to cell_pabellon views, putting the title and description into
 * two text views and picking an icon from the title. The list given to the constructor is held as
 * is, so its order and contents are what RecyclerView shows.
 */
package fp.ebento.ebentofp.Pabellon;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import fp.ebento.ebentofp.R;
import fp.ebento.ebentofp.Realm.RLMContent;

import java.util.List;

public class RecyclerAdapterandViewHolder extends RecyclerView.Adapter<RecyclerAdapterandViewHolder.ListViewHolder> {

    Context context;

    //List to print the objects
    List<RLMContent> objects;

    //The constructor
    public RecyclerAdapterandViewHolder(Context context,List<RLMContent> objects) {
        this.context = context;
        this.objects = objects;
    }

    @Override
    public RecyclerAdapterandViewHolder.ListViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        // The parent is passed for layout params, and false leaves the attaching of the row to
        // RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_pabellon, parent, false);
        return new ListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerAdapterandViewHolder.ListViewHolder viewHolder, int i) {

        RLMContent item = objects.get(i);
        viewHolder.txtplace.setText(item.getTitle());
        viewHolder.txtdesc.setText(item.getContentdescription());

        // The icon is chosen from the title text just set, in order: a title containing
        // "Artesanal" gets frida, else one containing "Comercial" gets market, else pyramid. So
        // "Pabellon Artesanal Comercial" shows frida because the first test wins.
        if(viewHolder.txtplace.getText().toString().contains("Artesanal")){
            viewHolder.icono.setImageResource(R.drawable.frida);
        }else if(viewHolder.txtplace.getText().toString().contains("Comercial")){
            viewHolder.icono.setImageResource(R.drawable.market);
        }else{
            viewHolder.icono.setImageResource(R.drawable.pyramid);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        return (null != objects ? objects.size() : 0);
    }

    /**
     * Looks up the two text views and the icon once per row view so that binding does not search
     * the layout again.
     */
    public static class ListViewHolder extends RecyclerView.ViewHolder  {

        public TextView txtdesc,txtplace;
        public ImageView icono;

        ListViewHolder(View itemView) {
            super(itemView);
            this.txtdesc =  itemView.findViewById(R.id.title_desc_pabe);
            this.txtplace = itemView.findViewById(R.id.title_place_pabe);
            this.icono = itemView.findViewById(R.id.icon_pabe);
        }

    }
}
