package com.mx.calvafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mx.calvafen.app.App;
import com.mx.calvafen.model.bean.Session;
import com.mx.calvafen.model.bean.realm.PictureRealm;
import com.mx.calvafen.model.bean.realm.SessionRealm;
import com.mx.calvafen.ui.main.activity.MainActivity;

import apistandin.ApiServer;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs the app under Robolectric against the API stand-in on loopback, which the app reaches
 * through its calvafen.api.url setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final ApiServer API = startApi();

    /** The HTTP status of the last {@link #call}. */
    protected static int status;

    private static int phones;

    private static ApiServer startApi() {
        ApiServer server = ApiServer.start(0);
        System.setProperty("calvafen.api.url", server.baseUrl());
        return server;
    }

    /** The Realm store outlives one test's App, so each test starts with no session or picture. */
    @Before
    public void clearLocalStore() {
        Realm realm = Realm.getInstance(new RealmConfiguration.Builder().name("calvafen.realm").build());
        realm.beginTransaction();
        realm.delete(SessionRealm.class);
        realm.delete(PictureRealm.class);
        realm.commitTransaction();
    }

    /** Lets the main looper and the app's background requests run until cond holds. */
    protected static void waitFor(String what, Callable<Boolean> cond) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (cond.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting for " + what);
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the app starts an activity, checks which, and starts it as the system would. */
    protected static <T extends Activity> T follow(final Class<T> expected) {
        final Intent[] started = new Intent[1];
        waitFor("start of " + expected.getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return started[0] != null;
            }
        });
        assertNotNull(started[0].getComponent());
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    protected static void waitForToast(final String text) {
        waitFor("toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Selects the first row of the spinner that shows this text. */
    protected static void select(Activity activity, int id, String item) {
        Spinner spinner = activity.findViewById(id);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                spinner.setSelection(i);
                return;
            }
        }
        fail("no item " + item);
    }

    /** Pulls the layout to refresh: its spinner shows and its listener is called, as the gesture does. */
    protected static void pullToRefresh(SwipeRefreshLayout swipe) {
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
    }

    /** The user's name in the header of Main's drawer. */
    protected static String drawerName(MainActivity main) {
        return text(((NavigationView) main.findViewById(R.id.navigation)).getHeaderView(0), R.id.username);
    }

    /** Picks an item of Main's drawer menu (the drawer itself is animated, so it is left alone). */
    protected static void open(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.navigation)).getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Fragment fragment(MainActivity main, Class<? extends Fragment> type) {
        return main.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    /** The text of the message dialog last shown, which must be main's. */
    protected static String dialogText(Activity main) {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertSame(main, ((ContextWrapper) dialog.getContext()).getBaseContext());
        return text(dialog.getWindow().getDecorView(), R.id.dialog_message);
    }

    /** A phone number no other test of the run has used. */
    protected static String newPhone() {
        return "55505" + String.format(Locale.US, "%05d", ++phones);
    }

    /**
     * One request to the API stand-in, its status kept in {@link #status}; single quotes in the body stand for
     * double quotes.
     */
    protected static JsonObject call(String method, String path, String body, String token) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(API.baseUrl() + path).openConnection();
            connection.setRequestMethod(method);
            if (token != null) connection.setRequestProperty("Authorization", " Token token=" + token);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                OutputStream out = connection.getOutputStream();
                out.write(body.replace('\'', '"').getBytes("UTF-8"));
                out.close();
            }
            status = connection.getResponseCode();
            return new JsonParser().parse(new InputStreamReader(status < 400 ? connection.getInputStream() : connection.getErrorStream(), "UTF-8"))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Takes the phone through the stand-in's sign-up steps, each answered 200: code, email login, profile (this
     * name, "Femenino", born 1990-04-07) and terms.
     */
    protected static void register(String phone, String name, String password) {
        String phoneField = "{'phone':'" + phone + "'";
        step("GET", "create_client/validate?phone=" + phone, null);
        step("POST", "create_client/send_text?phone=" + phone, null);
        step("POST", "create_client/confirm_number", phoneField + ",'code':'" + API.smsCodeFor(phone) + "'}");
        step("POST", "create_client/add_email_login", phoneField + ",'login':{'email':'" + phone + "@mail.example','password':'"
                + password + "','password_confirmation':'" + password + "'}}");
        step("POST", "create_client/complete_profile", phoneField + ",'login':{'name':'" + name
                + "','birthday':'1990-04-07','gender':'Femenino'}}");
        step("POST", "create_client/accept_terms_and_conditions", phoneField + "}");
    }

    private static void step(String method, String path, String body) {
        call(method, path, body, null);
        assertEquals(path, 200, status);
    }

    /** Registers a new phone under this name and stores the session authenticate hands out, as SignInPresenter does. */
    protected static Session signIn(String name) {
        String phone = newPhone();
        register(phone, name, "clave123");
        JsonObject answer = call("POST", "authenticate", "{'data':{'phone':'" + phone + "','password':'clave123'}}", null);
        assertEquals(200, status);
        Session session = new Gson().fromJson(answer.get("session"), Session.class);
        App.getAppComponent().getDataManager().saveClient(session);
        return session;
    }

    /** The employee redeems the offer for the session's client. */
    protected static void redeem(Session session, int offer, int employee) {
        call("POST", "redemptions", "{'data':{'customer_id':" + session.getId() + ",'employee_number':" + employee
                + ",'offer_id':" + offer + "}}", session.getToken());
        assertEquals(200, status);
    }
}
