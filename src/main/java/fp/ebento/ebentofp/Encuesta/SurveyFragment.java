/*
 * Shows one survey question with five rating buttons and records the rating the user taps. The
 * question text, the stored row id and the page index come from the arguments set in newInstance,
 * and onCreateView reads them. Each tap saves the rating to the matching Realm survey row through
 * putAnswer. It then either advances the static pager held by ViewPagerFragment or, on the last
 * page, hands off to returnMain. The last-page test relies on ViewPagerFragment.int_items having
 * been set when the pager was built.
 */
package fp.ebento.ebentofp.Encuesta;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import fp.ebento.ebentofp.Application.FeriaPachucaApp;
import fp.ebento.ebentofp.Main.MainActivity;
import fp.ebento.ebentofp.PubliClass.NoInternetConnection;
import fp.ebento.ebentofp.R;
import fp.ebento.ebentofp.Realm.RLMContentSurvey;
import fp.ebento.ebentofp.Realm.RealmActions;
import fp.ebento.ebentofp.Storage.DeviceVariable;

import io.realm.Realm;

import tyrantgit.explosionfield.ExplosionField;

public class SurveyFragment extends Fragment {

    TextView pregunta;
    String pre, id;

    private ExplosionField mExplosionField;
    Button excelente, bueno, regular, malo, pesimo;
    int numPager;
    ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_survey, container, false);
        pregunta = (TextView) v.findViewById(R.id.txtPregunta);
        // ExplosionField is attached to the whole activity window, so a button's explode animation
        // can draw outside this fragment's bounds.
        mExplosionField = ExplosionField.attach2Window(getActivity());
        // getViewPager returns the static pager field, so this throwaway instance only reaches the
        // pager set by whichever ViewPagerFragment last ran onCreateView.
        ViewPagerFragment viewPagerFragment = new ViewPagerFragment();
        viewPager = viewPagerFragment.getViewPager();
        // These three keys must match the ones newInstance writes into the arguments Bundle.
        numPager = getArguments().getInt("numPager");
        id = getArguments().getString("id");
        pre = getArguments().getString("pregunta");
        pregunta.setText(pre);

        excelente = (Button) v.findViewById(R.id.btnExcelente);
        bueno = (Button) v.findViewById(R.id.btnBueno);
        regular = (Button) v.findViewById(R.id.btnRegular);
        malo = (Button) v.findViewById(R.id.btnMalo);
        pesimo = (Button) v.findViewById(R.id.btnPesimo);

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each button stores its rating, then either ends the survey on the last page or slides to
        // the next page.
        excelente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mExplosionField.explode(v);
                // The values run from 5 for excelente down to 1 for pesimo. The same value goes to
                // putAnswer and, on the last page, to returnMain.
                putAnswer(5);
                // Example: with int_items 4 the pages are 0 to 3, so only numPager 3 ends the
                // survey. Every other page smooth-scrolls to getCurrentItem() + 1.
                if (numPager == ViewPagerFragment.int_items - 1) {
                    returnMain(5);
                } else {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                }
            }
        });
        bueno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mExplosionField.explode(v);
                putAnswer(4);
                if (numPager == ViewPagerFragment.int_items - 1) {
                    returnMain(4);
                } else {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                }
            }
        });
        regular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mExplosionField.explode(v);
                putAnswer(3);
                if (numPager == ViewPagerFragment.int_items - 1) {
                    returnMain(3);
                } else {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                }
            }
        });
        malo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mExplosionField.explode(v);
                putAnswer(2);
                if (numPager == ViewPagerFragment.int_items - 1) {
                    returnMain(2);
                } else {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                }
            }
        });
        pesimo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mExplosionField.explode(v);
                putAnswer(1);
                if (numPager == ViewPagerFragment.int_items - 1) {
                    returnMain(1);
                } else {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                }
            }
        });

    }

    /**
     * This is called on an existing instance purely as a factory: it returns a new SurveyFragment
     * and leaves the receiver untouched. Passing the data through setArguments lets the framework
     * recreate the page with the same question, id and index.
     */
    public Fragment newInstance(String pregunta, String id, int numPager) {
        SurveyFragment f = new SurveyFragment();
        Bundle args = new Bundle();
        args.putInt("numPager", numPager);
        args.putString("pregunta", pregunta);
        args.putString("id", id);
        f.setArguments(args);
        return f;
    }

    /**
     * MainActivity starts and the host activity finishes before the answer is handled; finish only
     * schedules teardown, so getActivity() is still usable below. With a connection, SurveyAnswers
     * receives the id from RealmActions.getIdSurvey() and this page's rating. Without one, only
     * the flag "1" is stored through DeviceVariable.
     */
    public void returnMain(int ans) {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        startActivity(intent);
        getActivity().finish();

        DeviceVariable variable = new DeviceVariable(getActivity());
        if (NoInternetConnection.isNetworkConnection(getActivity())) {
            RealmActions.SurveyAnswers(getActivity(), RealmActions.getIdSurvey(), ans);
        } else {
            variable.setSurveyAction("1");
        }
    }

    /**
     * Realm objects are bound to one thread, so the background transaction looks the row up again
     * through bgRealm. It takes the first RLMContentSurvey whose id equals this page's id. The
     * method returns before that write finishes.
     */
    public void putAnswer(int val) {
        Realm realm = FeriaPachucaApp.getInstance();

        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
                RLMContentSurvey survey = bgRealm
                        .where(RLMContentSurvey.class)
                        .equalTo("id", id).findFirst();
                survey.setAnswer(val);
            }
        });
    }
}
