// Stand-in for Realm's RealmChangeListener (io.realm), part of the in-process object store that replaces Realm here.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
