// Stand-in for Realm's in-memory behaviour: base class of stored models. An object is managed while
// it is a row of the in-memory store, and unmanaged when built with new, copied out or deleted.
package io.realm;

public abstract class RealmObject {

    /** The Realm this row was last handed out by; null while unmanaged. */
    Realm realm;

    /** Removes this row from its Realm. Needs a write transaction on that Realm. */
    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("Object is not managed by Realm, or it was already deleted.");
        }
        realm.remove(this);
    }
}
