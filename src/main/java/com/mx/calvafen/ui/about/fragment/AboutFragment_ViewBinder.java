/*
 * Connects AboutFragment to its binding: bind passes the finder, fragment and source to an
 * AboutFragment_ViewBinding and returns it as the Unbinder used to release it later.
 */
package com.mx.calvafen.ui.about.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutFragment_ViewBinder implements ViewBinder<com.mx.calvafen.ui.about.fragment.AboutFragment> {
  @Override
  public Unbinder bind(Finder finder, com.mx.calvafen.ui.about.fragment.AboutFragment target,
      Object source) {
    return new AboutFragment_ViewBinding<>(target, finder, source);
  }
}
