package com.mx.calvafen.di.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.mx.calvafen.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the host activity of the fragment that builds the FragmentComponent.
 */
@Module
public class FragmentModule {
    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    public Activity provideActivity() {
        return fragment.getActivity();
    }
}
