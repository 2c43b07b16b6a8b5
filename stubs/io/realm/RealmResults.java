// Stand-in for Realm's RealmResults (io.realm): a live list that runs its query again on each read.
package io.realm;

import java.util.AbstractList;

/**
 * Deleting needs no open transaction here, unlike Realm.
 */
public class RealmResults<E> extends AbstractList<E> {
    private final RealmQuery<E> query;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    @Override
    public E get(int index) {
        return query.rows().get(index);
    }

    @Override
    public int size() {
        return query.rows().size();
    }

    public E first() {
        return get(0);
    }

    public boolean deleteAllFromRealm() {
        for (E row : query.rows()) {
            ((RealmObject) row).deleteFromRealm();
        }
        return true;
    }
}
