/*
 * Dagger factory that builds a SliderIntroPresenter on each get: it takes a DataManager from the
 * provider, passes it to the constructor, then lets the members injector fill any injectable
 * fields before returning the instance.
 */
package com.mx.calvafen.presenter.intro;

import com.mx.calvafen.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SliderIntroPresenter_Factory implements Factory<SliderIntroPresenter> {
  private final MembersInjector<SliderIntroPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public SliderIntroPresenter_Factory(
      MembersInjector<SliderIntroPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public SliderIntroPresenter get() {
    SliderIntroPresenter instance =
        new SliderIntroPresenter(mDataManagerProvider.get());
    // Field injection runs after construction because injectMembers needs an existing instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the given injector and provider in a new factory; no presenter
   * is built until get is called.
   */
  public static Factory<SliderIntroPresenter> create(
      MembersInjector<SliderIntroPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new SliderIntroPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
