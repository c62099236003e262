// Stand-in for Realm's in-memory behaviour: conditions on field values, read by reflection, over the
// rows of one class in the in-memory store.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<String> fieldNames = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        Class<?> type = Realm.field(clazz, fieldName).getType();
        if (type != Integer.class && type != int.class && type != Long.class && type != long.class
                && type != Short.class && type != short.class && type != Byte.class && type != byte.class) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not an integer field.");
        }
        fieldNames.add(fieldName);
        values.add(value);
        return this;
    }

    /** The first matching row in insertion order, live, or null when none matches. */
    public E findFirst() {
        List<E> rows = realm.select(clazz, fieldNames, values);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm.select(clazz, fieldNames, values));
    }

    /** The largest non-null value of a numeric field among the matching rows, or null when there is none. */
    public Number max(String fieldName) {
        Realm.field(clazz, fieldName);
        Number max = null;
        for (E row : realm.select(clazz, fieldNames, values)) {
            Object value = Realm.read(row, fieldName);
            if (value != null && !(value instanceof Number)) {
                throw new IllegalArgumentException("Field '" + fieldName + "' is not numeric.");
            }
            Number number = (Number) value;
            if (number != null && (max == null || number.doubleValue() > max.doubleValue())) {
                max = number;
            }
        }
        return max;
    }
}
