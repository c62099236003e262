/*
 * Builds the Unbinder that fills SignInActivity's bound fields from source and attaches its
 * @OnClick handlers.
 */
package com.mx.calvafen.ui.sigin.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignInActivity_ViewBinder implements ViewBinder<SignInActivity> {
  @Override
  public Unbinder bind(Finder finder, SignInActivity target, Object source) {
    return new SignInActivity_ViewBinding<>(target, finder, source);
  }
}
