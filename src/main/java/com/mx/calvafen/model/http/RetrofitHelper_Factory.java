package com.mx.calvafen.model.http;

import com.mx.calvafen.model.http.api.CalvafenApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() asks the provider for a CalvafenApi and builds a fresh RetrofitHelper. It caches
 * neither.
 */
public final class RetrofitHelper_Factory implements Factory<RetrofitHelper> {
    private final Provider<CalvafenApi> mCalvafenApiServiceProvider;

    public RetrofitHelper_Factory(Provider<CalvafenApi> mCalvafenApiServiceProvider) {
        this.mCalvafenApiServiceProvider = mCalvafenApiServiceProvider;
    }

    @Override
    public RetrofitHelper get() {
        return new RetrofitHelper(mCalvafenApiServiceProvider.get());
    }

    /**
     * Wraps the provider without calling it, so a CalvafenApi is only fetched when get() runs.
     */
    public static Factory<RetrofitHelper> create(Provider<CalvafenApi> calvafenApiServiceProvider) {
        return new RetrofitHelper_Factory(calvafenApiServiceProvider);
    }
}
