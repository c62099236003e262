/*
 * Supplies GeolocalizacionPresenter instances. get fetches a DataManager from its provider, builds
 * the presenter with it, runs the members injector on the new object and returns it. The static
 * create method only wraps the constructor, so callers can hold it as a plain Factory.
 */
package com.mx.calvafen.presenter.signin;

import com.mx.calvafen.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeolocalizacionPresenter_Factory implements Factory<GeolocalizacionPresenter> {

    private final MembersInjector<GeolocalizacionPresenter> membersInjector;

    private final Provider<DataManager> mDataManagerProvider;

    public GeolocalizacionPresenter_Factory(
            MembersInjector<GeolocalizacionPresenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public GeolocalizacionPresenter get() {
        GeolocalizacionPresenter instance = new GeolocalizacionPresenter(mDataManagerProvider.get());
        // Runs only after the constructor has produced the instance, since injecting members
        // requires an object to inject into.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<GeolocalizacionPresenter> create(
            MembersInjector<GeolocalizacionPresenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        return new GeolocalizacionPresenter_Factory(membersInjector, mDataManagerProvider);
    }
}
