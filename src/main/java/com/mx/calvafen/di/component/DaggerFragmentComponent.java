/*
 * Injects four fragment types with presenters built on the DataManager of the AppComponent. For
 * each fragment, a presenter factory feeds a BaseFragment injector that sets mPresenter. That
 * injector is wrapped by a delegating injector for RootFragment, which in turn is wrapped by one
 * for the concrete fragment. No presenter provider is wrapped in ScopedProvider, so each inject
 * call asks its factory again.
 */
package com.mx.calvafen.di.component;

import com.mx.calvafen.base.BaseFragment;
import com.mx.calvafen.base.BaseFragment_MembersInjector;
import com.mx.calvafen.base.RootFragment;
import com.mx.calvafen.base.SimpleFragment;
import com.mx.calvafen.model.DataManager;
import com.mx.calvafen.presenter.historial.HistorialPresenter;
import com.mx.calvafen.presenter.historial.HistorialPresenter_Factory;
import com.mx.calvafen.presenter.inicio.InicioPresenter;
import com.mx.calvafen.presenter.inicio.InicioPresenter_Factory;
import com.mx.calvafen.presenter.main.MapPresenter;
import com.mx.calvafen.presenter.main.MapPresenter_Factory;
import com.mx.calvafen.presenter.perfil.PerfilPresenter;
import com.mx.calvafen.presenter.perfil.PerfilPresenter_Factory;
import com.mx.calvafen.ui.historial.fragment.HistorialFragment;
import com.mx.calvafen.ui.inicio.fragment.InicioFragment;
import com.mx.calvafen.ui.maps.fragment.CalvafenMapFragment;
import com.mx.calvafen.ui.perfil.fragment.PerfilFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Implements FragmentComponent with one presenter provider and a chain of member injectors per
 * fragment, in the same form as DaggerActivityComponent.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Shared by all four presenter factories, so every presenter reads DataManager through the same
   * AppComponent.
   */
  private Provider<DataManager> getDataManagerProvider;

  private Provider<InicioPresenter> inicioPresenterProvider;

  private MembersInjector<BaseFragment<InicioPresenter>> baseFragmentMembersInjector;

  private MembersInjector<RootFragment<InicioPresenter>> rootFragmentMembersInjector;

  private MembersInjector<InicioFragment> inicioFragmentMembersInjector;

  private Provider<HistorialPresenter> historialPresenterProvider;

  private MembersInjector<BaseFragment<HistorialPresenter>> baseFragmentMembersInjector1;

  private MembersInjector<RootFragment<HistorialPresenter>> rootFragmentMembersInjector1;

  private MembersInjector<HistorialFragment> historialFragmentMembersInjector;

  private Provider<PerfilPresenter> perfilPresenterProvider;

  private MembersInjector<BaseFragment<PerfilPresenter>> baseFragmentMembersInjector2;

  private MembersInjector<RootFragment<PerfilPresenter>> rootFragmentMembersInjector2;

  private MembersInjector<PerfilFragment> perfilFragmentMembersInjector;

  private Provider<MapPresenter> mapPresenterProvider;

  private MembersInjector<BaseFragment<MapPresenter>> baseFragmentMembersInjector3;

  private MembersInjector<RootFragment<MapPresenter>> rootFragmentMembersInjector3;

  private MembersInjector<CalvafenMapFragment> calvafenMapFragmentMembersInjector;

  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Asks the AppComponent on every get. With the component from App.getAppComponent, each call
    // returns the one singleton DataManager.
    this.getDataManagerProvider =
        new Factory<DataManager>() {
          // Copied out of the builder, so the factory keeps only the component and not the
          // builder.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            DataManager provided = appComponent.getDataManager();
            // A component that returns null fails here at injection time, not later inside a
            // presenter.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The no-op members injector means the presenter gets no field injection after construction.
    // Its only dependency is the DataManager provider.
    this.inicioPresenterProvider =
        InicioPresenter_Factory.create(
            MembersInjectors.<InicioPresenter>noOp(), getDataManagerProvider);

    // The no-op SimpleFragment injector reflects that SimpleFragment declares no @Inject fields,
    // so only mPresenter is set.
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<SimpleFragment>noOp(), inicioPresenterProvider);

    // The four fragments extend RootFragment, and neither adds injected fields. Two delegations
    // therefore end at the BaseFragment injector that sets the presenter.
    this.rootFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentMembersInjector);

    // Calling injectMembers on an InicioFragment passes through two delegations and lands on the
    // BaseFragment injector, which reads inicioPresenterProvider.
    this.inicioFragmentMembersInjector =
        MembersInjectors.delegatingTo(rootFragmentMembersInjector);

    // Same chain for HistorialFragment; the fields suffixed 1, 2 and 3 belong to the historial,
    // perfil and map chains.
    this.historialPresenterProvider =
        HistorialPresenter_Factory.create(
            MembersInjectors.<HistorialPresenter>noOp(), getDataManagerProvider);

    this.baseFragmentMembersInjector1 =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<SimpleFragment>noOp(),
            historialPresenterProvider);

    this.rootFragmentMembersInjector1 =
        MembersInjectors.delegatingTo(baseFragmentMembersInjector1);

    this.historialFragmentMembersInjector =
        MembersInjectors.delegatingTo(rootFragmentMembersInjector1);

    // Chain for PerfilFragment, built on its own presenter factory.
    this.perfilPresenterProvider =
        PerfilPresenter_Factory.create(
            MembersInjectors.<PerfilPresenter>noOp(), getDataManagerProvider);

    this.baseFragmentMembersInjector2 =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<SimpleFragment>noOp(),
            perfilPresenterProvider);

    this.rootFragmentMembersInjector2 =
        MembersInjectors.delegatingTo(baseFragmentMembersInjector2);

    this.perfilFragmentMembersInjector =
        MembersInjectors.delegatingTo(rootFragmentMembersInjector2);

    // Chain for CalvafenMapFragment, which uses MapPresenter.
    this.mapPresenterProvider =
        MapPresenter_Factory.create(
            MembersInjectors.<MapPresenter>noOp(), getDataManagerProvider);

    this.baseFragmentMembersInjector3 =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<SimpleFragment>noOp(),
            mapPresenterProvider);

    this.rootFragmentMembersInjector3 =
        MembersInjectors.delegatingTo(baseFragmentMembersInjector3);

    this.calvafenMapFragmentMembersInjector =
        MembersInjectors.delegatingTo(rootFragmentMembersInjector3);
  }

  @Override
  public void inject(InicioFragment inicioFragment) {
    // Sets mPresenter. BaseFragment.onCreate attaches it right after initInject returns.
    inicioFragmentMembersInjector.injectMembers(inicioFragment);
  }

  @Override
  public void inject(HistorialFragment historialFragment) {
    historialFragmentMembersInjector.injectMembers(historialFragment);
  }

  @Override
  public void inject(PerfilFragment perfilFragment) {
    perfilFragmentMembersInjector.injectMembers(perfilFragment);
  }

  @Override
  public void inject(CalvafenMapFragment mapFragment) {
    calvafenMapFragmentMembersInjector.injectMembers(mapFragment);
  }

  /**
   * appComponent is required; build throws IllegalStateException when it is unset.
   */
  public static final class Builder {
    /**
     * Set only through the appComponent method, which rejects null.
     */
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Each build gives a new component whose presenter factories start fresh, though DataManager
     * still comes from the shared AppComponent.
     */
    public FragmentComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * The null check here rejects a null argument before build is ever reached.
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
