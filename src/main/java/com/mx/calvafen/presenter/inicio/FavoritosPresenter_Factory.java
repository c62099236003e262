/*
 * Supplies FavoritosPresenter instances. get builds the presenter from the provider's DataManager,
 * then runs the members injector on it before returning it. create wraps the injector and the
 * provider in a new factory.
 */
package com.mx.calvafen.presenter.inicio;

import com.mx.calvafen.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritosPresenter_Factory implements Factory<FavoritosPresenter> {
  private final MembersInjector<FavoritosPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public FavoritosPresenter_Factory(
      MembersInjector<FavoritosPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FavoritosPresenter get() {
    FavoritosPresenter instance =
        new FavoritosPresenter(dataManagerProvider.get());
    // Injection happens after the constructor, because members can only be set on an existing
    // instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FavoritosPresenter> create(
      MembersInjector<FavoritosPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new FavoritosPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
