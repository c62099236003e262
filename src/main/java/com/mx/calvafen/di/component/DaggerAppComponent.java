/*
 * Wires the App, the chain from OkHttpClient to Retrofit to CalvafenApi, RetrofitHelper, and
 * DataManager as providers, all set up in the constructor. Objects are created only when a getter
 * or a dependent provider calls get. App.getAppComponent builds one such component and keeps it,
 * so the singletons here live for the whole process.
 */
package com.mx.calvafen.di.component;

import com.mx.calvafen.app.App;
import com.mx.calvafen.di.module.AppModule;
import com.mx.calvafen.di.module.AppModule_ProvideApplicationContextFactory;
import com.mx.calvafen.di.module.AppModule_ProvideDataManagerFactory;
import com.mx.calvafen.di.module.HttpModule;
import com.mx.calvafen.di.module.HttpModule_ProvideCalvafenRetrofitFactory;
import com.mx.calvafen.di.module.HttpModule_ProvideCalvafenServiceFactory;
import com.mx.calvafen.di.module.HttpModule_ProvideClientFactory;
import com.mx.calvafen.model.DataManager;
import com.mx.calvafen.model.db.RealmHelper;
import com.mx.calvafen.model.db.RealmHelper_Factory;
import com.mx.calvafen.model.http.RetrofitHelper;
import com.mx.calvafen.model.http.RetrofitHelper_Factory;
import com.mx.calvafen.model.http.api.CalvafenApi;
import com.mx.calvafen.model.prefs.ImplPreferencesHelper;
import com.mx.calvafen.model.prefs.ImplPreferencesHelper_Factory;

import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Implements AppComponent. The @Singleton module providers are wrapped in ScopedProvider, so each
 * is built once, on first use; RetrofitHelper, RealmHelper and ImplPreferencesHelper are unscoped
 * and built anew per request, as their factories do.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Returns the App that was given to AppModule.
   */
  private Provider<App> provideApplicationContextProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<Retrofit> provideCalvafenRetrofitProvider;

  private Provider<CalvafenApi> provideCalvafenServiceProvider;

  private Provider<RetrofitHelper> retrofitHelperProvider;

  private Provider<DataManager> provideDataManagerProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is captured by later ones, so it must be assigned first.
   */
  private void initialize(final Builder builder) {

    // Wrapped in ScopedProvider, so provideApplicationContext runs on the first get and the result
    // is reused.
    this.provideApplicationContextProvider =
        ScopedProvider.create(AppModule_ProvideApplicationContextFactory.create(builder.appModule));

    this.provideClientProvider =
        ScopedProvider.create(HttpModule_ProvideClientFactory.create(builder.httpModule));

    // The client reaches this factory as a provider, so the OkHttpClient is built only when
    // Retrofit is first built.
    this.provideCalvafenRetrofitProvider =
        ScopedProvider.create(
            HttpModule_ProvideCalvafenRetrofitFactory.create(
                builder.httpModule, provideClientProvider));

    // The single Retrofit instance creates the CalvafenApi once; every later get returns that same
    // service.
    this.provideCalvafenServiceProvider =
        ScopedProvider.create(
            HttpModule_ProvideCalvafenServiceFactory.create(
                builder.httpModule, provideCalvafenRetrofitProvider));

    // Left unscoped, so each get builds a new RetrofitHelper, but each one receives the same
    // singleton CalvafenApi.
    this.retrofitHelperProvider = RetrofitHelper_Factory.create(provideCalvafenServiceProvider);

    // DataManager is built once, and the RetrofitHelper, RealmHelper and ImplPreferencesHelper it
    // gets are created then. Later calls to retrofitHelper, realmHelper or preferencesHelper
    // return other instances, not the ones inside DataManager.
    this.provideDataManagerProvider =
        ScopedProvider.create(
            AppModule_ProvideDataManagerFactory.create(
                builder.appModule,
                retrofitHelperProvider,
                RealmHelper_Factory.create(),
                ImplPreferencesHelper_Factory.create()));
  }

  @Override
  public App getContext() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public DataManager getDataManager() {
    // The first call runs the whole chain and builds the client, Retrofit, the API service, the
    // helpers and the DataManager.
    return provideDataManagerProvider.get();
  }

  @Override
  public RetrofitHelper retrofitHelper() {
    return retrofitHelperProvider.get();
  }

  @Override
  public RealmHelper realmHelper() {
    // Creates a new factory and a new RealmHelper on every call; the result is not the
    // DataManager's instance.
    return RealmHelper_Factory.create().get();
  }

  @Override
  public ImplPreferencesHelper preferencesHelper() {
    // Each call yields a fresh ImplPreferencesHelper through a new factory.
    return ImplPreferencesHelper_Factory.create().get();
  }

  /**
   * appModule is required; httpModule is created when not set, because HttpModule has a
   * no-argument constructor.
   */
  public static final class Builder {
    private AppModule appModule;

    private HttpModule httpModule;

    private Builder() {}

    public AppComponent build() {
      // App.getAppComponent always passes an AppModule, so this exception only fires for builders
      // that skip appModule.
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null argument fails at once here rather than later, in build.
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      if (httpModule == null) {
        throw new NullPointerException("httpModule");
      }
      this.httpModule = httpModule;
      return this;
    }
  }
}
