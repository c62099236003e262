/*
 * Supplies BusinessDetailPresenter instances. get takes a DataManager from the provider, passes it
 * to the constructor, then lets the members injector fill the new instance's injected members
 * before returning it. create just wraps both dependencies in a new factory.
 */
package com.mx.calvafen.presenter.inicio;

import com.mx.calvafen.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessDetailPresenter_Factory implements Factory<BusinessDetailPresenter> {
  private final MembersInjector<BusinessDetailPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public BusinessDetailPresenter_Factory(
      MembersInjector<BusinessDetailPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.membersInjector = membersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BusinessDetailPresenter get() {
    BusinessDetailPresenter instance =
        new BusinessDetailPresenter(dataManagerProvider.get());
    // Members can only be injected into an instance that already exists, so this step must follow
    // construction.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BusinessDetailPresenter> create(
      MembersInjector<BusinessDetailPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new BusinessDetailPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
