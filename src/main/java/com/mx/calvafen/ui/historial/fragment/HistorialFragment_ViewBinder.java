/*
 * bind creates a HistorialFragment_ViewBinding for the fragment and source view. That binding
 * fills the fragment's views and click handlers and later releases them.
 */
package com.mx.calvafen.ui.historial.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HistorialFragment_ViewBinder implements ViewBinder<com.mx.calvafen.ui.historial.fragment.HistorialFragment> {
  @Override
  public Unbinder bind(Finder finder, com.mx.calvafen.ui.historial.fragment.HistorialFragment target,
      Object source) {
    return new HistorialFragment_ViewBinding<>(target, finder, source);
  }
}
