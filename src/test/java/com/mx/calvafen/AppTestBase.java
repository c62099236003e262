package com.mx.calvafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.mx.calvafen.model.bean.realm.PictureRealm;
import com.mx.calvafen.model.bean.realm.SessionRealm;

import apistandin.ApiServer;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app under Robolectric against the API stand-in on loopback, which the app reaches
 * through its calvafen.api.url setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final ApiServer API = startApi();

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
}
