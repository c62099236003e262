/*
 * Produces SignInPresenter objects. Each get call pulls a DataManager from the provider,
 * constructs the presenter with it, applies the members injector to the new instance and returns
 * it. create is a static helper that builds this factory from the same two arguments.
 */
package com.mx.calvafen.presenter.signin;

import com.mx.calvafen.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInPresenter_Factory implements Factory<SignInPresenter> {

    private final MembersInjector<SignInPresenter> membersInjector;

    private final Provider<DataManager> mDataManagerProvider;

    public SignInPresenter_Factory(
            MembersInjector<SignInPresenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public SignInPresenter get() {
        SignInPresenter instance = new SignInPresenter(mDataManagerProvider.get());
        // Applied after construction, because member injection works on an existing instance.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<SignInPresenter> create(
            MembersInjector<SignInPresenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        return new SignInPresenter_Factory(membersInjector, mDataManagerProvider);
    }
}
