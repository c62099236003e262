/*
 * Gathers shared constants: storage paths, stored-value keys, intent-extra keys and integer type
 * codes. The three path fields are computed when the class initializes, and PATH_DATA calls
 * App.getInstance() at that moment, so an App instance must already exist. The literal String and
 * int fields are compile-time constants copied into callers, so reading only those never triggers
 * that initialization.
 */
package com.mx.calvafen.app.constants;

import android.os.Environment;

import com.mx.calvafen.app.App;

import java.io.File;

public class Constants {
    /**
     * Built from the cache directory, e.g. a cache dir of /x/cache gives /x/cache/data.
     */
    public static final String PATH_DATA = App.getInstance().getCacheDir()
            .getAbsolutePath() + File.separator + "data";
    /**
     * Nested under PATH_DATA with a literal "/" instead of File.separator, e.g.
     * /x/cache/data/NetCache.
     */
    public static final String PATH_CACHE = PATH_DATA + "/NetCache";
    /**
     * Also resolved at class load: the external storage path plus mx/calvafen.
     */
    public static final String PATH_SDCARD = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "mx" + File.separator + "calvafen";

    /**
     * A value written under one of these keys must be read back with the same string.
     */
    public static final String SP_LIKE_POINT = "like_point";
    public static final String SP_CURRENT_ITEM = "current_item";
    public static final String SP_MANAGER_POINT = "manager_point";
    public static final String SP_VERSION_POINT = "version_point";

    public static final String SP_NO_IMAGE = "no_image";
    public static final String SP_AUTO_CACHE = "auto_cache";
    public static final String SP_NIGHT_MODE = "night_mode";

    public static final String BUGLY_ID = "YOUR_BUGLY_APP_ID";


    public static final String NOTIFICATIONS_TOKEN = "notifications_token";
    public static final String TOKEN = "token";
    /**
     * Starts with a space and ends with "=", so appending a token value abc gives " Token
     * token=abc".
     */
    public static final String KEY_CALVAFEN = " Token token=";
    public static final String PERMISSION_DENIED = "isPermissionDenied";
    public static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    public static final String IT_BUSINESS_ID = "business_id_type";
    public static final String IT_BRANCH_ID = "branch_id_type";
    public static final String IT_CELLPHONE_TYPE = "cellphone_type";
    public static final String IT_EMAIL_TYPE = "email_type";
    public static final String IT_CODIGO_TYPE = "codigo_type";
    /**
     * Distinct codes from 101 to 112; no constant here uses 108, 109 or 111, so a new code can
     * take one of those without a clash.
     */
    public static final int TYPE_CALVAFEN = 101;
    public static final int TYPE_ANDROID = 102;
    public static final int TYPE_INICIO = 103;
    public static final int TYPE_PERFIL = 104;
    public static final int TYPE_HISTORIAL = 105;
    public static final int TYPE_MAP = 106;
    public static final int TYPE_SALIR = 107;
    public static final int TYPE_SETTING = 110;
    public static final int TYPE_ABOUT = 112;

    public static final String IT_NOTIFICATION_MESSAGE = "notification_message_type";
}
