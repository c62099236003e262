/*
 * Walks SignUp1 to SignUp4, the permissions and terms screens and SignInActivity through their
 * views. At each step it checks toasts, field errors and the session row stored in Realm. The
 * helpers chain together: route types a phone on SignUp1 and follows to the screen the server's
 * answer opens, phoneAndCode adds the SMS step, profile fills SignUp4, and terms accepts the last
 * two screens. Google sign-in is driven by feeding back an activity result, and Facebook sign-in
 * by queuing a result before the button is clicked.
 */
package com.mx.calvafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.mx.calvafen.app.App;
import com.mx.calvafen.model.bean.realm.SessionRealm;
import com.mx.calvafen.ui.main.activity.MainActivity;
import com.mx.calvafen.ui.sigin.activity.GeolocalizacionActivity;
import com.mx.calvafen.ui.sigin.activity.SignInActivity;
import com.mx.calvafen.ui.sigin.activity.SignUp1Activity;
import com.mx.calvafen.ui.sigin.activity.SignUp2Activity;
import com.mx.calvafen.ui.sigin.activity.SignUp3Activity;
import com.mx.calvafen.ui.sigin.activity.SignUp4Activity;
import com.mx.calvafen.ui.sigin.activity.TermsAndConditionsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The sign-up steps, the terms and the sign-in, against the API stand-in. */
public class SignUpTest extends AppTestBase {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Opens a screen anew, dropping what earlier screens started (MainActivity's permission request). */
    private static <T extends Activity> T start(Class<T> screen) {
        // Drains every queued started-activity intent, so a later getNextStartedActivity call sees
        // only intents started by the new screen.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // dropped
        }
        // setup() takes the activity through create, start and resume and makes it visible, so it
        // is ready for typing and clicks.
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static SessionRealm session() {
        // Null when no session is stored, as the failed sign-in test asserts.
        return App.getAppComponent().getDataManager().getClient();
    }

    /** A phone typed on SignUp1 opens the screen of the step the server says is missing. */
    private static <T extends Activity> T route(String phone, Class<T> expected) {
        SignUp1Activity one = start(SignUp1Activity.class);
        type(one, R.id.numero_celular, phone);
        click(one, R.id.button_continuar);
        // A new phone leads to SignUp2, a phone partway through sign-up to its first missing step,
        // and a fully registered phone to SignInActivity.
        return follow(expected);
    }

    /** For a new phone: the SMS code, read as the user reads it, opens SignUp3. */
    private static SignUp3Activity phoneAndCode(String phone) {
        SignUp2Activity two = route(phone, SignUp2Activity.class);
        // Waiting for the toast makes sure the code has been sent before it is read back.
        waitForToast("Mensaje enviado");
        type(two, R.id.codigo, API.smsCodeFor(phone));
        click(two, R.id.button_continuar);
        return follow(SignUp3Activity.class);
    }

    /** A valid profile opens the permissions screen. */
    private static GeolocalizacionActivity profile(SignUp4Activity four, String name) {
        type(four, R.id.nombre, name);
        // Spinners are set by their shown text; 1990-02-28 is a real date, unlike the 1990-02-30
        // the first test uses to draw the date error.
        select(four, R.id.genero, "Femenino");
        select(four, R.id.sp_year, "1990");
        select(four, R.id.sp_month, "02");
        select(four, R.id.sp_date, "28");
        click(four, R.id.termina_registro);
        return follow(GeolocalizacionActivity.class);
    }

    /** On to the terms; accepting them signs in and opens MainActivity. */
    private static MainActivity terms(GeolocalizacionActivity geo) {
        click(geo, R.id.buttonAllowNotifications);
        TermsAndConditionsActivity terms = follow(TermsAndConditionsActivity.class);
        click(terms, R.id.buttonAllowConditions);
        return follow(MainActivity.class);
    }

    /** The user picks this account in the Google sign-in screen the activity opened. */
    private static void google(Activity activity, GoogleSignInAccount account) {
        click(activity, R.id.login_google_button);
        // This is the Google sign-in intent the click started. Its result is fed back below as if
        // the user had chosen the account.
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, account.toResultIntent());
    }

    private static void facebook(Activity activity, String uid) {
        // The result is queued before the click, so the login the click starts finishes with this
        // uid and a token built from it.
        LoginManager.setNextResult(new LoginResult(uid, "fb-token-" + uid));
        click(activity, R.id.fb);
    }

    private static void cancelFacebook(Activity activity) {
        // A cancelled login is queued; the screen answers with the "Cancelar" toast and stays open
        // for the next try.
        LoginManager.setNextCancel();
        click(activity, R.id.fb);
        waitForToast("Cancelar");
    }

    @Test
    public void newPhoneSignsUpByEmailThroughEveryStepThenSignsInAgain() {
        String phone = newPhone();
        SignUp1Activity one = start(SignUp1Activity.class);
        // Five digits are rejected with the ten-digit toast, and the screen stays on SignUp1.
        type(one, R.id.numero_celular, "55123");
        click(one, R.id.button_continuar);
        waitForToast("Ingresa tu numero celular a 10 digitos");
        type(one, R.id.numero_celular, phone);
        click(one, R.id.button_continuar);

        SignUp2Activity two = follow(SignUp2Activity.class);
        waitForToast("Mensaje enviado");
        // Continuing with an empty code only draws a toast.
        click(two, R.id.button_continuar);
        waitForToast("Ingresa el codigo para continuar.");
        String code = API.smsCodeFor(phone);
        // Types whichever of 0000 and 1111 is not the sent code, so the wrong-code case never hits
        // the real code by chance: a sent "0000" gets "1111".
        type(two, R.id.codigo, code.equals("0000") ? "1111" : "0000");
        click(two, R.id.button_continuar);
        waitForToast("Pin inválido");
        type(two, R.id.codigo, code);
        click(two, R.id.button_continuar);

        SignUp3Activity three = follow(SignUp3Activity.class);
        type(three, R.id.email, "ana-" + phone + "@mail.example");
        // A password of only spaces sets an error on the field instead of moving on.
        type(three, R.id.password, "   ");
        click(three, R.id.button_signup_email);
        assertNotNull(((EditText) three.findViewById(R.id.password)).getError());
        type(three, R.id.password, "clave1");
        click(three, R.id.button_signup_email);

        SignUp4Activity four = follow(SignUp4Activity.class);
        // Until the terms are accepted the stored session holds only the password.
        assertEquals("clave1", session().getPassword());
        assertNull(session().getToken());
        select(four, R.id.sp_year, "1990");
        select(four, R.id.sp_month, "02");
        // February 30 does not exist, so the date toast shows and SignUp4 stays open for the valid
        // profile below.
        select(four, R.id.sp_date, "30");
        click(four, R.id.termina_registro);
        waitForToast("La fecha de nacimiento no es valida.");
        MainActivity main = terms(profile(four, "Ana López"));
        assertEquals("Ana López", drawerName(main));
        // After the terms, the session holds a token and no password, the reverse of its state
        // before them.
        assertNotNull(session().getToken());
        assertNull(session().getPassword());

        clearLocalStore();
        SignInActivity signIn = start(SignInActivity.class);
        type(signIn, R.id.celular, phone);
        type(signIn, R.id.password, "clave1");
        click(signIn, R.id.signInButton);
        main = follow(MainActivity.class);
        assertEquals("Ana López", drawerName(main));
        assertEquals("Ana López", session().getName());
    }

    @Test
    public void signUp1RoutesEachMissingStepAndFacebookSignsUpAndIn() {
        // The Facebook uid is built from the phone, so each run uses a uid of its own.
        String phone = newPhone(), uid = "fb-" + phone;
        phoneAndCode(phone);
        // Routing the same phone again after the SMS step lands on SignUp3, the first step still
        // missing.
        SignUp3Activity three = route(phone, SignUp3Activity.class);
        // The cancelled login comes first, so the real Facebook login below runs on a screen that
        // has already handled a cancel.
        cancelFacebook(three);
        facebook(three, uid);
        follow(SignUp4Activity.class);
        assertEquals(uid, session().getSocialNetworkUid());
        // Each route call re-enters at SignUp1 and jumps to the next missing screen: SignUp4 for
        // the profile, then GeolocalizacionActivity for the terms.
        profile(route(phone, SignUp4Activity.class), "Beto");
        assertEquals("Beto", drawerName(terms(route(phone, GeolocalizacionActivity.class))));
        assertNotNull(session().getToken());

        // With every step done, SignUp1 sends the phone to SignInActivity with the
        // already-registered toast.
        SignInActivity signIn = route(phone, SignInActivity.class);
        waitForToast("CLIENTE YA REGISTRADO. Por favor inicia sesión.");
        clearLocalStore();
        cancelFacebook(signIn);
        // The uid used at sign-up now signs in and opens MainActivity under the profile name.
        facebook(signIn, uid);
        assertEquals("Beto", drawerName(follow(MainActivity.class)));
        assertEquals("Beto", session().getName());
    }

    @Test
    public void googleSignsUpAndSignsIn() {
        String phone = newPhone();
        // One account object serves both sign-up and sign-in, so both send the same id, built from
        // the phone.
        GoogleSignInAccount account = new GoogleSignInAccount("g-" + phone, "google-id-token");
        // On SignUp3, reached by phoneAndCode, the Google button takes the place of the email or
        // Facebook login step.
        google(phoneAndCode(phone), account);
        assertEquals("Gil", drawerName(terms(profile(follow(SignUp4Activity.class), "Gil"))));

        clearLocalStore();
        SignInActivity signIn = start(SignInActivity.class);
        google(signIn, account);
        assertEquals("Gil", drawerName(follow(MainActivity.class)));
        assertNotNull(session().getToken());
    }

    @Test
    public void signInAnswers401WithItsMessagesAndStoresNothing() {
        SignInActivity signIn = start(SignInActivity.class);
        // Both credentials are unknown: the phone gets the wrong-credentials toast, and the
        // Facebook uid gets the not-registered toast.
        type(signIn, R.id.celular, newPhone());
        type(signIn, R.id.password, "nope");
        click(signIn, R.id.signInButton);
        waitForToast("Usuario o contraseña incorrectos.");
        facebook(signIn, "fb-nobody");
        waitForToast("Parece que no te has registrado, regresa a la pantalla anterior y completa tu registro.");
        // Neither failure leaves a session row behind.
        assertNull(session());
    }
}
