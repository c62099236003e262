/*
 * Builds SignUpPresenter instances: each get() call creates a new presenter from the DataManager
 * the provider supplies, then runs the members injector on it before returning it.
 */
package com.mx.calvafen.presenter.signin;

import com.mx.calvafen.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpPresenter_Factory implements Factory<SignUpPresenter> {
  private final MembersInjector<SignUpPresenter> membersInjector;
  private final Provider<DataManager> mDataManagerProvider;

  public SignUpPresenter_Factory(MembersInjector<SignUpPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public SignUpPresenter get() {
    SignUpPresenter presenter = new SignUpPresenter(mDataManagerProvider.get());
    // Member injection runs after the constructor, so nothing it sets is available inside the
    // constructor.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<SignUpPresenter> create(
      MembersInjector<SignUpPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new SignUpPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
