/*
 * Supplies InicioPresenter instances. get constructs the presenter with the provider's
 * DataManager, runs the members injector on it and returns it. create wraps both dependencies in a
 * new factory.
 */
package com.mx.calvafen.presenter.inicio;

import com.mx.calvafen.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InicioPresenter_Factory implements Factory<InicioPresenter> {
  private final MembersInjector<InicioPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public InicioPresenter_Factory(
      MembersInjector<InicioPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public InicioPresenter get() {
    InicioPresenter instance = new InicioPresenter(mDataManagerProvider.get());
    // This must follow the constructor, because the injector can only work on an existing
    // instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<InicioPresenter> create(
      MembersInjector<InicioPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new InicioPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
