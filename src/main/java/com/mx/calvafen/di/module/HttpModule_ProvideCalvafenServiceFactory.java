/*
 * Builds the CalvafenApi for injection: get() takes a Retrofit from its provider, passes it to the
 * module's provideCalvafenService, and throws a NullPointerException instead of returning a null
 * result.
 */
package com.mx.calvafen.di.module;

import com.mx.calvafen.model.http.api.CalvafenApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideCalvafenServiceFactory implements Factory<CalvafenApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideCalvafenServiceFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CalvafenApi get() {
    // The Retrofit is fetched from the provider on every get(), so the module method runs once per
    // call to get().
    CalvafenApi provided = module.provideCalvafenService(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CalvafenApi> create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideCalvafenServiceFactory(module, retrofitProvider);
  }
}
