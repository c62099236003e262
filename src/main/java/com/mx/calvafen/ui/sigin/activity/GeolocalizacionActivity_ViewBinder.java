/*
 * Builds the Unbinder that fills GeolocalizacionActivity's bound view fields from source; keep the
 * returned object to clear them later.
 */
package com.mx.calvafen.ui.sigin.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GeolocalizacionActivity_ViewBinder implements ViewBinder<GeolocalizacionActivity> {
  @Override
  public Unbinder bind(Finder finder, GeolocalizacionActivity target, Object source) {
    return new GeolocalizacionActivity_ViewBinding<>(target, finder, source);
  }
}
