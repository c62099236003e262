/*
 * Runs the app's main screen: a navigation drawer and a map button switch among five fragments
 * held in one container, and dialogs show notifications and ask before exiting. Each screen has a
 * Constants.TYPE_* key. showFragment is the key to show and hideFragment the key now visible, and
 * getTargetFragment turns each key into its fragment. After every switch hideFragment takes the
 * shown key, so the next switch hides it. The presenter stores the current key, which onCreate
 * reads after recreation and startMap uses to decide what to hide. A GoogleApiClient lives from
 * onStart to onStop and is handed to the presenter when the user exits.
 */
package com.mx.calvafen.ui.main.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.mx.calvafen.R;
import com.mx.calvafen.app.constants.Constants;
import com.mx.calvafen.base.BaseActivity;
import com.mx.calvafen.base.contract.main.MainContract;
import com.mx.calvafen.presenter.main.MainPresenter;
import com.mx.calvafen.ui.about.fragment.AboutFragment;
import com.mx.calvafen.ui.historial.fragment.HistorialFragment;
import com.mx.calvafen.ui.inicio.fragment.InicioFragment;
import com.mx.calvafen.ui.maps.fragment.CalvafenMapFragment;
import com.mx.calvafen.ui.perfil.fragment.PerfilFragment;
import com.mx.calvafen.ui.sigin.activity.SignInActivity;
import com.mx.calvafen.util.PermissionUtils;

import me.yokeyword.fragmentation.SupportFragment;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    InicioFragment mInicioFragment;
    PerfilFragment mPerfilFragment;
    AboutFragment mAboutFragment;
    HistorialFragment mHistorialFragment;
    CalvafenMapFragment mMapFragment;
    TextView mTextUsername;
    /**
     * Action view of the historial menu item, used as a count badge that initializeCountDrawer
     * styles and fills.
     */
    TextView mBadgetHistorial;

    private Button mButtonDialogOkButton;


    @BindView(R.id.drawer)
    DrawerLayout mDrawerLayout;


    @BindView(R.id.navigation)
    NavigationView mNavigationView;
    ImageView drawerCover;
    ActionBarDrawerToggle mDrawerToggle;
    MenuItem mLastMenuItem, mSearchMenuItem;


    @BindView(R.id.imgMenu)
    ImageButton mButtonMenu;
    @BindView(R.id.imgMap)
    ImageButton imgMap;

    // Fragment keys are the Constants.TYPE_* values.
    private int hideFragment = Constants.TYPE_INICIO;
    /**
     * Both keys start at TYPE_INICIO because inicio is the root fragment loaded as visible.
     */
    private int showFragment = Constants.TYPE_INICIO;
    /**
     * True while the map button has the map shown; it picks the branch in startMap, and any drawer
     * selection sets it back to false.
     */
    private boolean isMapOpen;

    private GoogleSignInOptions gso;
    /**
     * Built anew in every onStart and passed to presenter.exit from the exit dialog.
     */
    private GoogleApiClient mGoogleApiClient;
    private TextView mTextViewDialogTitle;
    private TextView mTextViewDialogMessage;
    /**
     * One dialog reused for every notification; its message and OK views are looked up once in
     * initEventAndData.
     */
    private Dialog dialogNotification;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the root load shows inicio again, so inicio is hidden here and the key the
        // presenter saved is shown; hideFragment then takes that key so the next switch hides the
        // right fragment.
        if (savedInstanceState != null) {
            showFragment = mPresenter.getCurrentItem();
            hideFragment = Constants.TYPE_INICIO;
            showHideFragment(getTargetFragment(showFragment), getTargetFragment(hideFragment));
            mNavigationView.getMenu().findItem(R.id.drawer_inicio).setChecked(false);
            hideFragment = showFragment;
        }
    }

    @Override
    protected void initEventAndData() {
        isMapOpen = false;
        mInicioFragment = new InicioFragment();
        mPerfilFragment = new PerfilFragment();
        mAboutFragment = new AboutFragment();
        mHistorialFragment = new HistorialFragment();
        mMapFragment=new CalvafenMapFragment();

        // The dialog is built once without a title bar; showNotification only changes its text and
        // shows it.
        dialogNotification = new Dialog(this);
        dialogNotification.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogNotification.setContentView(R.layout.dialog_mensaje);

        mTextViewDialogMessage = dialogNotification.findViewById(R.id.dialog_message);
        mButtonDialogOkButton = dialogNotification.findViewById(R.id.dialog_ok_button);


        // This override only handles the home item, toggling the drawer at Gravity.RIGHT, and
        // returns false so the item is not reported as consumed.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public boolean onOptionsItemSelected(MenuItem item) {
                if (item != null && item.getItemId() == android.R.id.home) {
                    if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                        mDrawerLayout.closeDrawer(Gravity.RIGHT);
                    } else {
                        mDrawerLayout.openDrawer(Gravity.RIGHT);
                    }
                }
                return false;
            }
        };
        // The listener is added so the toggle follows later opening and closing of the drawer.
        mDrawerToggle.syncState();
        mDrawerLayout.addDrawerListener(mDrawerToggle);

        // Starts at inicio, the screen shown first, so the first selection unchecks it.
        mLastMenuItem = mNavigationView.getMenu().findItem(R.id.drawer_inicio);

        // Index 0 makes mInicioFragment the one shown at start, which matches the initial key TYPE_INICIO.
        // Reordering the list changes which fragment starts visible.
        loadMultipleRootFragment(R.id.fl_main_content, 0,
                mInicioFragment, mPerfilFragment, mAboutFragment, mHistorialFragment,mMapFragment);


        mNavigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {

                // drawer_salir only closes the drawer and asks to exit: the current screen, its
                // checked item and the map button stay as they were.
                switch (menuItem.getItemId()) {
                    case R.id.drawer_about:
                        showFragment = Constants.TYPE_ABOUT;
                        break;
                    case R.id.drawer_historial:
                        showFragment = Constants.TYPE_HISTORIAL;
                        break;
                    case R.id.drawer_inicio:
                        showFragment = Constants.TYPE_INICIO;
                        break;
                    case R.id.drawer_perfil:
                        showFragment = Constants.TYPE_PERFIL;
                        break;
                    case R.id.drawer_salir:
                        showExitDialog();
                        mDrawerLayout.closeDrawers();
                        return false;
                }

                if (mLastMenuItem != null) {
                    mLastMenuItem.setChecked(false);
                }
                mLastMenuItem = menuItem;
                // The key goes to the presenter so startMap and a recreated activity know the
                // current screen.
                mPresenter.setCurrentItem(showFragment);
                menuItem.setChecked(true);

                mDrawerLayout.closeDrawers();

                // Example: with about visible (hideFragment TYPE_ABOUT), choosing perfil shows
                // perfil, hides about, then sets hideFragment to TYPE_PERFIL.
                showHideFragment(getTargetFragment(showFragment), getTargetFragment(hideFragment));

                hideFragment = showFragment;
                // Any drawer choice leaves map mode: if the map was visible it was the hidden
                // fragment above, and the button shows the map icon again so its next tap opens
                // the map.
                isMapOpen=false;
                imgMap.setBackgroundResource(R.drawable.icon_map);

                return true;
            }
        });
        mButtonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the drawer holding mNavigationView when it is closed and closes it when it
                // is open.
                if (mDrawerLayout.isDrawerOpen(mNavigationView)) {
                    mDrawerLayout.closeDrawer(mNavigationView);
                } else if (!mDrawerLayout.isDrawerOpen(mNavigationView)) {
                    mDrawerLayout.openDrawer(mNavigationView);
                }
            }
        });
        mTextUsername = mNavigationView.getHeaderView(0).findViewById(R.id.username);
        drawerCover = mNavigationView.getHeaderView(0).findViewById(R.id.drawer_cover);
        // Lays a translucent black over the header cover (alpha 60 of 255).
        drawerCover.setColorFilter(Color.argb(60, 0, 0, 0));

        // The badge is filled through showUserNameAndHistorialCount.
        mBadgetHistorial = (TextView) MenuItemCompat.getActionView(mNavigationView.getMenu().findItem(R.id.drawer_historial));
        mPresenter.setUsernameApp();

        Intent intent = getIntent();
        // A launch intent with a "contents" extra shows that text in the notification dialog at
        // once.
        if (intent.hasExtra("contents")) {
            showNotification(intent.getStringExtra("contents"));
        }

    }

    @OnClick(R.id.imgMap)
    void startMap() {
        if(!isMapOpen){
            hideFragment = mPresenter.getCurrentItem();
            showFragment = Constants.TYPE_MAP;

            // Showing and hiding the same fragment is avoided: if the presenter already holds
            // TYPE_MAP while isMapOpen is false, inicio is hidden instead.
            if (hideFragment == showFragment) {
                hideFragment = Constants.TYPE_INICIO;
            }
            showHideFragment(getTargetFragment(showFragment), getTargetFragment(hideFragment));
            mNavigationView.getMenu().findItem(R.id.drawer_inicio).setChecked(false);

            hideFragment = showFragment;
            imgMap.setBackgroundResource(R.drawable.ic_back_arrow_web);
            mPresenter.setCurrentItem(showFragment);
            isMapOpen=true;
        }else {
            hideFragment = mPresenter.getCurrentItem();
            showFragment = Constants.TYPE_INICIO;

            showHideFragment(getTargetFragment(showFragment), getTargetFragment(hideFragment));
            mNavigationView.getMenu().findItem(R.id.drawer_inicio).setChecked(false);

            hideFragment = showFragment;
            imgMap.setBackgroundResource(R.drawable.icon_map);
            mPresenter.setCurrentItem(showFragment);
            isMapOpen=false;
        }
    }




    @Override
    public void onBackPressedSupport() {
        showExitDialog();
    }


    /**
     * "Cancelar" has no listener and only dismisses; "Salir" passes the current GoogleApiClient to
     * presenter.exit.
     */
    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Alerta");
        builder.setMessage("¿Deseas salir de Calvafen?");
        builder.setNegativeButton("Cancelar", null);
        builder.setPositiveButton("Salir", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.exit(mGoogleApiClient);
            }
        });
        builder.show();
    }

    /**
     * Any key without a case, including unknown values, falls back to inicio.
     */
    private SupportFragment getTargetFragment(int topFragment) {
        switch (topFragment) {
            case Constants.TYPE_ABOUT:
                return mAboutFragment;
            case Constants.TYPE_INICIO:
                return mInicioFragment;
            case Constants.TYPE_HISTORIAL:
                return mHistorialFragment;
            case Constants.TYPE_PERFIL:
                return mPerfilFragment;
            case Constants.TYPE_MAP:
                return mMapFragment;
        }
        return mInicioFragment;
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        if (mPresenter.isPermissionDenied()) {
            mPresenter.setIsPermissionDenied(false);
            showMissingPermissionError();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The map fragment asks through this activity, so its answer is handed on here.
        mMapFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void showMissingPermissionError() {
        PermissionUtils.PermissionDeniedDialog
                .newInstance(true).show(getSupportFragmentManager(), "dialog");
    }

    @Override
    protected void onStart() {
        super.onStart();
        gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        mGoogleApiClient.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the client this start connected; the next start connects a new one.
        mGoogleApiClient.disconnect();
    }

    @Override
    public void showUserNameAndHistorialCount(String userName, String historialCount) {
        mTextUsername.setText(userName);
        if (historialCount != null) {
            initializeCountDrawer(historialCount);
        }
    }

    /**
     * Each call sets the message and shows the shared dialog; the OK button cancels it, and
     * because it is cancelable it can also be dismissed without the button.
     */
    public void showNotification(String mensaje) {
        mButtonDialogOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogNotification.cancel();
            }
        });
        mTextViewDialogMessage.setText(mensaje);
        dialogNotification.setCancelable(true);
        dialogNotification.show();
    }

    @Override
    public void goToLogin() {
        Intent intent = new Intent();
        intent.setClass(MainActivity.this, SignInActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * The badge style is applied again on each update, then the count text is set.
     */
    private void initializeCountDrawer(String historialCount) {
        mBadgetHistorial.setGravity(Gravity.CENTER_VERTICAL);
        mBadgetHistorial.setTypeface(null, Typeface.BOLD);
        mBadgetHistorial.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
        mBadgetHistorial.setText(historialCount);
    }



    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("com.mx.calvafen_FCM-MESSAGE"));
        mPresenter.setUsernameApp();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }

    /**
     * Maps a screen key to its drawer menu id; TYPE_MAP and unknown keys fall back to
     * drawer_inicio.
     */
    private int getCurrentItem(int topFragment) {
        switch (topFragment) {
            case Constants.TYPE_ABOUT:
                return R.id.drawer_about;
            case Constants.TYPE_HISTORIAL:
                return R.id.drawer_historial;
            case Constants.TYPE_INICIO:
                return R.id.drawer_inicio;
            case Constants.TYPE_PERFIL:
                return R.id.drawer_perfil;
        }
        return R.id.drawer_inicio;
    }
    /**
     * Shows the "notification_message_type" extra of each local broadcast in the notification
     * dialog.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("notification_message_type");
            showNotification(message);
        }
    };
}
