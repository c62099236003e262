/*
 * Wires the activity-level dependency graph: for each of twelve screens it builds a chain that
 * ends in a presenter factory fed by the DataManager from the supplied AppComponent. A caller
 * obtains a Builder, sets both the ActivityModule and the AppComponent, and calls build, which
 * runs initialize once to assign every provider and injector field. After that, each inject call
 * hands the activity to its members injector, which delegates to the BaseActivity injector for
 * that presenter type. Two screens pass through an extra RootActivity layer, and only the Activity
 * provider caches its value.
 */
package com.mx.calvafen.di.component;

import android.app.Activity;

import com.mx.calvafen.base.BaseActivity;
import com.mx.calvafen.base.BaseActivity_MembersInjector;
import com.mx.calvafen.base.RootActivity;
import com.mx.calvafen.di.module.ActivityModule;
import com.mx.calvafen.di.module.ActivityModule_ProvideActivityFactory;
import com.mx.calvafen.model.DataManager;
import com.mx.calvafen.presenter.inicio.BusinessDetailPresenter;
import com.mx.calvafen.presenter.inicio.BusinessDetailPresenter_Factory;
import com.mx.calvafen.presenter.inicio.FavoritosPresenter;
import com.mx.calvafen.presenter.inicio.FavoritosPresenter_Factory;
import com.mx.calvafen.presenter.intro.SliderIntroPresenter;
import com.mx.calvafen.presenter.intro.SliderIntroPresenter_Factory;
import com.mx.calvafen.presenter.intro.SplashPresenter;
import com.mx.calvafen.presenter.intro.SplashPresenter_Factory;
import com.mx.calvafen.presenter.main.MainPresenter;
import com.mx.calvafen.presenter.main.MainPresenter_Factory;
import com.mx.calvafen.presenter.signin.GeolocalizacionPresenter;
import com.mx.calvafen.presenter.signin.GeolocalizacionPresenter_Factory;
import com.mx.calvafen.presenter.signin.SignInPresenter;
import com.mx.calvafen.presenter.signin.SignInPresenter_Factory;
import com.mx.calvafen.presenter.signin.SignUp1Presenter;
import com.mx.calvafen.presenter.signin.SignUp1Presenter_Factory;
import com.mx.calvafen.presenter.signin.SignUp2Presenter;
import com.mx.calvafen.presenter.signin.SignUp2Presenter_Factory;
import com.mx.calvafen.presenter.signin.SignUp3Presenter;
import com.mx.calvafen.presenter.signin.SignUp3Presenter_Factory;
import com.mx.calvafen.presenter.signin.SignUp4Presenter;
import com.mx.calvafen.presenter.signin.SignUp4Presenter_Factory;
import com.mx.calvafen.presenter.signin.TermsAndConditionsPresenter;
import com.mx.calvafen.presenter.signin.TermsAndConditionsPresenter_Factory;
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

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * All state lives in the fields below and is written only by initialize, which the constructor
 * calls, so every field is assigned before any inject call can run.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Fields come in pairs per screen: a BaseActivity injector parameterised by the screen's
   * presenter type, then the screen's own injector, which forwards to it.
   */
  private MembersInjector<BaseActivity<SplashPresenter>> baseActivityMembersInjector;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private MembersInjector<BaseActivity<SliderIntroPresenter>> baseActivityMembersInjector1;

  private MembersInjector<SliderIntroActivity> sliderIntroActivityMembersInjector;

  private MembersInjector<BaseActivity<SignUp1Presenter>> baseActivityMembersInjector2;

  private MembersInjector<SignUp1Activity> signUp1ActivityMembersInjector;

  private MembersInjector<BaseActivity<SignUp2Presenter>> baseActivityMembersInjector3;

  private MembersInjector<SignUp2Activity> signUp2ActivityMembersInjector;

  private MembersInjector<BaseActivity<SignUp3Presenter>> baseActivityMembersInjector4;

  private MembersInjector<SignUp3Activity> signUp3ActivityMembersInjector;

  private MembersInjector<BaseActivity<SignUp4Presenter>> baseActivityMembersInjector5;

  private MembersInjector<SignUp4Activity> signUp4ActivityMembersInjector;

  private MembersInjector<BaseActivity<GeolocalizacionPresenter>> baseActivityMembersInjector6;

  private MembersInjector<GeolocalizacionActivity> geolocalizacionActivityMembersInjector;

  private MembersInjector<BaseActivity<TermsAndConditionsPresenter>> baseActivityMembersInjector7;

  private MembersInjector<TermsAndConditionsActivity> termsAndConditionsActivityMembersInjector;

  private MembersInjector<BaseActivity<SignInPresenter>> baseActivityMembersInjector8;

  private MembersInjector<SignInActivity> signInActivityMembersInjector;

  private MembersInjector<BaseActivity<MainPresenter>> baseActivityMembersInjector9;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<BaseActivity<BusinessDetailPresenter>> baseActivityMembersInjector10;

  /**
   * BusinessDetailActivity and FavoritosActivity get three injectors instead of two, because their
   * chain runs activity, then RootActivity, then BaseActivity; the RootActivity injector adds no
   * members of its own and only delegates.
   */
  private MembersInjector<RootActivity<BusinessDetailPresenter>> rootActivityMembersInjector;

  private MembersInjector<BusinessDetailActivity> businessDetailActivityMembersInjector;

  private MembersInjector<BaseActivity<FavoritosPresenter>> baseActivityMembersInjector11;

  private MembersInjector<RootActivity<FavoritosPresenter>> rootActivityMembersInjector1;

  private MembersInjector<FavoritosActivity> favoritosActivityMembersInjector;

  /**
   * Held through a ScopedProvider, so the Activity from ActivityModule is fetched once and the
   * same instance is returned for this component's lifetime.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Not cached here: each get() asks the AppComponent again, so any caching of DataManager is up
   * to that component.
   */
  private Provider<DataManager> getDataManagerProvider;

  /**
   * Presenter providers are plain factories that are not wrapped in ScopedProvider, so this
   * component keeps no presenter instance between injections.
   */
  private Provider<SplashPresenter> splashPresenterProvider;

  private Provider<SliderIntroPresenter> sliderIntroPresenterProvider;

  private Provider<SignUp1Presenter> signUp1PresenterProvider;

  private Provider<SignUp2Presenter> signUp2PresenterProvider;

  private Provider<SignUp3Presenter> signUp3PresenterProvider;

  private Provider<SignUp4Presenter> signUp4PresenterProvider;

  private Provider<GeolocalizacionPresenter> geolocalizacionPresenterProvider;

  private Provider<TermsAndConditionsPresenter> termsAndConditionsPresenterProvider;

  private Provider<SignInPresenter> signInPresenterProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  private Provider<BusinessDetailPresenter> businessDetailPresenterProvider;

  private Provider<FavoritosPresenter> favoritosPresenterProvider;

  /**
   * Private, so the only way in is builder().build(), which checks both dependencies before
   * initialize runs.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The factory reads from the ActivityModule passed to the Builder; wrapping it in
    // ScopedProvider is what makes getActivity return one Activity per component.
    this.provideActivityProvider =
        ScopedProvider.create(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    // Adapts the AppComponent's getDataManager method into a Provider, so the presenter factories
    // can depend on it like any other binding.
    this.getDataManagerProvider =
        new Factory<DataManager>() {
          // Copied from the builder when initialize runs, so later calls to the Builder's setters
          // do not reach this provider.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            DataManager provided = appComponent.getDataManager();
            // getDataManager is not marked nullable, so a null here is treated as a wiring error.
            // It fails with a NullPointerException when a presenter is being created, instead of
            // handing a null DataManager to that presenter.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Order matters throughout this method: each provider is assigned before the injector that
    // receives it, because create captures the field's value at call time. Swapping this statement
    // with the next one would pass null into the Splash BaseActivity injector.
    this.splashPresenterProvider =
        SplashPresenter_Factory.create(
            MembersInjectors.<SplashPresenter>noOp(), getDataManagerProvider);

    // The noOp argument means no superclass injection runs before BaseActivity's own members are
    // filled using splashPresenterProvider.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), splashPresenterProvider);

    // SplashActivity adds no members of its own at this level, so its injector only forwards to
    // the BaseActivity injector.
    this.splashActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector);

    // The same three steps (presenter factory, BaseActivity injector, forwarding activity
    // injector) repeat for each remaining screen with only the presenter type changing, plus an
    // extra RootActivity step for the last two screens.
    this.sliderIntroPresenterProvider =
        SliderIntroPresenter_Factory.create(
            MembersInjectors.<SliderIntroPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector1 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            sliderIntroPresenterProvider);

    this.sliderIntroActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector1);

    // Each sign-up step has its own presenter type and factory, and all of them draw on the same
    // DataManager provider.
    this.signUp1PresenterProvider =
        SignUp1Presenter_Factory.create(
            MembersInjectors.<SignUp1Presenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector2 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            signUp1PresenterProvider);

    this.signUp1ActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector2);

    this.signUp2PresenterProvider =
        SignUp2Presenter_Factory.create(
            MembersInjectors.<SignUp2Presenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector3 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            signUp2PresenterProvider);

    this.signUp2ActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector3);

    this.signUp3PresenterProvider =
        SignUp3Presenter_Factory.create(
            MembersInjectors.<SignUp3Presenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector4 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            signUp3PresenterProvider);

    this.signUp3ActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector4);

    this.signUp4PresenterProvider =
        SignUp4Presenter_Factory.create(
            MembersInjectors.<SignUp4Presenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector5 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            signUp4PresenterProvider);

    this.signUp4ActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector5);

    this.geolocalizacionPresenterProvider =
        GeolocalizacionPresenter_Factory.create(
            MembersInjectors.<GeolocalizacionPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector6 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            geolocalizacionPresenterProvider);

    this.geolocalizacionActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector6);

    this.termsAndConditionsPresenterProvider =
        TermsAndConditionsPresenter_Factory.create(
            MembersInjectors.<TermsAndConditionsPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector7 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            termsAndConditionsPresenterProvider);

    this.termsAndConditionsActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector7);

    this.signInPresenterProvider =
        SignInPresenter_Factory.create(
            MembersInjectors.<SignInPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector8 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), signInPresenterProvider);

    this.signInActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector8);

    this.mainPresenterProvider =
        MainPresenter_Factory.create(
            MembersInjectors.<MainPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector9 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), mainPresenterProvider);

    this.mainActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector9);

    this.businessDetailPresenterProvider =
        BusinessDetailPresenter_Factory.create(
            MembersInjectors.<BusinessDetailPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector10 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            businessDetailPresenterProvider);

    // Here the BaseActivity injector is wrapped twice, first as the RootActivity injector and then
    // as the BusinessDetailActivity injector, so inject(BusinessDetailActivity) walks activity,
    // RootActivity, BaseActivity.
    this.rootActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector10);

    this.businessDetailActivityMembersInjector =
        MembersInjectors.delegatingTo(rootActivityMembersInjector);

    this.favoritosPresenterProvider =
        FavoritosPresenter_Factory.create(
            MembersInjectors.<FavoritosPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector11 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            favoritosPresenterProvider);

    this.rootActivityMembersInjector1 =
        MembersInjectors.delegatingTo(baseActivityMembersInjector11);

    // Mirrors the BusinessDetail chain; the RootActivity injector must be assigned first, because
    // delegatingTo keeps the injector it is given at this moment.
    this.favoritosActivityMembersInjector =
        MembersInjectors.delegatingTo(rootActivityMembersInjector1);
  }

  /**
   * Returns the cached Activity from the scoped provider; the first call triggers ActivityModule's
   * provide method.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Example trace: inject(splash) goes to splashActivityMembersInjector, then to
   * baseActivityMembersInjector, which obtains a SplashPresenter from splashPresenterProvider.
   * That factory in turn calls getDataManagerProvider, which calls appComponent.getDataManager().
   */
  @Override
  public void inject(SplashActivity mSplash) {
    splashActivityMembersInjector.injectMembers(mSplash);
  }

  @Override
  public void inject(SliderIntroActivity introSlider) {
    sliderIntroActivityMembersInjector.injectMembers(introSlider);
  }

  @Override
  public void inject(SignUp1Activity signUp1) {
    signUp1ActivityMembersInjector.injectMembers(signUp1);
  }

  @Override
  public void inject(SignUp2Activity signUp2) {
    signUp2ActivityMembersInjector.injectMembers(signUp2);
  }

  @Override
  public void inject(SignUp3Activity signUp3) {
    signUp3ActivityMembersInjector.injectMembers(signUp3);
  }

  @Override
  public void inject(SignUp4Activity signUp4) {
    signUp4ActivityMembersInjector.injectMembers(signUp4);
  }

  @Override
  public void inject(GeolocalizacionActivity geolocalizacion) {
    geolocalizacionActivityMembersInjector.injectMembers(geolocalizacion);
  }

  @Override
  public void inject(TermsAndConditionsActivity terminosCondiciones) {
    termsAndConditionsActivityMembersInjector.injectMembers(terminosCondiciones);
  }

  @Override
  public void inject(SignInActivity signIn) {
    signInActivityMembersInjector.injectMembers(signIn);
  }

  /**
   * MainActivity is wired like the sign-in screens, with no RootActivity layer.
   */
  @Override
  public void inject(MainActivity main) {
    mainActivityMembersInjector.injectMembers(main);
  }

  /**
   * This method and inject(FavoritosActivity) are the only ones whose injector passes through a
   * RootActivity layer.
   */
  @Override
  public void inject(BusinessDetailActivity detalles) {
    businessDetailActivityMembersInjector.injectMembers(detalles);
  }

  @Override
  public void inject(FavoritosActivity favoritos) {
    favoritosActivityMembersInjector.injectMembers(favoritos);
  }

  /**
   * Collects the two required dependencies; each setter returns the builder for chaining and
   * rejects null at once with a NullPointerException named after the argument.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException if either dependency was never set. For example,
     * builder().appComponent(app).build() throws "activityModule must be set", because
     * activityModule is checked first.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * Calling a setter twice keeps the last value; only the values present when build runs are
     * used.
     */
    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
