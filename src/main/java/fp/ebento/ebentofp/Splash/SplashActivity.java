package fp.ebento.ebentofp.Splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import fp.ebento.ebentofp.Main.MainActivity;
import fp.ebento.ebentofp.POJO.RetrofitActions;
import fp.ebento.ebentofp.PubliClass.NoInternetConnection;

/**
 * Launcher: online it downloads the survey and the schedule, and getContent opens MainActivity
 * when the schedule call ends; offline it opens MainActivity at once with the stored data.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (NoInternetConnection.isNetworkConnection(this)) {
            // The survey download is not waited for; only getContent goes on to MainActivity. The
            // survey may therefore be stored after the main screen opens.
            RetrofitActions.getSurvey(this);
            RetrofitActions.getContent(this, this);
        } else {
            startActivity(new Intent(this, MainActivity.class));
            // finish keeps the splash out of the back stack.
            finish();
        }
    }
}
