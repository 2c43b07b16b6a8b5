// Stand-in for Realm's Sort (io.realm), part of the in-process object store that replaces Realm here.
package io.realm;

/**
 * Lacks Realm's ASCENDING value.
 */
public enum Sort {
    DESCENDING
}
