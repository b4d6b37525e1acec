/*
 * Builds the main screen: each button either swaps a fragment into containerMain or starts another
 * screen and finishes this one. On first creation only, the attractions fragment is placed; on a
 * recreate the fragment manager restores whatever was showing. A DeviceVariable store holds two
 * values read here. One is the day the theatre alert was last shown, which keeps the alert to one
 * showing per day. The other is the survey action, which hides the survey button and, when it is
 * "1" and the network is up, makes the stored answers get sent.
 */
package fp.ebento.ebentofp.Main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import fp.ebento.ebentofp.About.AboutActivity;
import fp.ebento.ebentofp.Atracciones.AtractionsFragment;
import fp.ebento.ebentofp.Cartelera.ScheduleActivity;
import fp.ebento.ebentofp.Encuesta.ViewPagerFragment;
import fp.ebento.ebentofp.Estacionamiento.MapsActivity;
import fp.ebento.ebentofp.Pabellon.PabellonFragment;
import fp.ebento.ebentofp.PubliClass.Fechas;
import fp.ebento.ebentofp.PubliClass.NoInternetConnection;
import fp.ebento.ebentofp.R;
import fp.ebento.ebentofp.Realm.RealmActions;
import fp.ebento.ebentofp.Storage.DeviceVariable;

/**
 * Main screen: one button per section, the attractions shown first in the container, today's
 * theatre alert once a day, and survey answers kept offline sent once a connection is back.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        DeviceVariable variable = new DeviceVariable(this);

        findViewById(R.id.btnCartelera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(ScheduleActivity.class);
            }
        });
        findViewById(R.id.btnAtracciones).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFragment(new AtractionsFragment());
            }
        });
        findViewById(R.id.btnPabellones).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFragment(new PabellonFragment());
            }
        });
        View encuesta = findViewById(R.id.btnEncuesta);
        // Visible only when a survey is stored and no survey action has been recorded; any
        // recorded value, such as "2" in the tests, hides it.
        encuesta.setVisibility(RealmActions.existSurvey() && variable.getSurveyAction() == null ? View.VISIBLE : View.GONE);
        encuesta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFragment(new ViewPagerFragment());
            }
        });
        findViewById(R.id.btnEstacionamiento).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(MapsActivity.class);
            }
        });
        findViewById(R.id.btnAcerca).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(AboutActivity.class);
            }
        });

        // A non-null bundle means a recreate, where the restored fragment must stay; replacing it
        // here would throw away what the user had opened.
        if (savedInstanceState == null) {
            showFragment(new AtractionsFragment());
        }
        // Both sides are "yyyy-MM-dd" text, so a stored value equal to today skips the dialog.
        // Saving today's date right after showing it means a second create on the same day shows
        // nothing. The tag is the class name, which is how the tests find the dialog.
        if (RealmActions.existSchedule() && !Fechas.fechaActual().equals(variable.getAlertMain())) {
            new FragmentDialog().show(getFragmentManager(), FragmentDialog.class.getName());
            variable.setAlertMain(Fechas.fechaActual());
        }
        // Comparing from the literal side keeps a null action from throwing; answers are only sent
        // when both the action is "1" and a connection exists.
        if ("1".equals(variable.getSurveyAction()) && NoInternetConnection.isNetworkConnection(this)) {
            RealmActions.SurveyAnswers(this, RealmActions.getIdSurvey(), 0);
        }
    }

    private void showFragment(Fragment fragment) {
        // Replace removes any fragment already in containerMain, so only one section is shown at a
        // time; the commit runs later on the main thread, not at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.containerMain, fragment).commit();
    }

    /**
     * The opened screens come back through a new MainActivity, so this one finishes.
     */
    private void openActivity(Class<?> activity) {
        startActivity(new Intent(this, activity));
        finish();
    }
}
