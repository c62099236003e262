/*
 * Binds a TermsAndConditionsActivity's views by creating a TermsAndConditionsActivity_ViewBinding,
 * which does the lookups in its constructor and serves as the Unbinder.
 */
package com.mx.calvafen.ui.sigin.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TermsAndConditionsActivity_ViewBinder implements ViewBinder<TermsAndConditionsActivity> {
  @Override public Unbinder bind(Finder finder, TermsAndConditionsActivity target, Object source) {
    return new TermsAndConditionsActivity_ViewBinding<>(target, finder, source);
  }
}
