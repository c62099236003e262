/*
 * Starts SplashActivity and SliderIntroActivity under Robolectric and checks which activity each
 * one leads to. Without a stored client the splash goes through the intro slides to sign-up, and
 * finishing the slides clears DataManager's first-launch flag. With a stored client the splash
 * goes straight to Main.
 */
package com.mx.calvafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.Button;

import com.mx.calvafen.model.DataManager;
import com.mx.calvafen.model.bean.Session;
import com.mx.calvafen.app.App;
import com.mx.calvafen.ui.intro.activity.SliderIntroActivity;
import com.mx.calvafen.ui.intro.activity.SplashActivity;
import com.mx.calvafen.ui.main.activity.MainActivity;
import com.mx.calvafen.ui.sigin.activity.SignUp1Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The splash timer, the intro slides and the first-launch flag. */
public class IntroTest extends AppTestBase {

    @Test
    public void newUserGoesFromSplashThroughTheSlidesToSignUp() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        SliderIntroActivity intro = follow(SliderIntroActivity.class);
        Button next = intro.findViewById(R.id.intro_next);
        assertEquals("Siguiente", next.getText().toString());
        // Two taps reach the last slide, where the button's label changes to "Comenzar"; a third
        // tap leaves the intro.
        click(intro, R.id.intro_next);
        click(intro, R.id.intro_next);
        assertEquals("Comenzar", next.getText().toString());
        click(intro, R.id.intro_next);
        follow(SignUp1Activity.class);
        assertFalse(App.getAppComponent().getDataManager().isFirstTimeLaunch());

        // The flag is kept: a second intro goes straight on to the sign-up.
        Robolectric.buildActivity(SliderIntroActivity.class).setup();
        follow(SignUp1Activity.class);
    }

    @Test
    public void storedSessionGoesFromSplashToMain() {
        // A session saved before the splash starts makes the splash open Main instead of the
        // intro.
        DataManager dataManager = App.getAppComponent().getDataManager();
        Session session = new Session();
        session.setId(1);
        session.setName("Ana");
        session.setToken("t");
        dataManager.saveClient(session);
        Robolectric.buildActivity(SplashActivity.class).setup();
        follow(MainActivity.class);
    }
}
