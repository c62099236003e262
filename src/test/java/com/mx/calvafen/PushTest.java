package com.mx.calvafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mx.calvafen.app.App;
import com.mx.calvafen.model.bean.Session;
import com.mx.calvafen.services.MiFirebaseInstanceIdService;
import com.mx.calvafen.services.MyFirebaseMessagingService;
import com.mx.calvafen.ui.main.activity.MainActivity;
import com.mx.calvafen.ui.sigin.activity.SignInActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J18: the token refresh reaches the sign-in; a message reaches Main's dialog by broadcast and by the notification. */
public class PushTest extends AppTestBase {

    @Test
    public void refreshedTokenIsStoredAndSentAtSignIn() throws Exception {
        String phone = "5518181818";
        register(phone, "clave18");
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
    public void broadcastMessagesShowInResumedMainsDialog() throws Exception {
        signedIn("5518181819");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MyFirebaseMessagingService fcm = service();
        fcm.onMessageReceived(message("Doble puntos hoy", null));
        assertEquals("Doble puntos hoy", dialogText(main.get()));
        fcm.onMessageReceived(message("Nueva sucursal", null));
        assertEquals("Nueva sucursal", dialogText(main.get()));
        main.pause();   // its receiver would outlive the test in the shared LocalBroadcastManager
    }

    @Test
    public void tappingTheNotificationOpensMainWithItsMessage() throws Exception {
        signedIn("5518181820");
        MyFirebaseMessagingService fcm = service();
        // The data's "contents" is the message; without it, the body is.
        assertEquals("Cupón de 2x1", tapAfter(fcm, message("Tienes un cupón", "Cupón de 2x1")));
        assertEquals("Nueva sucursal", tapAfter(fcm, message("Nueva sucursal", null)));
    }

    private static String tapAfter(MyFirebaseMessagingService fcm, RemoteMessage m) {
        fcm.onMessageReceived(m);
        shadowOf(Looper.getMainLooper()).idle();   // the broadcast goes by first: only the tap may show it below
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(0);
        assertEquals("default", n.getChannelId());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        return dialogText(Robolectric.buildActivity(MainActivity.class, tap).setup().get());
    }

    /** The text of the message dialog last shown, which must be main's. */
    private static String dialogText(Activity main) {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertSame(main, ((ContextWrapper) dialog.getContext()).getBaseContext());
        return ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString();
    }

    private static MyFirebaseMessagingService service() {
        return Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    private static RemoteMessage message(String body, String contents) {
        return new RemoteMessage("sender", new RemoteMessage.Notification("Calvafen", body),
                contents == null ? null : Collections.singletonMap("contents", contents));
    }

    /** Registers the phone and keeps the session the API hands out, as a sign-in would. */
    private static void signedIn(String phone) throws Exception {
        register(phone, "clave18");
        JsonObject session = new JsonParser().parse(call("POST", "authenticate", "{\"data\":{\"phone\":\""
                + phone + "\",\"password\":\"clave18\"}}")).getAsJsonObject().getAsJsonObject("session");
        App.getAppComponent().getDataManager().saveClient(new Gson().fromJson(session, Session.class));
    }

    /** Registers the phone through the API stand-in's sign-up endpoints. */
    private static void register(String phone, String password) throws Exception {
        call("GET", "create_client/validate?phone=" + phone, null);
        call("POST", "create_client/send_text?phone=" + phone, null);
        String p = "{\"phone\":\"" + phone + "\"";
        call("POST", "create_client/confirm_number", p + ",\"code\":\"" + API.smsCodeFor(phone) + "\"}");
        call("POST", "create_client/add_email_login", p + ",\"login\":{\"email\":\"" + phone + "@mail.example\","
                + "\"password\":\"" + password + "\",\"password_confirmation\":\"" + password + "\"}}");
        call("POST", "create_client/complete_profile", p + ",\"login\":{\"name\":\"Ana\","
                + "\"birthday\":\"1990-01-01\",\"gender\":\"F\"}}");
        call("POST", "create_client/accept_terms_and_conditions", p + "}");
    }

    private static String call(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(API.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        if (json != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(path, 200, c.getResponseCode());
        Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A");
        String body = in.next();
        in.close();
        return body;
    }
}
