/*
 * Shows one picture with its description, chosen by the "opcion" string extra that AboutActivity
 * sends, and returns to a fresh AboutActivity on back.
 */
package fp.ebento.ebentofp.About;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import fp.ebento.ebentofp.R;

public class AboutPictureActivity extends AppCompatActivity {
    TextView content;
    ImageView image;
    String opcion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_picture);

        Intent intent = getIntent();
        opcion = intent.getStringExtra("opcion");
        content=(TextView) findViewById(R.id.txtAboutPicture);
        image=(ImageView) findViewById(R.id.imageAboutPicture);
        // Only the exact value "1" selects the queen text and image; "2" or any other non-null
        // value selects the characters content.
        if (opcion.equals("1")){
            content.setText(getString(R.string.content_reina));
            image.setImageResource(R.drawable.reina);
        }else{
            content.setText(getString(R.string.content_personajes));
            image.setImageResource(R.drawable.personajes);
        }
    }

    /**
     * Restarts AboutActivity because it finished itself before opening this screen, then finishes
     * this one.
     */
    @Override
    public void onBackPressed(){
        Intent intent = new Intent(this, AboutActivity.class);
        startActivity(intent);
        this.finish();
    }
}
