package com.mx.calvafen.di.module;

import com.mx.calvafen.model.http.RetrofitHelper;
import com.mx.calvafen.model.http.api.CalvafenApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpModule_ProvideRetrofitHelperFactory implements Factory<RetrofitHelper> {
  private final HttpModule module;

  private final Provider<CalvafenApi> calvafenApiProvider;

  public HttpModule_ProvideRetrofitHelperFactory(
      HttpModule module, Provider<CalvafenApi> calvafenApiProvider) {
    this.module = module;
    this.calvafenApiProvider = calvafenApiProvider;
  }

  @Override
  public RetrofitHelper get() {
    RetrofitHelper provided = module.provideRetrofitHelper(calvafenApiProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RetrofitHelper> create(
      HttpModule module, Provider<CalvafenApi> calvafenApiProvider) {
    return new HttpModule_ProvideRetrofitHelperFactory(module, calvafenApiProvider);
  }
}
