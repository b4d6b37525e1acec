/*
 * Shows the attractions as a list of folding cells: it loads deduplicated "Atracciones" records
 * from Realm, hands them to FoldingCellListAdapterAtracciones, and toggles a cell when its row or
 * its unfolded menu is tapped. Each toggle is also reported to the adapter through registerToggle
 * so that recycled rows are redrawn folded or unfolded to match.
 */
package fp.ebento.ebentofp.Atracciones;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ramotion.foldingcell.FoldingCell;

import fp.ebento.ebentofp.Application.FeriaPachucaApp;
import fp.ebento.ebentofp.R;
import fp.ebento.ebentofp.Realm.RLMContent;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

/**
 * Fragment con la lista de atracciones.
 */
public class AtractionsFragment extends Fragment {
    ListView theListView;
    FoldingCellListAdapterAtracciones adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_atractions, container, false);
        theListView = (ListView) v.findViewById(R.id.mainListViewAtractions);
        adapter = new FoldingCellListAdapterAtracciones(getActivity(), getList("Atracciones"));
        // The close target lives inside the cell, so its row position is found from the tapped
        // view, and the cell itself is fetched through getViewByPosition before it is toggled.
        adapter.setBtnClickListenerClose(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = theListView.getPositionForView(view);
                FoldingCell foldingCell=(FoldingCell) adapter.getViewByPosition(position,theListView);
                foldingCell.toggle(false);
                adapter.registerToggle(position);
            }
        });
        theListView.setAdapter(adapter);
        theListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                FoldingCell fc = (FoldingCell) view;
                fc.toggle(false);
                adapter.registerToggle(pos);
            }
        });
        return v;
    }

    /**
     * Keeps the records whose category contains the given text, in Realm result order, and drops
     * any whose title equals one already kept; for matching titles A, B, A the result is A, B.
     */
    public static ArrayList<RLMContent> getList(String categorie) {
        ArrayList<RLMContent> content= new ArrayList<>();
        Realm realm = FeriaPachucaApp.getInstance();
        RealmResults<RLMContent> results = realm.where(RLMContent.class)
                .findAll();
        boolean acc;
        for(int i=0;i<results.size();i++){
            acc=false;
            if(results.get(i).getCategorie().contains(categorie)){
                // An empty list has nothing to compare against, so the first match is added
                // directly.
                if(content.toArray().length<1)
                    content.add(results.get(i));
                else{
                    for(int j=0;j<content.size();j++){
                        if(results.get(i).getTitle().toString().equals(content.get(j).getTitle().toString()))
                            acc=true;
                    }
                    if(!acc)
                        content.add(results.get(i));
                }
            }
        }
        // Prints each kept title to standard output.
        for(int i=0;i<content.size();i++)
            System.out.println("suaj "+i+" : "+content.get(i).getTitle());
        return content;
    }
}
