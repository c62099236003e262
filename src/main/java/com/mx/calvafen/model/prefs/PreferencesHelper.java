/*
 * Interface that pairs a getter with a setter for each stored value: boolean flags, one int for
 * the current item, and two string tokens; how they are stored is up to the implementing class.
 */
package com.mx.calvafen.model.prefs;

/**
 * Settings and tokens kept on the device.
 */
public interface PreferencesHelper {

    boolean getNightModeState();

    void setNightModeState(boolean state);

    boolean getNoImageState();

    void setNoImageState(boolean state);

    boolean getAutoCacheState();

    void setAutoCacheState(boolean state);

    /**
     * getCurrentItem is the only int value; every other value is a boolean or a String.
     */
    int getCurrentItem();

    void setCurrentItem(int item);

    boolean getLikePoint();

    void setLikePoint(boolean point);

    boolean getVersionPoint();

    void setVersionPoint(boolean point);

    boolean getManagerPoint();

    void setManagerPoint(boolean point);

    String getAppToken();

    void setAppToken(String token);

    void setFirstTimeLaunch(boolean isFirstTime);

    boolean isFirstTimeLaunch();

    void setIsPermissionDenied(boolean isPermissionDenied);

    boolean isPermissionDenied();

    String getNotificationsToken();

    void setNotificationsToken(String token);
}
