package com.mx.calvafen.util;

import android.widget.Toast;

import com.mx.calvafen.app.App;

public class ToastUtil {

    /**
     * Shows a short toast on the application context, so it works from presenters too.
     */
    public static void shortShow(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
