package com.mx.calvafen.di.component;

import com.mx.calvafen.app.App;
import com.mx.calvafen.di.module.AppModule;
import com.mx.calvafen.di.module.HttpModule;
import com.mx.calvafen.model.DataManager;
import com.mx.calvafen.model.db.RealmHelper;
import com.mx.calvafen.model.http.RetrofitHelper;
import com.mx.calvafen.model.prefs.ImplPreferencesHelper;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Base component for the app. Provides access to all the feature modules.
 */
@Singleton //Identificar siempre como uno para toda la app
@Component(modules = {AppModule.class, HttpModule.class})//Designa y construye los modulos
public interface AppComponent {

    // Only these provision methods are visible to dependent components like ActivityComponent. A
    // shared dependency that is not listed here cannot be injected there.
    App getContext();

    DataManager getDataManager();

    RetrofitHelper retrofitHelper();

    RealmHelper realmHelper();

    ImplPreferencesHelper preferencesHelper();


}
