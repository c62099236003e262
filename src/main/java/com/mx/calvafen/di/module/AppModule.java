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
 * App-wide objects. Each is a singleton, so DataManager and every caller of AppComponent share one
 * RealmHelper and one ImplPreferencesHelper.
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
    RealmHelper provideRealmHelper() {
        return new RealmHelper();
    }

    @Provides
    @Singleton
    ImplPreferencesHelper provideImplPreferencesHelper() {
        return new ImplPreferencesHelper();
    }

    @Provides
    @Singleton
    DataManager provideDataManager(RetrofitHelper retrofitHelper, RealmHelper realmHelper,
                                   ImplPreferencesHelper preferencesHelper) {
        return new DataManager(retrofitHelper, realmHelper, preferencesHelper);
    }
}
