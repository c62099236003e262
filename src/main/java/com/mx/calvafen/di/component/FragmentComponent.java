package com.mx.calvafen.di.component;

import com.mx.calvafen.di.scope.FragmentScope;
import com.mx.calvafen.ui.historial.fragment.HistorialFragment;
import com.mx.calvafen.ui.inicio.fragment.InicioFragment;
import com.mx.calvafen.ui.maps.fragment.CalvafenMapFragment;
import com.mx.calvafen.ui.perfil.fragment.PerfilFragment;

import dagger.Component;

/**
 * Fragment-scoped component that depends on AppComponent for shared objects such as DataManager.
 * Like ActivityComponent, each fragment type that gets a presenter needs its own inject method.
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface FragmentComponent {

    void inject(InicioFragment inicioFragment);

    void inject(HistorialFragment historialFragment);

    void inject(PerfilFragment perfilFragment);

    void inject(CalvafenMapFragment mapFragment);

}
