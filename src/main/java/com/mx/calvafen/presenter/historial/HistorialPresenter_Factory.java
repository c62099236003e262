/*
 * Dagger factory for HistorialPresenter. Each get() builds a new presenter from the current
 * DataManager provider, then runs member injection on it.
 */
package com.mx.calvafen.presenter.historial;

import com.mx.calvafen.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistorialPresenter_Factory implements Factory<HistorialPresenter> {
  /**
   * Applies any field or method injection that HistorialPresenter or its supertypes declare after
   * construction.
   */
  private final MembersInjector<HistorialPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public HistorialPresenter_Factory(
      MembersInjector<HistorialPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public HistorialPresenter get() {
    // Constructor injection comes first and member injection second, so injected members are not
    // set while the constructor runs.
    HistorialPresenter presenter = new HistorialPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Holds the given injector and provider; a DataManager is only requested on each get() call.
   */
  public static Factory<HistorialPresenter> create(
      MembersInjector<HistorialPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new HistorialPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
