/*
 * Dagger factory held as an enum singleton; each get() builds a fresh ImplPreferencesHelper, which
 * needs no dependencies.
 */
package com.mx.calvafen.model.prefs;

import dagger.internal.Factory;

public enum ImplPreferencesHelper_Factory implements Factory<ImplPreferencesHelper> {
  INSTANCE;

  @Override
  public ImplPreferencesHelper get() {
    return new ImplPreferencesHelper();
  }

  public static Factory<ImplPreferencesHelper> create() {
    return INSTANCE;
  }
}
