/*
 * Drives the map, profile, history and about screens inside MainActivity under Robolectric, with a
 * client signed in against the test API. Each test signs in, starts Main through startMain, and
 * opens a screen through the drawer or the map button. It then polls with waitFor until the
 * server's answer reaches the views. The helpers at the bottom fetch the ready GoogleMap, store
 * failed ticket pictures the way a failed upload leaves them, lay out RecyclerView rows so they
 * can be read, and read the values spinners show.
 */
package com.mx.calvafen;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.mx.calvafen.app.App;
import com.mx.calvafen.model.DataManager;
import com.mx.calvafen.model.bean.Business;
import com.mx.calvafen.model.bean.Session;
import com.mx.calvafen.model.bean.realm.PictureRealm;
import com.mx.calvafen.ui.about.fragment.AboutFragment;
import com.mx.calvafen.ui.historial.fragment.HistorialFragment;
import com.mx.calvafen.ui.inicio.main.BusinessDetailActivity;
import com.mx.calvafen.ui.main.activity.MainActivity;
import com.mx.calvafen.ui.maps.fragment.CalvafenMapFragment;
import com.mx.calvafen.util.PermissionUtils;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The map, profile, history and about screens inside MainActivity, signed in against the API stand-in. */
public class MainScreensTest extends AppTestBase {

    /**
     * With a location set, the map marks five businesses. Tapping a marker fills the card with
     * that business's first branch. A search of three or more letters replaces the markers and
     * fills the suggestions, and picking a suggestion leaves its single marker. Tapping the card
     * opens that business's detail.
     */
    @Test
    public void mapMarksNearbyBusinessesSearchesAndOpensTheCard() throws Exception {
        signIn("Ana");
        // Passing true gives the map both permissions and a last known fix, without which no
        // nearby markers would be expected.
        MainActivity main = startMain(true);
        click(main, R.id.imgMap);
        Fragment map = fragment(main, CalvafenMapFragment.class);
        GoogleMap googleMap = googleMap(map);
        // Five markers are the nearby result, and the first marker is Tacos El Güero.
        waitFor("nearby markers", () -> googleMap.getMarkers().size() == 5);
        assertEquals("Tacos El Güero", googleMap.getMarkers().get(0).getTitle());

        // A marker shows its business's first branch in the card.
        TextView card = main.findViewById(R.id.mapNameBusiness);
        googleMap.clickMarker(googleMap.getMarkers().get(0));
        waitFor("Tacos card", () -> "Tacos El Güero Centro".equals(card.getText().toString()));
        googleMap.clickMarker(googleMap.getMarkers().get(1));
        waitFor("Tortas card", () -> "Tortas Ahogadas Don José San Juan de Dios".equals(card.getText().toString()));

        // Two letters search nothing; three search the server after 2 s and fill the suggestions.
        AutoCompleteTextView search = main.findViewById(R.id.search_view);
        search.setText("an");
        // Sleeps past the 2 s delay, so a search would already have fired if two letters started
        // one; the count staying at 5 shows that none did.
        Thread.sleep(2500);
        waitFor("no search", () -> googleMap.getMarkers().size() == 5);
        search.setText("ana");
        // Three letters start a search, whose three results replace the five markers.
        waitFor("search markers", () -> googleMap.getMarkers().size() == 3);
        assertEquals(3, search.getAdapter().getCount());
        assertEquals("La Huerta Verde", ((Business) search.getAdapter().getItem(2)).getName());
        // Typing narrows the suggestions; widening the text again brings the others back.
        Filter filter = ((Filterable) search.getAdapter()).getFilter();
        filter.filter("huerta");
        waitFor("one suggestion", () -> search.getAdapter().getCount() == 1);
        // Widening to "a" brings back all three suggestions, so the filter works from the full
        // result list and not from the narrowed one.
        filter.filter("a");
        waitFor("three suggestions", () -> search.getAdapter().getCount() == 3);

        // Picking the third suggestion from the drop-down.
        search.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        search.setListSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        // performCompletion takes the selected row, index 2, and puts its name into the field.
        search.performCompletion();
        assertEquals("La Huerta Verde", search.getText().toString());
        waitFor("suggestion card", () -> "La Huerta Verde".equals(card.getText().toString()));
        // After the pick only the picked business keeps a marker; that marker object is kept for
        // the identity check at the end.
        assertEquals(1, googleMap.getMarkers().size());
        Marker picked = googleMap.getMarkers().get(0);
        // layout_info is the card, and tapping it starts BusinessDetailActivity for the shown
        // business.
        click(main, R.id.layout_info);
        BusinessDetailActivity detail = follow(BusinessDetailActivity.class);
        TextView name = detail.findViewById(R.id.business_name);
        waitFor("detail", () -> "La Huerta Verde".equals(name.getText().toString()));
        // The picked name in the field is searched again.
        waitFor("search of the picked name", () -> googleMap.getMarkers().get(0) != picked);
    }

    /**
     * Without granted permissions Main requests fine location. A denial delivered between pause
     * and resume makes Main show PermissionUtils.PermissionDeniedDialog under the tag "dialog",
     * and the stored denied flag is cleared once the dialog is shown.
     */
    @Test
    public void deniedLocationReachesMainsPermissionDialog() {
        signIn("Ana");
        // Built directly, not through startMain, and this class has no @Before, so no permission
        // is granted.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        waitFor("permission request", () -> shadowOf(main).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        // The result is delivered while the activity is paused, which is when the platform
        // delivers a permission result; resume is where the dialog must appear.
        controller.pause();
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("dialog") instanceof PermissionUtils.PermissionDeniedDialog);
        assertFalse(data().isPermissionDenied());
    }

    /**
     * The profile loads the stored name, gender and birth date. An empty name is refused. An
     * update is stored and shown again in a new Main. Deleting the account clears the stored
     * client, finishes Main, and makes the server refuse the old token.
     */
    @Test
    public void profileShowsUpdatesAndDeletesTheAccount() {
        Session session = signIn("Ana");
        MainActivity main = startMain(false);
        open(main, R.id.drawer_perfil);
        EditText name = main.findViewById(R.id.nombre);
        waitFor("profile", () -> "Ana".equals(name.getText().toString()));
        // Gender and the year, month and day spinners are joined into one string, so a single
        // assertion checks all four loaded values.
        assertEquals("Femenino 1990-04-07", selected(main, R.id.genero) + " " + selected(main, R.id.sp_year)
                + "-" + selected(main, R.id.sp_month) + "-" + selected(main, R.id.sp_date));

        name.setText("");
        click(main, R.id.actualiza_perfil);
        // The error is set on the field itself, before anything is sent.
        assertEquals("Ingresa tu nombre", name.getError().toString());

        name.setText("Beatriz");
        select(main, R.id.sp_year, "1985");
        select(main, R.id.transacciones, "Ninguno");
        click(main, R.id.actualiza_perfil);
        waitForToast("Datos actualizados correctamente.");

        // A new Main shows the stored profile.
        main = startMain(false);
        open(main, R.id.drawer_perfil);
        EditText updatedName = main.findViewById(R.id.nombre);
        waitFor("updated profile", () -> "Beatriz".equals(updatedName.getText().toString()));
        assertEquals("1985 Ninguno", selected(main, R.id.sp_year) + " " + selected(main, R.id.transacciones));

        click(main, R.id.elimina_cuenta);
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.confirma_eliminar).performClick();
        // Waits until the latest dialog is a different one from the confirmation and is showing.
        waitFor("deleted dialog", () -> ShadowDialog.getLatestDialog() != ask && ShadowDialog.getLatestDialog().isShowing());
        Dialog deleted = ShadowDialog.getLatestDialog();
        deleted.findViewById(R.id.ok_button).performClick();
        assertNull(data().getClient());
        assertTrue(main.isFinishing());
        // The call helper's answer is read as JSON, and its "errors" member must say the old token
        // is no longer authorised.
        assertEquals("No autorizado", call("GET", "clients", null, session.getToken()).get("errors").getAsString());
    }

    /**
     * Every profile spinner left on its hint or placeholder row gets its own error, and nothing is
     * sent.
     */
    @Test
    public void profileRefusesTheHintRows() {
        signIn("Ana");
        MainActivity main = startMain(false);
        open(main, R.id.drawer_perfil);
        waitFor("profile", () -> "1990".equals(selected(main, R.id.sp_year)));
        int[] spinners = {R.id.genero, R.id.sp_year, R.id.sp_month, R.id.sp_date};
        // Gender and month on the spinner's hint, year and day on the placeholder row of their lists.
        int[] rows = {0, 1, 0, 1};
        for (int i = 0; i < spinners.length; i++) {
            ((Spinner) main.findViewById(spinners[i])).setSelection(rows[i]);
        }
        // One click validates all four spinners at once; none stops the check early, since each
        // one gets its error.
        click(main, R.id.actualiza_perfil);
        StringBuilder errors = new StringBuilder();
        for (int spinner : spinners) {
            errors.append(((MaterialSpinner) main.findViewById(spinner)).getError()).append('|');
        }
        // Each error is followed by "|", so the expected string ends with one.
        assertEquals("Selecciona tu género|Selecciona el año|Selecciona el mes|Selecciona el día|", errors.toString());
        // Nothing was sent: a valid form hides the button until the answer comes.
        assertEquals(View.VISIBLE, main.findViewById(R.id.actualiza_perfil).getVisibility());
    }

    /**
     * Two redemptions appear as red negative transactions and two stored pictures appear as
     * pending rows. Uploading one pending picture removes it locally and adds a green positive
     * transaction. With no stored client, the history button sends nothing.
     */
    @Test
    public void historyListsTransactionsAndUploadsAPendingPicture() {
        Session session = signIn("Ana");
        redeem(session, 1, 101);
        redeem(session, 14, 701);
        pending(2, "Tortas Ahogadas Don José");
        pending(5, "Café Chapultepec");
        MainActivity main = startMain(false);
        open(main, R.id.drawer_historial);
        RecyclerView list = (RecyclerView) fragment(main, HistorialFragment.class).getView().findViewById(R.id.view_main);
        // Two transactions, one for each redeem call above.
        waitFor("transactions", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Today's date in the dd/MM/yyyy form the transaction rows show.
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
        assertEquals(today + " Té verde -15", row(list, 0, R.id.txt_date, R.id.txt_description, R.id.txt_puntos));
        assertEquals(today + " Taco de regalo -20", row(list, 1, R.id.txt_date, R.id.txt_description, R.id.txt_puntos));
        // A negative amount is shown in red.
        assertEquals(Color.RED, ((TextView) item(list, 0).findViewById(R.id.txt_puntos)).getCurrentTextColor());

        click(main, R.id.pendientes_button);
        // Checked right after the click with no polling.
        assertEquals(2, list.getAdapter().getItemCount());
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        // Pulling down must end with the spinner stopped, and the two pending rows still listed.
        pullToRefresh(swipe);
        assertFalse(swipe.isRefreshing());
        // Pending rows show the picture's date in yyyy-MM-dd form; pending() dates each picture
        // now.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        assertEquals("Tortas Ahogadas Don José " + day, row(list, 0, R.id.negocio, R.id.fecha));
        assertEquals("Café Chapultepec " + day, row(list, 1, R.id.negocio, R.id.fecha));

        // Opening the wrong picture and going back sends nothing.
        item(list, 1).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        preview.findViewById(R.id.back_button).performClick();
        assertFalse(preview.isShowing());
        // Both pictures are still stored, so the back button uploaded nothing.
        assertEquals(2, data().getAllPictures().size());

        item(list, 0).performClick();
        // The same preview dialog object is reused for the first row's picture.
        preview.findViewById(R.id.upload_button).performClick();
        waitForToast("Ticket recibido");
        assertFalse(preview.isShowing());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Café Chapultepec " + day, row(list, 0, R.id.negocio, R.id.fecha));
        // The uploaded picture is removed from the store and from the list; the other picture
        // stays.
        assertEquals(1, data().getAllPictures().size());

        click(main, R.id.historial_button);
        // The upload added a third transaction, listed first.
        waitFor("new transaction", () -> list.getAdapter().getItemCount() == 3);
        // The description text itself contains "\n\r" between the word and the business name.
        assertEquals("Gasto\n\rTortas Ahogadas Don José +10", row(list, 0, R.id.txt_description, R.id.txt_puntos));
        // A positive amount is shown in green.
        assertEquals(Color.GREEN, ((TextView) item(list, 0).findViewById(R.id.txt_puntos)).getCurrentTextColor());

        // Once the session is gone, asking for the history sends nothing.
        data().deleteClientInfo();
        // Nothing is asserted here; the click only has to complete without a stored client.
        click(main, R.id.historial_button);
    }

    /**
     * About is a WebView that loads its page, shows a progress dialog until loading reaches 100,
     * and keeps the page when "Cancelar" is chosen in the exit dialog.
     */
    @Test
    public void aboutShowsItsPage() {
        signIn("Ana");
        MainActivity main = startMain(false);
        open(main, R.id.drawer_about);
        Fragment about = fragment(main, AboutFragment.class);
        // The fragment's root view is the WebView itself.
        WebView web = (WebView) about.getView();
        assertTrue(web.isShown());
        assertEquals("https://business.example/acerca.html", shadowOf(web).getLastLoadedUrl());
        // Progress below 100 must show a dialog, and reaching 100 must hide it.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertFalse(progress.isShowing());

        // Back asks before leaving; "Cancelar" stays on the page.
        main.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());
        assertTrue(web.isShown());
    }

    // ---- helpers ----

    private static DataManager data() {
        // Read from the app component on every call, so each test sees the DataManager of its own
        // run.
        return App.getAppComponent().getDataManager();
    }

    /** A picture kept as BusinessDetailPresenter keeps a failed upload. */
    private void pending(int businessId, String businessName) {
        // Each picture gets a name built from its business id, a three-byte image and today's
        // date, which the pending rows show.
        PictureRealm picture = new PictureRealm();
        picture.setBusinessId(businessId);
        picture.setBusinessName(businessName);
        picture.setName("ticket" + businessId + ".jpg");
        picture.setFecha(new Date());
        picture.setImage(new byte[]{1, 2, 3});
        data().saveFailedPicture(picture);
    }

    /** Starts Main, with both location permissions and a last known network fix near the first business if asked. */
    private static MainActivity startMain(boolean located) {
        // controller.get() before setup() gives a context for the LocationManager, so the fix is
        // in place before Main's lifecycle first runs.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        if (located) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
            Location here = new Location(LocationManager.NETWORK_PROVIDER);
            here.setLatitude(20.6745);
            here.setLongitude(-103.3440);
            LocationManager locationManager = (LocationManager) controller.get().getSystemService(Context.LOCATION_SERVICE);
            // The provider is enabled as well as given a last known location.
            shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
            shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        }
        return controller.setup().get();
    }

    /**
     * getMapAsync reports through a callback, so the map is caught in a one-element array, which
     * the lambda can assign, and waitFor polls until it is set.
     */
    private static GoogleMap googleMap(Fragment map) {
        GoogleMap[] ready = new GoogleMap[1];
        ((SupportMapFragment) map.getChildFragmentManager().findFragmentById(R.id.mapFragment)).getMapAsync(readyMap -> ready[0] = readyMap);
        waitFor("map", () -> ready[0] != null);
        return ready[0];
    }

    private static String selected(MainActivity main, int spinner) {
        // String.valueOf turns an empty selection into "null" instead of throwing.
        return String.valueOf(((Spinner) main.findViewById(spinner)).getSelectedItem());
    }

    private static View item(RecyclerView list, int position) {
        // Lays the list out at 1080 by 1920 before every lookup. A position without a view holder
        // at that size makes findViewHolderForAdapterPosition return null, and the call then
        // fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String row(RecyclerView list, int position, int... ids) {
        // Joins the texts of the given views of one row with single spaces; with no ids it returns
        // "". Each id lays the list out again through item.
        StringBuilder text = new StringBuilder();
        for (int id : ids) {
            text.append(text.length() > 0 ? " " : "").append(((TextView) item(list, position).findViewById(id)).getText());
        }
        return text.toString();
    }
}
