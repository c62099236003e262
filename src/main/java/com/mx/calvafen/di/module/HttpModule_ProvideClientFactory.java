/*
 * Supplies the OkHttpClient for injection by calling the module's provideClient on each get(), and
 * throws a NullPointerException if that method returns null.
 */
package com.mx.calvafen.di.module;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

public final class HttpModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final HttpModule module;

  public HttpModule_ProvideClientFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    OkHttpClient provided = module.provideClient();
    // A null client fails here, at injection, rather than later where it is used.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(HttpModule module) {
    return new HttpModule_ProvideClientFactory(module);
  }
}
