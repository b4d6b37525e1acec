/*
 * Shows the fair's information screen and wires each icon, section and link to one of four
 * actions: opening a URL in a browser, showing a prices, hours or safety dialog, opening
 * AboutPictureActivity with choice "1" or "2", or launching map navigation. Views are looked up
 * once in onCreate and given anonymous click listeners that call these helpers. Leaving for the
 * picture screen or back to MainActivity starts the next activity and then finishes this one, so
 * this screen is not kept on the back stack.
 */
package fp.ebento.ebentofp.About;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import fp.ebento.ebentofp.Main.MainActivity;
import fp.ebento.ebentofp.R;

public class AboutActivity extends AppCompatActivity {
    ImageButton face,twitter,insta,web;
    View precios,horarios,venta,reina,personajes,seguridad,direccion;
    TextView apprendia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        face=(ImageButton) findViewById(R.id.imageFace);
        twitter=(ImageButton) findViewById(R.id.imageTwitter);
        insta=(ImageButton) findViewById(R.id.imageInsta);
        web=(ImageButton) findViewById(R.id.imageWeb);

        precios=findViewById(R.id.viewPrecios);
        horarios=findViewById(R.id.viewHorarios);
        venta=findViewById(R.id.viewVenta);
        reina=findViewById(R.id.viewreina);
        personajes=findViewById(R.id.viewPersonajes);
        seguridad=findViewById(R.id.viewSeguridad);
        direccion=findViewById(R.id.viewDireccion);

        apprendia=(TextView) findViewById(R.id.aprenddia);
        face.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBrowser("https://www.facebook.com/ExampleFair");
            }
        });
        twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBrowser("https://twitter.com/ExampleFair");
            }
        });
        insta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBrowser("https://www.instagram.com/examplefair");
            }
        });
        web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBrowser("http://www.fair.example");
            }
        });
        // Prices, hours and safety all reuse openDialog, and only the title string picks which
        // layout the dialog shows.
        precios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDialog("Precios");
            }
        });
        horarios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDialog("Horarios");
            }
        });
        venta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBrowser("https://tickets.example/entradas/es/entradas_example-fair");
            }
        });
        // The queen and characters sections open the same picture screen and are told apart only
        // by the "1" or "2" extra that AboutPictureActivity checks.
        reina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPicture("1");
            }
        });
        personajes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPicture("2");
            }
        });
        seguridad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDialog("Seguridad");
            }
        });
        direccion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                comoLlegar();
            }
        });
        apprendia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBrowser("https://studio.example");
            }
        });
    }

    /**
     * Back always starts a new MainActivity instead of returning to the previous entry, and
     * finishes this screen so it is not left underneath.
     */
    @Override
    public void onBackPressed(){
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        this.finish();
    }

    /**
     * Because this activity finishes here, AboutPictureActivity has to restart AboutActivity
     * itself on back, which its onBackPressed does.
     */
    public void openPicture(String opcion){
        Intent intent = new Intent(this, AboutPictureActivity.class);
        intent.putExtra("opcion",opcion);
        startActivity(intent);
        this.finish();
    }

    /**
     * Uses ACTION_VIEW with the browsable category so only apps that open web links match; with no
     * such app installed, startActivity throws ActivityNotFoundException.
     */
    public  void openBrowser(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.addCategory(Intent.CATEGORY_BROWSABLE);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    public  void comoLlegar() {
        // Requests turn-by-turn navigation to a fixed query and restricts the intent to the Google
        // Maps package; if that app is not installed, no activity matches and startActivity throws
        // ActivityNotFoundException.
        Uri gmmIntentUri = Uri.parse("google.navigation:q= Feria+ Pachuca");
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");
        startActivity(mapIntent);
    }

    /**
     * Matches titles by substring in a fixed order: "Precios" is tested first, then "Horarios",
     * and every other title, such as "Seguridad", falls through to the safety layout. A new Dialog
     * is built on each call.
     */
    public void openDialog(String title){
        Dialog dialog = new Dialog(this);
        if(title.contains("Precios"))
            dialog.setContentView(R.layout.frame_precios);
        else if(title.contains("Horarios"))
            dialog.setContentView(R.layout.frame_horarios);
        else
            dialog.setContentView(R.layout.frame_seguridad);
        dialog.show();
    }
}
