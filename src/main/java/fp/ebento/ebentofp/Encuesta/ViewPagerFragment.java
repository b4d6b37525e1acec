/*
 * Hosts the survey pager: it counts the stored survey questions, builds one SurveyFragment page
 * per question and links a circle indicator to the pager. The pager and the page count are static
 * so that SurveyFragment can move between pages and detect the last one. Both are assigned in
 * onCreateView before any page is created.
 */
package fp.ebento.ebentofp.Encuesta;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fp.ebento.ebentofp.Application.FeriaPachucaApp;
import fp.ebento.ebentofp.R;
import fp.ebento.ebentofp.Realm.RLMContentSurvey;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

public class ViewPagerFragment extends Fragment {

    public static ViewPager viewPager;
    public static int int_items = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.viewpager_layout, container, false);

        viewPager = (ViewPager) view.findViewById(R.id.viewpagerCircle);
        CircleIndicator indicator = (CircleIndicator) view.findViewById(R.id.indicator);

        // This must come before setAdapter, because getCount returns int_items to size the pager.
        int_items = numeroPreguntas();

        viewPager.setAdapter(new MyAdapter(getChildFragmentManager()));

        indicator.setViewPager(viewPager);

        return view;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Counts every RLMContentSurvey row by copying the results to an array; zero rows give an
     * empty pager.
     */
    public int numeroPreguntas() {

        Realm realm = FeriaPachucaApp.getInstance();
        RealmResults<RLMContentSurvey> array = realm.where(RLMContentSurvey.class).findAll();
        return array.toArray().length;
    }

    class MyAdapter extends FragmentPagerAdapter {

        /**
         * Serves only as the receiver for newInstance and is never shown as a page.
         */
        SurveyFragment survey = new SurveyFragment();
        ArrayList<RLMContentSurvey> content;

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // The content list is filled when page 0 is requested, or when a pager restored with
            // its pages already present asks first for another page.
            if (position == 0 || content == null) {
                ObtenerBaseDatos();
            }
            // The page position becomes numPager, which SurveyFragment compares with the page count
            // to detect the last page.
            return survey.newInstance(content.get(position).getPregunta(), content.get(position).getId(), position);
        }

        @Override
        public int getCount() {
            return int_items;
        }

        /**
         * Rebuilds content from all RLMContentSurvey rows in query order, so position i shows row
         * i. The count comes from the same unfiltered query, so every position below getCount has
         * a row.
         */
        public void ObtenerBaseDatos() {
            content = new ArrayList<>();
            Realm realm = FeriaPachucaApp.getInstance();
            RealmResults<RLMContentSurvey> preguntas = realm.where(RLMContentSurvey.class).findAll();

            for (int i = 0; i < preguntas.size(); i++) {
                content.add(preguntas.get(i));
            }
        }
    }

}
