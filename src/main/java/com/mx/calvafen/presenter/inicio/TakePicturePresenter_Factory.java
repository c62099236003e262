/*
 * Supplies TakePicturePresenter instances. get creates the presenter from the provider's
 * DataManager, applies the members injector to it and returns it. create wraps the injector and
 * the provider in a new factory.
 */
package com.mx.calvafen.presenter.inicio;

import com.mx.calvafen.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TakePicturePresenter_Factory implements Factory<TakePicturePresenter> {
  private final MembersInjector<TakePicturePresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public TakePicturePresenter_Factory(
      MembersInjector<TakePicturePresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public TakePicturePresenter get() {
    TakePicturePresenter instance = new TakePicturePresenter(mDataManagerProvider.get());
    // Injection runs only after construction, since members can only be set on an instance that
    // already exists.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TakePicturePresenter> create(
      MembersInjector<TakePicturePresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new TakePicturePresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
