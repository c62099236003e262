/*
 * Makes PerfilFragment_ViewBinding for a fragment, passing the finder and the source its views are
 * looked up in.
 */
package com.mx.calvafen.ui.perfil.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PerfilFragment_ViewBinder implements ViewBinder<PerfilFragment> {
  @Override
  public Unbinder bind(Finder finder, PerfilFragment target, Object source) {
    return new PerfilFragment_ViewBinding<>(target, finder, source);
  }
}
