/*
 * Drives the Firebase services by hand under Robolectric. One test refreshes the token, signs in
 * through the UI and checks the device token the server recorded for the phone. The others check
 * that received messages reach MainActivity's dialog, either while Main is resumed or by replaying
 * the posted notification's tap into a new MainActivity. The helpers create the messaging service
 * and build messages with a fixed sender and title.
 */
package com.mx.calvafen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.mx.calvafen.services.MiFirebaseInstanceIdService;
import com.mx.calvafen.services.MyFirebaseMessagingService;
import com.mx.calvafen.ui.main.activity.MainActivity;
import com.mx.calvafen.ui.sigin.activity.SignInActivity;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The token refresh reaches the sign-in; a message reaches Main's dialog by broadcast and by the notification. */
public class PushTest extends AppTestBase {

    @Test
    public void refreshedTokenIsStoredAndSentAtSignIn() {
        String phone = newPhone();
        register(phone, "Ana", "clave18");
        // The token is set before onTokenRefresh runs, and the sign-in comes after it, so the
        // sign-in request can carry it.
        FirebaseInstanceId.setToken("token-18");
        Robolectric.buildService(MiFirebaseInstanceIdService.class).create().get().onTokenRefresh();
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((EditText) signIn.findViewById(R.id.celular)).setText(phone);
        ((EditText) signIn.findViewById(R.id.password)).setText("clave18");
        click(signIn, R.id.signInButton);
        follow(MainActivity.class);
        assertEquals("token-18", API.deviceTokenFor(phone));
    }

    @Test
    public void broadcastMessagesShowInResumedMainsDialog() {
        signIn("Ana");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MyFirebaseMessagingService fcm = service();
        // Both messages arrive while Main stays resumed, and each replaces the text the dialog
        // showed before.
        fcm.onMessageReceived(message("Doble puntos hoy", null));
        assertEquals("Doble puntos hoy", dialogText(main.get()));
        fcm.onMessageReceived(message("Nueva sucursal", null));
        assertEquals("Nueva sucursal", dialogText(main.get()));
        main.pause();   // its receiver would outlive the test in the shared LocalBroadcastManager
    }

    @Test
    public void tappingTheNotificationOpensMainWithItsMessage() {
        signIn("Ana");
        MyFirebaseMessagingService fcm = service();
        // The data's "contents" is the message; without it, the body is.
        assertEquals("Cupón de 2x1", tapAfter(fcm, message("Tienes un cupón", "Cupón de 2x1")));
        assertEquals("Nueva sucursal", tapAfter(fcm, message("Nueva sucursal", null)));
    }

    /**
     * Posts the message, opens a fresh MainActivity with the Intent saved in the content
     * PendingIntent of notification id 0, and returns the text its dialog shows.
     */
    private static String tapAfter(MyFirebaseMessagingService fcm, RemoteMessage message) {
        fcm.onMessageReceived(message);
        // Idling the main looper delivers the broadcast now. Because no MainActivity is resumed at
        // that point, only the tapped one below can show the text.
        shadowOf(Looper.getMainLooper()).idle();   // the broadcast goes by first: only the tap may show it below
        NotificationManager notificationManager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Both calls read id 0, so each message must be posted under that id, replacing the
        // earlier notification.
        Notification notification = shadowOf(notificationManager).getNotification(0);
        // The notification must name the "default" channel.
        assertEquals("default", notification.getChannelId());
        // getSavedIntent returns the Intent wrapped by the PendingIntent, so the tap is replayed
        // without a real click.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        return dialogText(Robolectric.buildActivity(MainActivity.class, tap).setup().get());
    }

    private static MyFirebaseMessagingService service() {
        return Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    private static RemoteMessage message(String body, String contents) {
        // A null contents leaves the data map null rather than an empty map.
        return new RemoteMessage("sender", new RemoteMessage.Notification("Calvafen", body),
                contents == null ? null : Collections.singletonMap("contents", contents));
    }
}
