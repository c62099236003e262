/*
 * Builds the Unbinder that fills SignUp1Activity's bound fields from source and attaches its two
 * @OnClick handlers.
 */
package com.mx.calvafen.ui.sigin.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignUp1Activity_ViewBinder implements ViewBinder<SignUp1Activity> {
  @Override
  public Unbinder bind(Finder finder, SignUp1Activity target, Object source) {
    return new SignUp1Activity_ViewBinding<>(target, finder, source);
  }
}
