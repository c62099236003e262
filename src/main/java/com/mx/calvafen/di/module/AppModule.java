/*
 * Supplies the App and DataManager to AppComponent; both are @Singleton, so each is built once per
 * component. provideDataManager receives its three helpers as arguments and passes them straight
 * into DataManager.
 */
package com.mx.calvafen.di.module;

import com.mx.calvafen.app.App;
import com.mx.calvafen.model.DataManager;
import com.mx.calvafen.model.db.RealmHelper;
import com.mx.calvafen.model.http.RetrofitHelper;
import com.mx.calvafen.model.prefs.ImplPreferencesHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * App-wide objects. RealmHelper, RetrofitHelper and ImplPreferencesHelper come from their @Inject
 * constructors; the singleton DataManager holds one of each.
 */
@Module
public class AppModule {
    private final App application;

    public AppModule(App application) {
        this.application = application;
    }

    @Provides
    @Singleton
    App provideApplicationContext() {
        return application;
    }

    @Provides
    @Singleton
    DataManager provideDataManager(RetrofitHelper retrofitHelper, RealmHelper realmHelper,
                                   ImplPreferencesHelper preferencesHelper) {
        // These helpers are the ones DataManager keeps; any other request for the same types in
        // DaggerAppComponent builds new objects.
        return new DataManager(retrofitHelper, realmHelper, preferencesHelper);
    }
}
