/*
 * Creates the SignUp3Activity_ViewBinding for an activity and a view source; the Unbinder it
 * returns is what later clears those bindings.
 */
package com.mx.calvafen.ui.sigin.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignUp3Activity_ViewBinder implements ViewBinder<SignUp3Activity> {
  @Override
  public Unbinder bind(Finder finder, SignUp3Activity target,
                       Object source) {
    return new SignUp3Activity_ViewBinding<>(target, finder, source);
  }
}
