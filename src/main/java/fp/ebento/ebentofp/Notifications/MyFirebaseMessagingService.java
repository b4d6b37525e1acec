/*
 * Firebase Cloud Messaging messages that carry a notification part become a system notification,
 * and tapping it opens the splash screen. onMessageReceived logs the sender and body and drops
 * data-only messages. handleMessage passes the title and body to sendNotification, which builds an
 * auto-cancelling notification with the default sound, vibration and a light.
 */
package fp.ebento.ebentofp.Notifications;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import fp.ebento.ebentofp.R;
import fp.ebento.ebentofp.Splash.SplashActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FCMMessagingService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d(TAG, "From: " +remoteMessage.getFrom());
        // A data-only message has no notification part to show.
        if (remoteMessage.getNotification() == null) {
            return;
        }
        Log.d(TAG, "Notification Message Body: " + remoteMessage.getNotification().getBody());

        handleMessage(remoteMessage);
    }

    private void handleMessage(RemoteMessage remoteMessage) {
        sendNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
    }

    private void sendNotification(String title, String messageBody) {

        Intent intent = new Intent(this, SplashActivity.class);
        // If SplashActivity is already in the task, the activities above it are cleared instead of
        // stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this pending intent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mbuilder = new NotificationCompat.Builder(this);

        mbuilder.setAutoCancel(true);
        mbuilder.setContentTitle(title);
        mbuilder.setContentText(messageBody);
        mbuilder.setSmallIcon(getNotificationIcon());
        mbuilder.setSound(defaultSound);
        // The first value is the delay before vibrating: wait 1000 ms, vibrate 500 ms, then an off
        // period of 1000 ms.
        mbuilder.setVibrate(new long[]{1000,500,1000});
        // The red light is on for 300 ms and off for 200 ms.
        mbuilder.setLights(Color.RED, 300, 200);
        mbuilder.setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // With a fixed id of 0, each new notification replaces the one before it instead of adding
        // another.
        notificationManager.notify(0, mbuilder.build());
    }

    private int getNotificationIcon() {
        // From Lollipop (API 21) on, the ferris_wheel drawable is used; older versions fall back
        // to the launcher icon.
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.ferris_wheel : R.mipmap.ic_launcher;
    }
}
