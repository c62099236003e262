/*
 * Builds a CheckPhonePresenter each time get is called. It asks the DataManager provider for an
 * instance, passes it to the constructor, then lets the members injector fill any remaining
 * injectable members before returning. create is a static shortcut to the constructor.
 */
package com.mx.calvafen.presenter.signin;

import com.mx.calvafen.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckPhonePresenter_Factory implements Factory<CheckPhonePresenter> {

    private final MembersInjector<CheckPhonePresenter> membersInjector;

    private final Provider<DataManager> mDataManagerProvider;

    public CheckPhonePresenter_Factory(
            MembersInjector<CheckPhonePresenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public CheckPhonePresenter get() {
        CheckPhonePresenter instance = new CheckPhonePresenter(mDataManagerProvider.get());
        // Member injection needs an existing object, so it must follow construction; without it,
        // members injected outside the constructor would stay unset.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<CheckPhonePresenter> create(
            MembersInjector<CheckPhonePresenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        return new CheckPhonePresenter_Factory(membersInjector, mDataManagerProvider);
    }
}
