// Stand-in for Realm's in-memory behaviour: one store per configuration name, held statically so it
// outlives Realm instances for the rest of the process. Rows are keyed by their @PrimaryKey field.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    /** Configuration name -> model class -> rows by primary key value, in insertion order. Also the lock. */
    private static final Map<String, Map<Class<?>, LinkedHashMap<Object, RealmObject>>> STORES = new HashMap<>();
    static Context applicationContext;

    private final Map<Class<?>, LinkedHashMap<Object, RealmObject>> tables;
    private boolean inTransaction;

    private Realm(Map<Class<?>, LinkedHashMap<Object, RealmObject>> tables) {
        this.tables = tables;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (applicationContext == null) {
            Context app = context.getApplicationContext();
            applicationContext = app != null ? app : context;
        }
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        synchronized (STORES) {
            Map<Class<?>, LinkedHashMap<Object, RealmObject>> tables = STORES.get(configuration.name);
            if (tables == null) {
                tables = new HashMap<>();
                STORES.put(configuration.name, tables);
            }
            // Instances are never closed or tied to a thread here, while Realm confines an
            // instance to the thread that opened it.
            return new Realm(tables);
        }
    }

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        // Only this instance is marked, so two instances on one store can write at once; Realm
        // makes a second beginTransaction wait until the first transaction ends.
        inTransaction = true;
    }

    /** Writes are applied as they are made, so committing only closes the transaction. */
    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
    }

    public void delete(Class<? extends RealmObject> clazz) {
        checkInTransaction();
        synchronized (STORES) {
            LinkedHashMap<Object, RealmObject> table = tables.remove(clazz);
            if (table != null) {
                for (RealmObject row : table.values()) {
                    row.realm = null;
                }
            }
        }
    }

    /**
     * Stores a copy of the object. When a row with the same primary key exists, its fields are
     * overwritten in place. Returns the stored (managed) row.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        Class<E> clazz = (Class<E>) object.getClass();
        Field primaryKey = primaryKeyField(clazz);
        synchronized (STORES) {
            Object key = get(primaryKey, object);
            LinkedHashMap<Object, RealmObject> table = table(clazz);
            E stored = (E) table.get(key);
            if (stored == null) {
                stored = newInstance(clazz);
                table.put(key, stored);
            }
            // Fields are copied one level deep, with new arrays and Dates, so a referenced
            // RealmObject is shared rather than stored too, unlike Realm, which copies referenced
            // objects into the store.
            copyFields(object, stored);
            stored.realm = this;
            return stored;
        }
    }

    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkInTransaction();
        Field primaryKey = primaryKeyField(clazz);
        synchronized (STORES) {
            E object = newInstance(clazz);
            set(primaryKey, object, primaryKeyValue);
            Object key = get(primaryKey, object);
            LinkedHashMap<Object, RealmObject> table = table(clazz);
            if (table.containsKey(key)) {
                // Realm throws RealmPrimaryKeyConstraintException for a key that is already taken;
                // this stub throws IllegalArgumentException instead.
                throw new IllegalArgumentException("Primary key value already exists: " + key);
            }
            table.put(key, object);
            object.realm = this;
            return object;
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /** A detached copy: later writes to it do not reach the store, nor writes to the store it. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyFromRealm(E realmObject) {
        if (realmObject == null || realmObject.realm == null) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        synchronized (STORES) {
            E copy = newInstance((Class<E>) realmObject.getClass());
            // Referenced RealmObjects are shared with the stored row here, while Realm's
            // copyFromRealm copies them as well.
            copyFields(realmObject, copy);
            return copy;
        }
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> realmObjects) {
        if (realmObjects == null) {
            return new ArrayList<>(0);
        }
        List<E> copies = new ArrayList<>();
        for (E realmObject : realmObjects) {
            copies.add(copyFromRealm(realmObject));
        }
        return copies;
    }

    // ---- used by RealmQuery and RealmObject ----

    /** The live rows of the class whose named fields hold the given values, in insertion order. */
    @SuppressWarnings("unchecked")
    <E extends RealmObject> List<E> select(Class<E> clazz, List<String> fieldNames, List<Object> values) {
        List<E> rows = new ArrayList<>();
        synchronized (STORES) {
            LinkedHashMap<Object, RealmObject> table = tables.get(clazz);
            if (table == null) {
                return rows;
            }
            for (RealmObject row : table.values()) {
                boolean matches = true;
                for (int i = 0; i < fieldNames.size() && matches; i++) {
                    matches = sameValue(read(row, fieldNames.get(i)), values.get(i));
                }
                if (matches) {
                    row.realm = this;
                    rows.add((E) row);
                }
            }
        }
        return rows;
    }

    void remove(RealmObject row) {
        checkInTransaction();
        synchronized (STORES) {
            LinkedHashMap<Object, RealmObject> table = tables.get(row.getClass());
            if (table != null) {
                Iterator<RealmObject> it = table.values().iterator();
                while (it.hasNext()) {
                    if (it.next() == row) {
                        it.remove();
                    }
                }
            }
            row.realm = null;
        }
    }

    static Field field(Class<?> clazz, String fieldName) {
        for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(fieldName);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in " + clazz.getSimpleName());
    }

    static Object read(RealmObject row, String fieldName) {
        return get(field(row.getClass(), fieldName), row);
    }

    // ---- private helpers ----

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private LinkedHashMap<Object, RealmObject> table(Class<?> clazz) {
        LinkedHashMap<Object, RealmObject> table = tables.get(clazz);
        if (table == null) {
            table = new LinkedHashMap<>();
            tables.put(clazz, table);
        }
        return table;
    }

    private static boolean sameValue(Object fieldValue, Object value) {
        if (value == null || fieldValue == null) {
            return value == fieldValue;
        }
        if (value instanceof Number && fieldValue instanceof Number) {
            // Numbers are compared as longs, so 1.5 matches a field holding 1; Realm compares
            // floating values exactly.
            return ((Number) value).longValue() == ((Number) fieldValue).longValue();
        }
        return value.equals(fieldValue);
    }

    private static Field primaryKeyField(Class<?> clazz) {
        for (Field f : persistedFields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        throw new IllegalArgumentException(clazz.getSimpleName() + " has no @PrimaryKey field.");
    }

    private static List<Field> persistedFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int modifiers = f.getModifiers();
                // Fields marked @Ignore are still copied and matched here, though Realm does not
                // persist them.
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !f.isSynthetic()) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    private static void copyFields(RealmObject from, RealmObject to) {
        for (Field f : persistedFields(from.getClass())) {
            Object value = get(f, from);
            if (value != null && value.getClass().isArray()) {
                int length = Array.getLength(value);
                Object array = Array.newInstance(value.getClass().getComponentType(), length);
                System.arraycopy(value, 0, array, 0, length);
                value = array;
            } else if (value instanceof Date) {
                value = new Date(((Date) value).getTime());
            }
            set(f, to, value);
        }
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + clazz.getName() + " (a no-argument constructor is needed).", e);
        }
    }

    private static Object get(Field f, Object target) {
        try {
            return f.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets a field, turning a Number into the field's integral or floating type when they differ. */
    private static void set(Field f, Object target, Object value) {
        Class<?> type = f.getType();
        if (value instanceof Number) {
            Number n = (Number) value;
            if (type == Integer.class || type == int.class) {
                value = n.intValue();
            } else if (type == Long.class || type == long.class) {
                value = n.longValue();
            } else if (type == Short.class || type == short.class) {
                value = n.shortValue();
            } else if (type == Byte.class || type == byte.class) {
                value = n.byteValue();
            } else if (type == Double.class || type == double.class) {
                value = n.doubleValue();
            } else if (type == Float.class || type == float.class) {
                value = n.floatValue();
            }
        }
        try {
            f.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
