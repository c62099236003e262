/*
 * Dagger factory singleton whose get() builds a new RealmHelper, and so opens the Realm again, on
 * every call.
 */
package com.mx.calvafen.model.db;

import dagger.internal.Factory;

public enum RealmHelper_Factory implements Factory<RealmHelper> {
    INSTANCE;

    @Override
    public RealmHelper get() {
        return new RealmHelper();
    }

    public static Factory<RealmHelper> create() {
        return INSTANCE;
    }
}
