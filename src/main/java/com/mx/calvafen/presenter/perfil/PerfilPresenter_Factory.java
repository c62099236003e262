/*
 * Dagger factory for PerfilPresenter: get obtains a DataManager from the provider, builds a new
 * presenter with it, lets the members injector complete field injection and returns the result, so
 * callers get a new presenter each time.
 */
package com.mx.calvafen.presenter.perfil;

import com.mx.calvafen.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PerfilPresenter_Factory implements Factory<PerfilPresenter> {
  private final MembersInjector<PerfilPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public PerfilPresenter_Factory(
      MembersInjector<PerfilPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public PerfilPresenter get() {
    PerfilPresenter instance =
        new PerfilPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static creator that wraps the given injector and provider in a new factory without building a
   * presenter.
   */
  public static Factory<PerfilPresenter> create(
      MembersInjector<PerfilPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new PerfilPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
