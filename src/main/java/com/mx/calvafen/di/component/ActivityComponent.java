/*
 * Declares the activity-scoped graph, which depends on AppComponent and adds ActivityModule. It
 * exposes the current Activity and one inject overload per concrete screen class. Because each
 * overload names a concrete type, a new screen needs its own overload here plus matching wiring in
 * the implementing component.
 */
package com.mx.calvafen.di.component;

import android.app.Activity;

import com.mx.calvafen.di.module.ActivityModule;
import com.mx.calvafen.di.scope.ActivityScope;
import com.mx.calvafen.ui.inicio.main.BusinessDetailActivity;
import com.mx.calvafen.ui.inicio.main.FavoritosActivity;
import com.mx.calvafen.ui.intro.activity.SliderIntroActivity;
import com.mx.calvafen.ui.intro.activity.SplashActivity;
import com.mx.calvafen.ui.main.activity.MainActivity;
import com.mx.calvafen.ui.sigin.activity.GeolocalizacionActivity;
import com.mx.calvafen.ui.sigin.activity.SignInActivity;
import com.mx.calvafen.ui.sigin.activity.SignUp1Activity;
import com.mx.calvafen.ui.sigin.activity.SignUp2Activity;
import com.mx.calvafen.ui.sigin.activity.SignUp3Activity;
import com.mx.calvafen.ui.sigin.activity.SignUp4Activity;
import com.mx.calvafen.ui.sigin.activity.TermsAndConditionsActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * Under ActivityScope this gives the same Activity for the whole life of one component
     * instance.
     */
    Activity getActivity();

    void inject(SplashActivity mSplash);

    void inject(SliderIntroActivity introSlider);

    void inject(SignUp1Activity signUp1);

    void inject(SignUp2Activity signUp2);

    void inject(SignUp3Activity signUp3);

    void inject(SignUp4Activity signUp4);

    void inject(GeolocalizacionActivity geolocalizacion);

    void inject(TermsAndConditionsActivity terminosCondiciones);

    void inject(SignInActivity signIn);

    void inject(MainActivity main);

    void inject(BusinessDetailActivity detalles);

    void inject(FavoritosActivity favoritos);

}
