package com.mx.calvafen.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "LogUtil";

    /**
     * A null message is logged as "null" instead of failing.
     */
    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
