// Stand-in for Realm's RealmObject (io.realm), part of the in-process object store that replaces Realm here.
package io.realm;

/**
 * Deleting needs no open transaction here, unlike Realm.
 */
public abstract class RealmObject {
    transient Realm.Store store;

    public final void deleteFromRealm() {
        store.remove(this);
    }
}
