/*
 * Shows one day's events as a list of folding cells. onCreateView reads the day string from the
 * hosting ScheduleActivity, loads the matching events through getList and hands them to
 * FoldingCellListAdapter. A click on a row or on a cell's close areas toggles that cell and
 * records its new state in the adapter. The notify button flips the event's notification
 * subscription and shows the message this returns.
 */
package fp.ebento.ebentofp.Cartelera;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.ramotion.foldingcell.FoldingCell;

import fp.ebento.ebentofp.Application.FeriaPachucaApp;
import fp.ebento.ebentofp.PubliClass.Fechas;
import fp.ebento.ebentofp.R;
import fp.ebento.ebentofp.Realm.RLMContent;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

public class CarteleraFragment extends Fragment {
    FoldingCellListAdapter adapter;
    ListView theListView;
    String date;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_cartelera, container, false);
        theListView = (ListView) v.findViewById(R.id.mainListView);
        // The cast requires the fragment to be hosted by ScheduleActivity, and getMyData returns
        // the day string last passed to that activity's initFragments.
        ScheduleActivity sa = (ScheduleActivity) getActivity();
        date = sa.getMyData();
        adapter = new FoldingCellListAdapter(getActivity(), getList(date));
        adapter.setDefaultRequestBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view is a button inside a row, so the row's list position is
                // recovered from the view rather than passed in.
                int position = theListView.getPositionForView(v);
                Toast.makeText(getActivity(),adapter.createNoti(position),Toast.LENGTH_SHORT).show();
            }
        });
        adapter.setBtnClickListenerClose(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = theListView.getPositionForView(v);
                ((FoldingCell) adapter.getViewByPosition(position, theListView)).toggle(false);
                // Toggling the view alone is not enough, because recycled rows restore their fold
                // state from the adapter's record, so the same position is registered there too.
                adapter.registerToggle(position);
            }
        });
        theListView.setAdapter(adapter);
        theListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // toggle clicked cell state
                ((FoldingCell) view).toggle(false);
                // register in adapter that state for selected cell is toggled
                adapter.registerToggle(pos);
            }
        });
        return v;
    }

    // events whose begin date matches the given day
    public static ArrayList<RLMContent> getList(String date) {
        ArrayList<RLMContent> content=new ArrayList<>();
        Realm realm = FeriaPachucaApp.getInstance();
        // Sorting by begin date before filtering keeps the returned events in ascending start
        // order, since the loop preserves that order.
        RealmResults<RLMContent> all= realm.where(RLMContent.class).findAll().sort("beginDate",Sort.ASCENDING);
        for(int i=0; i<all.size(); i++) {
                // Each event's begin date, formatted by Fechas.DateStringSimple, must equal the
                // given string exactly, so the caller must pass a day built with the same helper,
                // as ScheduleActivity does.
                if( Fechas.DateStringSimple(all.get(i).getBegindate()).compareTo(date)==0)
                    content.add(all.get(i));
        }

        return content;
    }



}
