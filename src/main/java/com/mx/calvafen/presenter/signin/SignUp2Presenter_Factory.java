/*
 * Builds SignUp2Presenter objects. On every get it takes a DataManager from its provider, passes
 * it to the presenter's constructor, runs the members injector on the result and returns it.
 * create is a static convenience that returns a new factory built from the given injector and
 * provider.
 */
package com.mx.calvafen.presenter.signin;

import com.mx.calvafen.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUp2Presenter_Factory implements Factory<SignUp2Presenter> {

    private final MembersInjector<SignUp2Presenter> membersInjector;

    private final Provider<DataManager> mDataManagerProvider;

    public SignUp2Presenter_Factory(
            MembersInjector<SignUp2Presenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public SignUp2Presenter get() {
        SignUp2Presenter instance = new SignUp2Presenter(mDataManagerProvider.get());
        // Comes after construction because injection of members needs the instance already built.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<SignUp2Presenter> create(
            MembersInjector<SignUp2Presenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        return new SignUp2Presenter_Factory(membersInjector, mDataManagerProvider);
    }
}
