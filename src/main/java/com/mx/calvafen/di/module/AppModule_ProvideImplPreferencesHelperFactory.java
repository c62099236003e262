package com.mx.calvafen.di.module;

import com.mx.calvafen.model.prefs.ImplPreferencesHelper;

import dagger.internal.Factory;

public final class AppModule_ProvideImplPreferencesHelperFactory implements Factory<ImplPreferencesHelper> {
  private final AppModule module;

  public AppModule_ProvideImplPreferencesHelperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ImplPreferencesHelper get() {
    ImplPreferencesHelper provided = module.provideImplPreferencesHelper();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ImplPreferencesHelper> create(AppModule module) {
    return new AppModule_ProvideImplPreferencesHelperFactory(module);
  }
}
