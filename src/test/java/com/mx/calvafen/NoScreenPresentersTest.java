/*
 * Builds SignUpPresenter and TakePicturePresenter straight from their Dagger factories, with no
 * members injected and a DataManager read from the app component. Each test attaches a proxy view
 * that logs every call, calls one presenter method, and then polls with waitFor. The poll ends
 * when the expected view call appears in the log, or when the server's transaction history shows
 * the result.
 */
package com.mx.calvafen;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.mx.calvafen.app.App;
import com.mx.calvafen.base.contract.inicio.TakePictureContract;
import com.mx.calvafen.base.contract.signin.SignUpContract;
import com.mx.calvafen.model.DataManager;
import com.mx.calvafen.model.bean.Client;
import com.mx.calvafen.model.bean.Session;
import com.mx.calvafen.presenter.inicio.TakePicturePresenter;
import com.mx.calvafen.presenter.inicio.TakePicturePresenter_Factory;
import com.mx.calvafen.presenter.signin.SignUpPresenter;
import com.mx.calvafen.presenter.signin.SignUpPresenter_Factory;

import dagger.internal.MembersInjectors;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Provider;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Test;

/** The presenters no screen uses, built by their factories, reach the server through DataManager. */
public class NoScreenPresentersTest extends AppTestBase {

    private final List<String> calls = new ArrayList<>();
    /**
     * The lambda reads the app component only when get() is called, not when the test instance is
     * created.
     */
    private final Provider<DataManager> dataManager = () -> App.getAppComponent().getDataManager();

    /** A view that only records what the presenter tells it. */
    private <V> V view(Class<V> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // A call is logged as its method name followed by its arguments in Arrays.toString
            // form, so showErrorMsg with one string becomes "showErrorMsg[Error al registrar tu
            // información.]". A call with no arguments logs only the name.
            calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
            // Every call is answered with null, which only fits view methods that return void or a
            // reference type.
            return null;
        }));
    }

    @Test
    public void signUpPresenterShowsItsMessageWhenTheServerRefusesTheClient() {
        // MembersInjectors.noOp() skips field injection, so the presenter has only the DataManager
        // handed to its constructor through the provider.
        SignUpPresenter presenter = SignUpPresenter_Factory.create(MembersInjectors.<SignUpPresenter>noOp(), dataManager).get();
        presenter.attachView(view(SignUpContract.View.class));
        // An empty Client; the test expects the refusal text to reach the view through
        // showErrorMsg.
        presenter.registerClient(new Client());
        waitFor("the error message", () -> calls.contains("showErrorMsg[Error al registrar tu información.]"));
    }

    @Test
    public void takePicturePresenterUploadsWithTheStoredSession() {
        Session session = signIn("Ana");
        TakePicturePresenter presenter = TakePicturePresenter_Factory.create(MembersInjectors.<TakePicturePresenter>noOp(), dataManager).get();
        presenter.attachView(view(TakePictureContract.View.class));
        // The first part carries "3", the business id asserted below. The second is a three-byte
        // file typed image/jpg under the form name ticket[source].
        presenter.uploadPicture(RequestBody.create(MultipartBody.FORM, "3"), MultipartBody.Part.createFormData(
                "ticket[source]", "ticket.jpg", RequestBody.create(MediaType.parse("image/jpg"), new byte[]{1, 2, 3})));
        // A one-element array lets the polling lambda hand its last read out, since a lambda
        // cannot assign a local variable.
        JsonArray[] history = new JsonArray[1];
        waitFor("the ticket in the history", () -> {
            history[0] = call("GET", "transactions/", null, session.getToken()).getAsJsonArray("data");
            // Polling stops once the history holds exactly one entry.
            return history[0].size() == 1;
        });
        assertEquals("Gasto", history[0].get(0).getAsJsonObject().get("description").getAsString());
        assertEquals(3, history[0].get(0).getAsJsonObject().getAsJsonObject("business").get("id").getAsInt());
    }
}
