/*
 * Dagger factory for MapPresenter. On every get it constructs a presenter around the DataManager
 * from its provider, runs the members injector on it and returns it; create is the static way to
 * build the factory.
 */
package com.mx.calvafen.presenter.main;

import com.mx.calvafen.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapPresenter_Factory implements Factory<MapPresenter> {
  private final MembersInjector<MapPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public MapPresenter_Factory(
      MembersInjector<MapPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MapPresenter get() {
    MapPresenter instance =
        new MapPresenter(dataManagerProvider.get());
    // Applied after the constructor so injected fields are set before the caller receives the
    // presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MapPresenter> create(
      MembersInjector<MapPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new MapPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
