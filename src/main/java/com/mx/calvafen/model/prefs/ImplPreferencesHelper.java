/*
 * Keeps user settings, the session token and the notifications token in one private
 * SharedPreferences file. Each getter reads a key and falls back to a default constant, and each
 * setter writes the same key through apply(). The keys are string literals repeated in each
 * getter/setter pair, so they must match exactly between the two. The class holds no state besides
 * the SharedPreferences handle, and all instances share the file named below.
 */
package com.mx.calvafen.model.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.mx.calvafen.app.App;

import javax.inject.Inject;

public class ImplPreferencesHelper implements PreferencesHelper {
    private static final String SHAREDPREFERENCES_NAME = "my_sp";

    /**
     * Null defaults mean getAppToken and getNotificationsToken return null until a value has been
     * stored.
     */
    private static final String DEFAULT_TOKEN = null;
    private static final String DEFAULT_NOTIFICATIONS_TOKEN = null;

    private static final boolean DEFAULT_NO_IMAGE = false;
    private static final boolean DEFAULT_AUTO_CACHE = true;
    private static final boolean DEFAULT_NIGHT_MODE = false;

    private static final boolean DEFAULT_LIKE_POINT = false;
    private static final boolean DEFAULT_VERSION_POINT = false;
    private static final boolean DEFAULT_MANAGER_POINT = false;
    /**
     * getCurrentItem returns this value until setCurrentItem has stored one.
     */
    private static final int DEFAULT_CURRENT_ITEM = 101;
    /**
     * Defaults to true, so isFirstTimeLaunch reports a first launch until
     * setFirstTimeLaunch(false) is called.
     */
    private static final boolean DEFAULT_FIRST_TIME_LAUNCH = true;
    private static final boolean DEFAULT_PERMISSION_DENIED = false;

    private final SharedPreferences mSPrefs;

    @Inject
    public ImplPreferencesHelper() {
        // Construction needs App.getInstance() to already return a live instance, otherwise this
        // line throws a NullPointerException.
        mSPrefs = App.getInstance().getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public boolean getNightModeState() {
        return mSPrefs.getBoolean("night_mode", DEFAULT_NIGHT_MODE);
    }

    @Override
    public void setNightModeState(boolean on) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // later read in this process sees the change but no write failure is reported.
        mSPrefs.edit().putBoolean("night_mode", on).apply();
    }

    @Override
    public boolean getNoImageState() {
        return mSPrefs.getBoolean("no_image", DEFAULT_NO_IMAGE);
    }

    @Override
    public void setNoImageState(boolean on) {
        mSPrefs.edit().putBoolean("no_image", on).apply();
    }

    @Override
    public boolean getAutoCacheState() {
        return mSPrefs.getBoolean("auto_cache", DEFAULT_AUTO_CACHE);
    }

    @Override
    public void setAutoCacheState(boolean on) {
        mSPrefs.edit().putBoolean("auto_cache", on).apply();
    }

    @Override
    public int getCurrentItem() {
        return mSPrefs.getInt("current_item", DEFAULT_CURRENT_ITEM);
    }


    @Override
    public void setCurrentItem(int item) {
        mSPrefs.edit().putInt("current_item", item).apply();
    }

    @Override
    public boolean getLikePoint() {
        return mSPrefs.getBoolean("like_point", DEFAULT_LIKE_POINT);
    }

    @Override
    public void setLikePoint(boolean point) {
        mSPrefs.edit().putBoolean("like_point", point).apply();
    }

    @Override
    public boolean getVersionPoint() {
        return mSPrefs.getBoolean("version_point", DEFAULT_VERSION_POINT);
    }

    @Override
    public void setVersionPoint(boolean point) {
        mSPrefs.edit().putBoolean("version_point", point).apply();
    }

    @Override
    public boolean getManagerPoint() {
        return mSPrefs.getBoolean("manager_point", DEFAULT_MANAGER_POINT);
    }

    @Override
    public void setManagerPoint(boolean point) {
        mSPrefs.edit().putBoolean("manager_point", point).apply();
    }

    @Override
    public String getAppToken() {
        return mSPrefs.getString("token", DEFAULT_TOKEN);
    }

    @Override
    public void setAppToken(String token) {
        // Android treats putString with null like remove, so setAppToken(null) clears the key and
        // getAppToken falls back to DEFAULT_TOKEN.
        mSPrefs.edit().putString("token", token).apply();
    }

    @Override
    public void setFirstTimeLaunch(boolean isFirstTime) {
        mSPrefs.edit().putBoolean("IsFirstTimeLaunch", isFirstTime).apply();
    }

    @Override
    public boolean isFirstTimeLaunch() {
        return mSPrefs.getBoolean("IsFirstTimeLaunch", DEFAULT_FIRST_TIME_LAUNCH);
    }

    @Override
    public void setIsPermissionDenied(boolean isPermissionDenied) {
        mSPrefs.edit().putBoolean("isPermissionDenied", isPermissionDenied).apply();
    }

    @Override
    public boolean isPermissionDenied() {
        return mSPrefs.getBoolean("isPermissionDenied", DEFAULT_PERMISSION_DENIED);
    }

    @Override
    public String getNotificationsToken() {
        return mSPrefs.getString("notifications_token", DEFAULT_NOTIFICATIONS_TOKEN);
    }

    @Override
    public void setNotificationsToken(String token) {
        // The notifications token lives under its own key, separate from the session token, so
        // clearing one leaves the other in place.
        mSPrefs.edit().putString("notifications_token", token).apply();
    }
}
