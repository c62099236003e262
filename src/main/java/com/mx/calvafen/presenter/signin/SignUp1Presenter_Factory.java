/*
 * Creates SignUp1Presenter instances on demand. get asks the provider for a DataManager,
 * constructs the presenter with it, then passes the instance through the members injector before
 * returning it. The static create method simply wraps the constructor and returns the result as a
 * Factory.
 */
package com.mx.calvafen.presenter.signin;

import com.mx.calvafen.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUp1Presenter_Factory implements Factory<SignUp1Presenter> {

    private final MembersInjector<SignUp1Presenter> membersInjector;

    private final Provider<DataManager> mDataManagerProvider;

    public SignUp1Presenter_Factory(
            MembersInjector<SignUp1Presenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public SignUp1Presenter get() {
        SignUp1Presenter instance = new SignUp1Presenter(mDataManagerProvider.get());
        // Must come after construction, since members can only be injected into an object that
        // exists.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<SignUp1Presenter> create(
            MembersInjector<SignUp1Presenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        return new SignUp1Presenter_Factory(membersInjector, mDataManagerProvider);
    }
}
