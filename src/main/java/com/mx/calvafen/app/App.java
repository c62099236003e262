package com.mx.calvafen.app;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.mx.calvafen.di.component.AppComponent;
import com.mx.calvafen.di.component.DaggerAppComponent;
import com.mx.calvafen.di.module.AppModule;
import com.mx.calvafen.di.module.HttpModule;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Application singleton. It keeps the app-wide component and the list of live activities, so
 * exitApp can close them all.
 */
public class App extends Application {

    /**
     * Id of the channel MyFirebaseMessagingService posts to.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "default";

    private static App instance;

    private AppComponent appComponent;
    private final List<Activity> allActivities = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first: ImplPreferencesHelper and Constants read the instance.
        instance = this;
        // Must run before the first RealmHelper opens its Realm.
        Realm.init(this);
        createNotificationChannel();
    }

    /**
     * Built on first use, so the API URL setting is read when the first screen needs it rather
     * than when the application starts.
     */
    public static synchronized AppComponent getAppComponent() {
        if (instance.appComponent == null) {
            instance.appComponent = DaggerAppComponent.builder()
                    .appModule(new AppModule(instance))
                    .httpModule(new HttpModule())
                    .build();
        }
        return instance.appComponent;
    }

    public void addActivity(Activity act) {
        allActivities.add(act);
    }

    public void removeActivity(Activity act) {
        allActivities.remove(act);
    }

    /**
     * Finishes every live activity. The process itself is left to the system.
     */
    public void exitApp() {
        List<Activity> activities = new ArrayList<>(allActivities);
        allActivities.clear();
        for (Activity act : activities) {
            act.finish();
        }
    }

    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    "Notificaciones", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
    }
}
