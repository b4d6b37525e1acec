/*
 * Robolectric test that feeds MyFirebaseMessagingService two messages and reads the resulting
 * notifications from the NotificationManager's shadow.
 */
package fp.ebento.ebentofp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import fp.ebento.ebentofp.Notifications.MyFirebaseMessagingService;
import fp.ebento.ebentofp.Splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Test
    public void aMessageBecomesANotificationThatOpensTheSplash() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // A message on a topic with a title and a body; those two become the notification's title
        // and text.
        service.onMessageReceived(new RemoteMessage("/topics/102", "El gran teatro", "Empieza en una hora"));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is expected under id 0.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("El gran teatro", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Empieza en una hora", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Tapping it must open SplashActivity, so a notification starts the app from its launcher
        // screen.
        assertEquals(SplashActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // A message with no title or body must not add a second notification; the count stays at
        // 1.
        service.onMessageReceived(new RemoteMessage("/topics/102"));
        assertEquals(1, shadowOf(manager).size());
    }
}
