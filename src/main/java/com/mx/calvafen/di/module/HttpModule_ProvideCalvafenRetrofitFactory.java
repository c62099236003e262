/*
 * Factory that pulls an OkHttpClient from its provider and passes it to
 * HttpModule.provideCalvafenRetrofit on every get. DaggerAppComponent wraps it in ScopedProvider,
 * so one Retrofit is built.
 */
package com.mx.calvafen.di.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HttpModule_ProvideCalvafenRetrofitFactory implements Factory<Retrofit> {
  private final HttpModule module;

  private final Provider<OkHttpClient> clientProvider;

  public HttpModule_ProvideCalvafenRetrofitFactory(
      HttpModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is taken from the provider only here, so the OkHttpClient is created no earlier
    // than the first Retrofit.
    Retrofit provided = module.provideCalvafenRetrofit(clientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Retrofit> create(HttpModule module, Provider<OkHttpClient> clientProvider) {
    return new HttpModule_ProvideCalvafenRetrofitFactory(module, clientProvider);
  }
}
