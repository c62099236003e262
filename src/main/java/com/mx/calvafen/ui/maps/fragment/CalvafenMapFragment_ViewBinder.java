package com.mx.calvafen.ui.maps.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding that fills CalvafenMapFragment's bound views and click handler.
 */
public final class CalvafenMapFragment_ViewBinder implements ViewBinder<CalvafenMapFragment> {
  @Override public Unbinder bind(Finder finder, CalvafenMapFragment target, Object source) {
    return new CalvafenMapFragment_ViewBinding<>(target, finder, source);
  }
}
