/*
 * Drives MainActivity, its Inicio list, FavoritosActivity and BusinessDetailActivity under
 * Robolectric with a signed-in client, and checks what each screen shows and which activity it
 * starts next. Each test first signs in through the base class, then builds its activity. Server
 * answers reach the views later, so the tests poll with waitFor and its wrappers instead of
 * asserting at once. The private helpers lay lists out at a fixed size so every row has a view
 * holder, and read each row's first text. They also fake drag gestures and camera results, and
 * store failed pictures in the DataManager, which the history badge counts.
 */
package com.mx.calvafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mx.calvafen.app.App;
import com.mx.calvafen.model.DataManager;
import com.mx.calvafen.model.bean.Session;
import com.mx.calvafen.model.bean.realm.PictureRealm;
import com.mx.calvafen.ui.historial.fragment.HistorialFragment;
import com.mx.calvafen.ui.inicio.fragment.InicioFragment;
import com.mx.calvafen.ui.inicio.main.BusinessDetailActivity;
import com.mx.calvafen.ui.inicio.main.FavoritosActivity;
import com.mx.calvafen.ui.main.activity.MainActivity;
import com.mx.calvafen.ui.sigin.activity.SignInActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Main's drawer and dialogs, Inicio's list, the favourites and a business's detail, signed in. */
public class HomeScreensTest extends AppTestBase {

    /** Granted, so the map asks for nothing; Inicio then reads the last known location, if any. */
    @Before
    public void grantLocation() {
        // Runs before every test here, so each MainActivity below is built with both permissions
        // already granted and does not take the denied path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Covers one session end to end: the launch extra and a pushed message both appear as dialogs,
     * every drawer entry swaps the visible fragment, the map button toggles, and the exit dialog
     * either keeps or ends the session.
     */
    @Test
    public void mainShowsTheUserSwapsScreensShowsMessagesAndLogsOut() {
        // The returned session is kept for two checks: that the stored client still has its token
        // after "Cancelar", and that the server refuses that token after logout.
        Session session = signIn("Ana Pérez");
        // The "contents" extra is the text the first dialog must show, as the next-but-one
        // assertion expects.
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("contents", "Hola Ana");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals("Ana Pérez", drawerName(main));
        assertEquals("Hola Ana", dialogText(main));
        // Dismissing the first dialog before the broadcast means the next text read must come from
        // a new dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_button).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A local broadcast with this action and the "notification_message_type" extra must open a
        // dialog whose text is that extra's value.
        LocalBroadcastManager.getInstance(main).sendBroadcast(
                new Intent("com.mx.calvafen_FCM-MESSAGE").putExtra("notification_message_type", "Nueva oferta"));
        assertEquals("Nueva oferta", dialogText(main));

        // Inicio is the fragment shown when Main starts.
        assertEquals("InicioFragment", shown(main));
        // Parallel arrays: opening items[i] must leave screens[i] as the only visible fragment.
        // Ending on drawer_inicio restores the start state, so the map toggle below begins from
        // Inicio.
        int[] items = {R.id.drawer_perfil, R.id.drawer_historial, R.id.drawer_about, R.id.drawer_inicio};
        String[] screens = {"PerfilFragment", "HistorialFragment", "AboutFragment", "InicioFragment"};
        for (int i = 0; i < items.length; i++) {
            open(main, items[i]);
            assertEquals(screens[i], shown(main));
        }
        // The same button shows the map the first time and goes back to Inicio the second time.
        click(main, R.id.imgMap);
        assertEquals("CalvafenMapFragment", shown(main));
        click(main, R.id.imgMap);
        assertEquals("InicioFragment", shown(main));

        // Back opens the exit dialog; "Cancelar" keeps the session, "Salir" from the drawer ends it.
        main.onBackPressed();
        // After "Cancelar" the client stored in DataManager still carries the signed-in token.
        exitDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(session.getToken(), App.getAppComponent().getDataManager().getClient().getToken());
        // The drawer's "salir" entry opens the same exit dialog that back opens; exitDialogButton
        // asserts that the dialog is showing before it clicks.
        open(main, R.id.drawer_salir);
        exitDialogButton(DialogInterface.BUTTON_POSITIVE);
        // "Salir" starts SignInActivity and clears the stored client.
        follow(SignInActivity.class);
        assertNull(App.getAppComponent().getDataManager().getClient());
        // The old token must now get 401 from the server, so logout also ended the session
        // server-side and not only on the device.
        call("GET", "clients", null, session.getToken());
        assertEquals(401, status);
    }

    /**
     * The history badge shows nothing with no failed pictures, shows the count as text up to 99,
     * and shows "99+" above that.
     */
    @Test
    public void badgeShowsNothingTheCountOrNinetyNinePlus() {
        signIn("Badge");
        // The controller is kept so that the same activity can be paused and resumed; the test
        // relies on the badge being recounted on resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The badge is the action view of the history menu item in the navigation drawer.
        TextView badge = (TextView) MenuItemCompat.getActionView(((NavigationView) controller.get()
                .findViewById(R.id.navigation)).getMenu().findItem(R.id.drawer_historial));
        assertEquals("", badge.getText().toString());
        // Forty-two stored pictures, then a pause and resume, must show "42".
        savePictures(42);
        controller.pause().resume();
        assertEquals("42", badge.getText().toString());
        // Pictures accumulate: 42 plus 58 makes 100 stored, which is past 99 and so shows "99+".
        savePictures(58);
        controller.pause().resume();
        assertEquals("99+", badge.getText().toString());
    }

    /**
     * With a last known location set, Inicio lists businesses nearest first. A search narrows the
     * list, a search with no match keeps the current rows, and an empty search restores the full
     * list. Tapping a row opens that business's detail.
     */
    @Test
    public void inicioListsBusinessesNearTheUserSearchesAndOpensOne() {
        signIn("Luis");
        // A network-provider fix stored as last known location; Inicio sorts by distance from it,
        // so the first row differs from the unlocated test below.
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(20.6490);
        here.setLongitude(-103.3150);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = inicioList(main);
        // The first page holds five rows.
        waitForRows(list, 5);
        assertEquals("Panadería San Juan", rows(list).get(0));
        // The first row must open BusinessDetailActivity with business id 12.
        openRow(list, 0, 12);

        EditText search = main.findViewById(R.id.search_business);
        search.setText("BIRRIA");
        // Calling onEditorAction with IME_ACTION_SEARCH runs the search as the keyboard's search
        // key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The all-capitals query "BIRRIA" must still give three rows, the first of them the
        // birriería.
        waitForRows(list, 3);
        assertEquals("Birriería Las Nueve Esquinas", rows(list).get(0));
        openRow(list, 0, 3);

        // No match keeps the list and says so; an empty search lists all businesses again, nearest first.
        search.setText("pizza hawaiana");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The toast text must match exactly, spelling included.
        waitForToast("No se encontrarón coincidencias.");
        // The three earlier results stay on screen.
        assertEquals(3, rows(list).size());
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The empty search gives seven rows, not the first page of five.
        waitForRows(list, 7);
        assertEquals("Panadería San Juan", rows(list).get(0));
    }

    /**
     * Without a location the list starts in server order. Scrolling to the end loads further pages
     * until two footer rows close the list, and tapping the last footer opens Favoritos. Pulling
     * down reloads the first page, a search stops paging, and a rejected stored token signs the
     * user out.
     */
    @Test
    public void inicioPagesOnScrollEndsWithFootersRefreshesAndSignsOutOn401() {
        signIn("Eva");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = inicioList(main);
        waitForRows(list, 5);
        // No location was set here, so the first row differs from the located test.
        assertEquals("Tacos El Güero", rows(list).get(0));
        scrollToEnd(list);
        waitForRows(list, 10);
        scrollToEnd(list);
        // Fourteen rows are twelve businesses at positions 0 to 11 plus two footers at 12 and 13.
        // The third page added two businesses and the footers: 10 + 2 + 2 = 14.
        waitForRows(list, 14);
        List<String> rows = rows(list);
        assertEquals("Panadería San Juan", rows.get(11));
        assertEquals("Negocios en los que estás registrado: 0", rows.get(12));
        assertEquals("Ver mis negocios registrados", rows.get(13));
        // The "Ver mis negocios registrados" footer starts FavoritosActivity.
        list.findViewHolderForAdapterPosition(13).itemView.performClick();
        follow(FavoritosActivity.class);

        // The list's direct parent is the SwipeRefreshLayout, so the list must stay its immediate
        // child.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        pullToRefresh(swipe);
        waitForRows(list, 5);
        assertFalse(swipe.isRefreshing());
        // Refreshing must not add a second item decoration to the list.
        assertEquals(1, list.getItemDecorationCount());

        // Search results end the paging: scrolling to their end asks for no page of all businesses.
        EditText search = main.findViewById(R.id.search_business);
        search.setText("ana");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits on the first row's text, because the result count is not what shows that the
        // search finished.
        waitFor("search results", () -> "Pizzería La Americana".equals(rows(list).get(0)));
        scrollToEnd(list);
        // Wall-clock wait of one second, so that any page request set off by the scroll would have
        // come back before the count is read.
        long settled = System.currentTimeMillis() + 1000;
        waitFor("a second", () -> System.currentTimeMillis() > settled);
        assertEquals(5, rows(list).size());

        // A session whose token the server rejects. Building Main with it must lead to a 401
        // answer, sign-out and SignInActivity.
        Session stale = new Session();
        stale.setId(1);
        stale.setName("Eva");
        stale.setToken("caducado");
        App.getAppComponent().getDataManager().saveClient(stale);
        Robolectric.buildActivity(MainActivity.class).setup();
        follow(SignInActivity.class);
        // Only SignInActivity is started, and no other activity follows it.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(App.getAppComponent().getDataManager().getClient());
    }

    /**
     * Favoritos shows its empty text before any redemption; after two redemptions made through the
     * base class it lists two businesses in the expected order and hides the empty text.
     */
    @Test
    public void favoritosListsTheClientsBusinesses() {
        Session session = signIn("Rosa");
        FavoritosActivity empty = Robolectric.buildActivity(FavoritosActivity.class).setup().get();
        // Passes the Callable from visible() so that waitFor polls the view's visibility.
        waitFor("empty text", visible(empty, R.id.favoritos_empty));

        redeem(session, 4, 201);
        redeem(session, 9, 501);
        // A new FavoritosActivity is built after the redemptions so that it loads them.
        FavoritosActivity favoritos = Robolectric.buildActivity(FavoritosActivity.class).setup().get();
        RecyclerView list = favoritos.findViewById(R.id.view_main);
        waitForRows(list, 2);
        assertEquals("Tortas Ahogadas Don José", rows(list).get(0));
        assertEquals("Café Chapultepec", rows(list).get(1));
        assertEquals(View.GONE, favoritos.findViewById(R.id.favoritos_empty).getVisibility());
    }

    /**
     * Business 1 has two offers. Redeeming them with employee numbers lowers the shown points, an
     * empty number is refused with a toast, an unknown number gets the server's message, and a
     * ticket photo uploads with nothing kept locally.
     */
    @Test
    public void businessDetailRedeemsOffersAndUploadsATicket() {
        signIn("Tere");
        BusinessDetailActivity detail = detail(1);
        LinearLayout offers = detail.findViewById(R.id.offers_list);
        assertEquals(2, offers.getChildCount());
        assertEquals("Orden de tacos", text(offers.getChildAt(1), R.id.offer_name));
        redeemOnScreen(detail, 0, "101");
        // The first redemption leaves 80 points.
        waitForText(detail, R.id.business_points, "Puntos: 80");
        redeemOnScreen(detail, 1, "102");
        // Points go from 80 to 20, so the second offer costs 60.
        waitForText(detail, R.id.business_points, "Puntos: 20");
        redeemOnScreen(detail, 0, "");
        // The toast is read right after the click with no polling, so this check has to happen
        // before any answer from the server could arrive.
        assertEquals("Ingresa el número de empleado.", ShadowToast.getTextOfLatestToast());
        redeemOnScreen(detail, 0, "999");
        // The employee number 999 is refused by the server, and its message is shown in
        // business_message.
        waitForText(detail, R.id.business_message, "Número de Empleado no es un número de empleado válido");

        takeTicketPhoto(detail);
        waitForText(detail, R.id.business_message, "Ticket recibido");
        // A successful upload leaves no picture in the local store.
        assertTrue(App.getAppComponent().getDataManager().getAllPictures().isEmpty());
    }

    /**
     * With the no-image state on, the business image keeps the drawable it had from the layout,
     * even after the business data has loaded.
     */
    @Test
    public void businessDetailLoadsNoImageWhenImagesAreOff() {
        signIn("Sin Imágenes");
        App.getAppComponent().getDataManager().setNoImageState(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessDetailActivity.class)
                .putExtra("business_id_type", Integer.valueOf(1));
        // Only create() runs first, so the drawable can be captured before start and resume begin
        // loading.
        ActivityController<BusinessDetailActivity> controller = Robolectric.buildActivity(BusinessDetailActivity.class, intent).create();
        ImageView image = controller.get().findViewById(R.id.business_image);
        Drawable fromLayout = image.getDrawable();
        controller.start().resume().visible();
        waitForText(controller.get(), R.id.business_name, "Tacos El Güero");
        // Identity check: assertSame fails if any drawable was set on the image view, even an
        // equal one.
        assertSame(fromLayout, image.getDrawable());
    }

    /**
     * An upload refused by the server is kept as a failed picture. After signing in again it
     * raises the history badge to 1 and appears under "pendientes" in Historial.
     */
    @Test
    public void aFailedTicketUploadIsKeptCountedAndListedInHistorial() {
        Session session = signIn("Memo");
        BusinessDetailActivity detail = detail(4);
        // Ending the session on the server makes the next upload fail while the app still holds
        // the old token.
        call("DELETE", "logout", null, session.getToken());
        takeTicketPhoto(detail);
        // The toast text must match exactly, spelling included.
        waitForToast("Error desconocido, se guardo un respaldo en el menú Historial.");
        List<PictureRealm> pictures = App.getAppComponent().getDataManager().getAllPictures();
        assertEquals(1, pictures.size());
        assertEquals("Mariscos El Puerto", pictures.get(0).getBusinessName());

        // Signs in again, because the token used above was ended on the server.
        signIn("Memo");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView nav = main.findViewById(R.id.navigation);
        assertEquals("1", ((TextView) MenuItemCompat.getActionView(nav.getMenu().findItem(R.id.drawer_historial))).getText().toString());
        open(main, R.id.drawer_historial);
        View historial = fragment(main, HistorialFragment.class).getView();
        // The pendientes button switches the history list from transactions to stored pictures.
        historial.findViewById(R.id.pendientes_button).performClick();
        RecyclerView list = historial.findViewById(R.id.view_main);
        waitForRows(list, 1);
        assertEquals("Mariscos El Puerto", rows(list).get(0));
    }

    // ---- helpers ----

    private static void savePictures(int count) {
        // Each picture is for business 1, dated now, with a one-byte image. It is stored as a
        // failed upload, which is what the history badge counts.
        DataManager dataManager = App.getAppComponent().getDataManager();
        for (int i = 0; i < count; i++) {
            PictureRealm picture = new PictureRealm();
            picture.setBusinessId(1);
            picture.setFecha(new Date());
            picture.setImage(new byte[1]);
            dataManager.saveFailedPicture(picture);
        }
    }

    /**
     * Starts the detail screen for a business and returns it only once the offers have been added
     * to offers_list, so callers can index offers right away.
     */
    private static BusinessDetailActivity detail(int businessId) {
        // The id is put as an Integer, a Serializable; openRow reads the id back through
        // getSerializableExtra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessDetailActivity.class)
                .putExtra("business_id_type", Integer.valueOf(businessId));
        final BusinessDetailActivity detail = Robolectric.buildActivity(BusinessDetailActivity.class, intent).setup().get();
        waitFor("offers", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((LinearLayout) detail.findViewById(R.id.offers_list)).getChildCount() > 0;
            }
        });
        return detail;
    }

    /**
     * Taps an offer, types the employee number into the dialog it opens, and confirms. Idling the
     * main looper runs the click handlers; the server's answer is not awaited here, so callers
     * poll for it.
     */
    private static void redeemOnScreen(Activity detail, int offer, String employee) {
        ((LinearLayout) detail.findViewById(R.id.offers_list)).getChildAt(offer).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.employee_number)).setText(employee);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the upload button and answers the camera intent with a photo. */
    private static void takeTicketPhoto(Activity detail) {
        // Pops the camera request the button started, then answers it with RESULT_OK and an 8×8
        // bitmap in the "data" extra, the extra in which an image-capture result carries its
        // thumbnail.
        click(detail, R.id.upload_ticket_button);
        Intent camera = shadowOf(detail).getNextStartedActivityForResult().intent;
        shadowOf(detail).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
    }

    /**
     * Taps a row, requires BusinessDetailActivity to start next, and checks the business id it was
     * given.
     */
    private static void openRow(RecyclerView list, int row, int businessId) {
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        BusinessDetailActivity detail = follow(BusinessDetailActivity.class);
        // Read as Number because the extra is Serializable and is put as an Integer.
        assertEquals(businessId, ((Number) detail.getIntent().getSerializableExtra("business_id_type")).intValue());
    }

    /** A slow drag over the list, laid out whole (no fling). */
    private static void scrollToEnd(RecyclerView list) {
        // Lays the list out first so that the touch events hit a sized view. The drag moves from
        // y=500 to y=200, 300 pixels up, then holds still for 850 ms before lifting. The velocity
        // at lift is near zero, so the list scrolls without a fling.
        rows(list);
        long downTime = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, 100, 500, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 900, MotionEvent.ACTION_MOVE, 100, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 1000, MotionEvent.ACTION_UP, 100, 200, 0));
    }

    private static RecyclerView inicioList(MainActivity main) {
        // Inicio's list, looked up inside InicioFragment's own view rather than in the whole
        // activity.
        return (RecyclerView) fragment(main, InicioFragment.class).getView().findViewById(R.id.view_main);
    }

    /** The simple names of the visible fragments of Main. */
    private static String shown(MainActivity main) {
        // Concatenates the names of all unhidden fragments in the main container, so an equality
        // check also proves only one is visible. It returns "" if none is visible.
        String names = "";
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_main_content && !f.isHidden()) names += f.getClass().getSimpleName();
        }
        return names;
    }

    /** The first text of each row of the list, laid out whole. */
    private static List<String> rows(RecyclerView list) {
        // A 480 by 100000 pixel layout is tall enough for every row to get a view holder; a
        // position still without one is recorded as null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 100000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            rows.add(holder == null ? null : firstText(holder.itemView));
        }
        return rows;
    }

    /**
     * Depth-first search that returns the first non-empty TextView text. A TextView with empty
     * text is not a ViewGroup, so it yields null.
     */
    private static String firstText(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) return ((TextView) view).getText().toString();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = firstText(((ViewGroup) view).getChildAt(i));
            if (text != null) return text;
        }
        return null;
    }

    /**
     * Waits for exactly count items, not at least count. The adapter null check covers lists whose
     * adapter is set only when the first answer arrives.
     */
    private static void waitForRows(final RecyclerView list, final int count) {
        waitFor(count + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() == count;
            }
        });
    }

    /**
     * Looks the id up under the activity's content view through the base class's text helper, and
     * polls until the text equals the expected string.
     */
    private static void waitForText(final Activity activity, final int id, final String text) {
        waitFor(text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(text(activity.findViewById(android.R.id.content), id));
            }
        });
    }

    /**
     * Returns a Callable rather than a boolean, so waitFor rechecks the visibility on each poll.
     */
    private static Callable<Boolean> visible(final Activity activity, final int id) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(id).getVisibility() == View.VISIBLE;
            }
        };
    }

    /**
     * Asserts that the latest dialog is showing before clicking, so that a stale dialog fails the
     * test. Idling afterwards runs the button's handler.
     */
    private static void exitDialogButton(int which) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
