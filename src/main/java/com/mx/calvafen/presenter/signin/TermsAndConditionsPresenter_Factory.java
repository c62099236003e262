/*
 * Supplies TermsAndConditionsPresenter instances: get() makes a new presenter on every call from
 * the provider's DataManager, then runs the members injector on it. create builds the factory from
 * those two dependencies.
 */
package com.mx.calvafen.presenter.signin;

import com.mx.calvafen.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermsAndConditionsPresenter_Factory implements Factory<TermsAndConditionsPresenter> {
  private final MembersInjector<TermsAndConditionsPresenter> membersInjector;
  private final Provider<DataManager> mDataManagerProvider;

  public TermsAndConditionsPresenter_Factory(
      MembersInjector<TermsAndConditionsPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public TermsAndConditionsPresenter get() {
    // The provider is asked again on each get(), so whether presenters share one DataManager
    // depends on that provider's scope.
    TermsAndConditionsPresenter presenter = new TermsAndConditionsPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<TermsAndConditionsPresenter> create(
      MembersInjector<TermsAndConditionsPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new TermsAndConditionsPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
