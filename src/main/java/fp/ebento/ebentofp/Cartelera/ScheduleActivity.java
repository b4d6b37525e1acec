/*
 * Hosts the daily schedule. Each day change replaces the container with a new CarteleraFragment
 * and stores the day string that the fragment reads back through getMyData. It starts on the
 * current day, and the refresh button returns to it. Either date button opens a picker limited to
 * a fixed range, and the picked day becomes both the new day shown and the button label. Back
 * opens MainActivity and finishes this activity.
 */
package fp.ebento.ebentofp.Cartelera;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import fp.ebento.ebentofp.Main.MainActivity;
import fp.ebento.ebentofp.PubliClass.Fechas;
import fp.ebento.ebentofp.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ScheduleActivity extends AppCompatActivity{
    FragmentManager mFragmentManager;
    FragmentTransaction mFragmentTransaction;
    ImageButton refresh;
    Button hoy;
    ImageButton siguiente;
    String fecha;
    String send;


    private Date date;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);
        refresh=  (ImageButton) findViewById(R.id.btnRefreshCartelera);
        hoy=  (Button) findViewById(R.id.btnHoy);
        siguiente=  (ImageButton) findViewById(R.id.btnSiguiente);

        initFragments(Fechas.fechaActual());
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initFragments(Fechas.fechaActual());
                // Puts the button label back to the "today" text after a picked date had replaced
                // it.
                hoy.setText(getString(R.string.hoy));
            }
        });

        hoy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showcalendar();
            }
        });

        siguiente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showcalendar();
            }
        });
    }



    public void showcalendar(){
        Calendar now = Calendar.getInstance();
        Calendar fechaMin = Calendar.getInstance();
        Calendar fechaMax = Calendar.getInstance();
        DatePickerDialog d = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
                Calendar checkedCalendar = Calendar.getInstance();
                // Only year, month and day are set, and the time of day stays as returned by
                // getInstance. Fechas.DateStringSimple then reduces the date to the same form
                // getList compares against.
                checkedCalendar.set(year,monthOfYear,dayOfMonth);
                date = checkedCalendar.getTime();
                fecha = checkedCalendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG_FORMAT, new Locale("es", "ES"))+" "+checkedCalendar.get(Calendar.DAY_OF_MONTH)+" de "+checkedCalendar.getDisplayName(Calendar.MONTH, Calendar.LONG_FORMAT, new Locale("es", "ES"));
                hoy.setText(fecha);
                String comparar=Fechas.DateStringSimple(date);
                initFragments(comparar);
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        // The picker only allows dates between these fixed bounds, and its initial selection is
        // today.
        fechaMin.set(2016,Calendar.SEPTEMBER,29);

        fechaMax.set(2016,Calendar.OCTOBER,23);
        d.vibrate(true);

        d.setAccentColor(getResources().getColor(R.color.red));
        d.setMinDate(fechaMin);
        d.setMaxDate(fechaMax);
        d.show(getFragmentManager(),ScheduleActivity.this.getClass().getName());
    }

@Override
    public void onBackPressed() {
        // Back starts MainActivity explicitly and finishes this activity, instead of relying on
        // the default back behaviour.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    public void initFragments(String date) {
        mFragmentManager = getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();
        // A new fragment is created each time rather than updating the current one, so its
        // onCreateView loads the list again for the new day.
        mFragmentTransaction
                .replace(R.id.containerView, new CarteleraFragment())
                .commit();
        // commit is asynchronous, so send is assigned before the new fragment's onCreateView calls
        // getMyData, even though this line follows the commit.
        send= date;
    }

    /**
     * Returns the last day passed to initFragments, or null before its first call.
     */
    public String getMyData(){
        return send;
    }
}
