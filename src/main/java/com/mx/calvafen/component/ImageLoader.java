package com.mx.calvafen.component;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mx.calvafen.R;
import com.mx.calvafen.app.App;

public class ImageLoader {

    /**
     * Loads an image into the given ImageView with Glide, unless images
     * are disabled in the preferences.
     */
    public static void load(Context context, String url, ImageView imageView){
        if(!App.getAppComponent().preferencesHelper().getNoImageState()) {
            //Asynchronous call.
            //Glide Library
            Glide.with(context).load(url).placeholder(R.drawable.placeholder).error(R.drawable.placeholder_error).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        }
    }

    /**
     * Same as the Context version, but it also skips the load once the activity is destroyed,
     * because Glide.with throws for a destroyed activity.
     */
    public static void load(Activity context, String url, ImageView imageView){

        if(!context.isDestroyed() && !App.getAppComponent().preferencesHelper().getNoImageState()) {
            //Asynchronous call.
            //Glide Library
            Glide.with(context).load(url).placeholder(R.drawable.placeholder).error(R.drawable.placeholder_error).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        }

    }

    /**
     * This always fetches fresh, with no memory or disk cache. It ignores the no-image preference.
     */
    public static void loadAll(Context context, String url, ImageView imageView) {
        //Asynchronous call.
        //Glide Library
        Glide.with(context).load(url).placeholder(R.drawable.placeholder).error(R.drawable.placeholder_error).crossFade().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }

    /**
     * Same as the Context version, but it skips the load once the activity is destroyed, where
     * Glide.with would throw.
     */
    public static void loadAll(Activity context, String url, ImageView imageView) {

        if(!context.isDestroyed()) {
            //Asynchronous call.
            //Glide Library
            Glide.with(context).load(url).placeholder(R.drawable.placeholder).error(R.drawable.placeholder_error).crossFade().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
        }

    }
}
