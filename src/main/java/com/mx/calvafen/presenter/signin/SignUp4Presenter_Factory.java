/*
 * Creates SignUp4Presenter objects. Each get call fetches a DataManager from the provider,
 * constructs the presenter with it, passes the new instance to the members injector and returns
 * it. create is a static helper that returns a new factory wrapping the given injector and
 * provider.
 */
package com.mx.calvafen.presenter.signin;

import com.mx.calvafen.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUp4Presenter_Factory implements Factory<SignUp4Presenter> {

    private final MembersInjector<SignUp4Presenter> membersInjector;

    private final Provider<DataManager> mDataManagerProvider;

    public SignUp4Presenter_Factory(
            MembersInjector<SignUp4Presenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public SignUp4Presenter get() {
        SignUp4Presenter instance = new SignUp4Presenter(mDataManagerProvider.get());
        // Must follow construction, because members are injected into the already created
        // instance.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<SignUp4Presenter> create(
            MembersInjector<SignUp4Presenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        return new SignUp4Presenter_Factory(membersInjector, mDataManagerProvider);
    }
}
