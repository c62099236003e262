/*
 * Hands Dagger the activity passed in the constructor. Each getActivityComponent call makes a new
 * module, so every component sees its own activity.
 */
package com.mx.calvafen.di.module;

import android.app.Activity;

import com.mx.calvafen.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the activity that builds the ActivityComponent.
 */
@Module
public class ActivityModule {
    private Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    @ActivityScope
    public Activity provideActivity() {
        return mActivity;
    }
}
