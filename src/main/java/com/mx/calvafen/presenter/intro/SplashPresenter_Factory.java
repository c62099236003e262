/*
 * Dagger factory for SplashPresenter: each get call pulls a DataManager from its provider,
 * constructs a new presenter with it, applies the members injector and returns it, so every call
 * yields a separate instance.
 */
package com.mx.calvafen.presenter.intro;

import com.mx.calvafen.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public SplashPresenter_Factory(
      MembersInjector<SplashPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SplashPresenter get() {
    SplashPresenter instance =
        new SplashPresenter(dataManagerProvider.get());
    // Field injection follows the constructor so both kinds of dependencies are set before the
    // presenter is handed out.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new SplashPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
