/*
 * Factory that builds a DataManager by pulling one helper from each of three providers and passing
 * them to AppModule.provideDataManager. It holds no cache of its own.
 */
package com.mx.calvafen.di.module;

import com.mx.calvafen.model.DataManager;
import com.mx.calvafen.model.db.RealmHelper;
import com.mx.calvafen.model.http.RetrofitHelper;
import com.mx.calvafen.model.prefs.ImplPreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final AppModule module;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<RealmHelper> realmHelperProvider;

  private final Provider<ImplPreferencesHelper> preferencesHelperProvider;

  public AppModule_ProvideDataManagerFactory(
      AppModule module,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<RealmHelper> realmHelperProvider,
      Provider<ImplPreferencesHelper> preferencesHelperProvider) {
    this.module = module;
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.realmHelperProvider = realmHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public DataManager get() {
    // Each get asks all three providers again, and since they are unscoped, every call builds new
    // helpers and a new DataManager. DaggerAppComponent wraps this factory in ScopedProvider, so
    // get runs only once there.
    DataManager provided =
        module.provideDataManager(
            retrofitHelperProvider.get(), realmHelperProvider.get(), preferencesHelperProvider.get());
    // provideDataManager uses new, so it cannot return null. This check only guards other module
    // implementations.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DataManager> create(
      AppModule module,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<RealmHelper> realmHelperProvider,
      Provider<ImplPreferencesHelper> preferencesHelperProvider) {
    return new AppModule_ProvideDataManagerFactory(
        module, retrofitHelperProvider, realmHelperProvider, preferencesHelperProvider);
  }
}
