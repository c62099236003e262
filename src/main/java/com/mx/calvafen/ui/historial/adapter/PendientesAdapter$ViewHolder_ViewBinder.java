/*
 * Creates the binding for a PendientesAdapter row holder: bind passes the finder, holder and
 * source to PendientesAdapter$ViewHolder_ViewBinding, which fills the holder's text views and is
 * returned as its Unbinder.
 */
package com.mx.calvafen.ui.historial.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PendientesAdapter$ViewHolder_ViewBinder implements ViewBinder<com.mx.calvafen.ui.historial.adapter.PendientesAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, com.mx.calvafen.ui.historial.adapter.PendientesAdapter.ViewHolder target,
      Object source) {
    return new PendientesAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
