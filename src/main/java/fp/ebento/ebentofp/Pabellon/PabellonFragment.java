/*
 * Shows a vertical list of stored content rows whose category mentions "Pabellon", with or without
 * the accent. onCreateView sets up a RecyclerView and hands it a list built once by getList, so
 * rows written to Realm later appear only when the view is created again. getList is static and
 * reads the shared Realm instance from FeriaPachucaApp, so it can be called without a fragment.
 */
package fp.ebento.ebentofp.Pabellon;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fp.ebento.ebentofp.Application.FeriaPachucaApp;
import fp.ebento.ebentofp.R;
import fp.ebento.ebentofp.Realm.RLMContent;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class PabellonFragment extends Fragment {

    //Private variables to set up the Recycler view
    private RecyclerView mRecyclerView ;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager layoutManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_pabellon, container, false);
        mRecyclerView = (RecyclerView) v.findViewById(R.id.recyclerViewLeader);
        mRecyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Both spellings are passed so that rows whose category uses either the plain or the
        // accented form are kept.
        mAdapter = new RecyclerAdapterandViewHolder(getActivity(), getList("Pabellon","Pabell\u00f3n"));
        mRecyclerView.setAdapter(mAdapter);

        return v;
    }

    /**
     * Returns each RLMContent whose category contains either string, keeping only the first row
     * for each title in Realm result order. For example, matching rows titled A, B, A give the
     * list A, B. The title check compares every kept row against each new match, so the work grows
     * with the square of the number of matches.
     */
    public static ArrayList<RLMContent> getList(String categorie, String categorie2) {
         ArrayList<RLMContent> cont= new ArrayList<>();
        Realm realm = FeriaPachucaApp.getInstance();
        // Every row is loaded and filtered in Java rather than in the query, so categories are
        // matched by substring anywhere in the text.
        RealmResults<RLMContent> list = realm.where(RLMContent.class).findAll();

        for (int i = 0; i < list.size(); i++) {

            if(list.get(i).getCategorie().contains(categorie) || list.get(i).getCategorie().contains(categorie2)){
                // The first match goes straight in because there is nothing yet to compare its
                // title against.
                if(cont.toArray().length<1){
                    cont.add(list.get(i));
                }else{
                    boolean contains = false;
                    for (int j = 0; j < cont.size(); j++) {
                        if(list.get(i).getTitle().toString().equals(cont.get(j).getTitle().toString())){
                            contains = true;
                        }
                    }
                    // A match is added only when no kept row has exactly the same title; the
                    // comparison is case-sensitive.
                    if(contains==false){
                        cont.add(list.get(i));
                    }
                }
            }

        }

        // Writes each kept title with its position to standard output; this does not change the
        // returned list.
        for (int i = 0; i < cont.size(); i++) {
            System.out.println("suaj "+ i +" : "+cont.get(i).getTitle());
        }


         return cont;

    }
}
