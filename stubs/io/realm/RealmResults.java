// Stand-in for Realm's in-memory behaviour: the rows a query matched when it ran. The rows themselves
// are live (managed) objects, but the list does not grow or shrink after later writes.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final List<E> rows;

    RealmResults(List<E> rows) {
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }
}
