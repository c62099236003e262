/*
 * Supplies SignUp3Presenter instances. get obtains a DataManager from the provider, uses it to
 * construct the presenter, applies the members injector to that instance and returns it. The
 * static create method builds a factory from an injector and a provider without callers naming
 * this class.
 */
package com.mx.calvafen.presenter.signin;

import com.mx.calvafen.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUp3Presenter_Factory implements Factory<SignUp3Presenter> {

    private final MembersInjector<SignUp3Presenter> membersInjector;

    private final Provider<DataManager> mDataManagerProvider;

    public SignUp3Presenter_Factory(
            MembersInjector<SignUp3Presenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public SignUp3Presenter get() {
        SignUp3Presenter instance = new SignUp3Presenter(mDataManagerProvider.get());
        // Injection of members follows construction, since it operates on the instance the
        // constructor returned.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<SignUp3Presenter> create(
            MembersInjector<SignUp3Presenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        return new SignUp3Presenter_Factory(membersInjector, mDataManagerProvider);
    }
}
