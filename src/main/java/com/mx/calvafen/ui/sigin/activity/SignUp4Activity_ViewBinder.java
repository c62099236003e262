/*
 * Binds a SignUp4Activity's views by creating a SignUp4Activity_ViewBinding, whose constructor
 * does every lookup, and returns it for later unbinding.
 */
package com.mx.calvafen.ui.sigin.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignUp4Activity_ViewBinder implements ViewBinder<SignUp4Activity> {
  @Override public Unbinder bind(Finder finder, SignUp4Activity target, Object source) {
    return new SignUp4Activity_ViewBinding<>(target, finder, source);
  }
}
