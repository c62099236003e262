/*
 * Supplies ButterKnife with the binder for the home fragment; bind returns a binding that fills
 * its list and refresh layout fields.
 */
package com.mx.calvafen.ui.inicio.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InicioFragment_ViewBinder implements ViewBinder<InicioFragment> {
  @Override public Unbinder bind(Finder finder, InicioFragment target, Object source) {
    return new InicioFragment_ViewBinding<>(target, finder, source);
  }
}
