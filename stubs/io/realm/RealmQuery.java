// Stand-in for Realm's RealmQuery (io.realm): conditions filter the rows, then limit and sort apply
// in the order they were called, as in Realm.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

/**
 * Fields are found by reflection on the class and its superclasses, so a dotted link path that
 * Realm accepts throws IllegalArgumentException here.
 */
public class RealmQuery<E> {
    private final Realm.Store store;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private final List<UnaryOperator<List<E>>> descriptors = new ArrayList<>();

    RealmQuery(Realm.Store store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Object value) {
        Field field = field(fieldName);
        // Values are compared with Objects.equals, so an Integer 1 never matches a long field's
        // Long 1, which Realm would match.
        conditions.add(row -> Objects.equals(read(field, row), value));
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        descriptors.add(rows -> new ArrayList<>(rows.subList(0, (int) Math.min(limit, rows.size()))));
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Field field = field(fieldName);
        Comparator<E> order = Comparator.comparing(row -> (Comparable) read(field, row),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        // Any order but DESCENDING, null included, sorts ascending.
        Comparator<E> comparator = sortOrder == Sort.DESCENDING ? order.reversed() : order;
        descriptors.add(rows -> {
            List<E> sorted = new ArrayList<>(rows);
            sorted.sort(comparator);
            return sorted;
        });
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    public E findFirst() {
        List<E> rows = rows();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The highest value of a numeric field, or null when there are no rows. */
    public Number max(String fieldName) {
        Field field = field(fieldName);
        Number max = null;
        for (E row : rows()) {
            Number value = (Number) read(field, row);
            if (value != null && (max == null || value.doubleValue() > max.doubleValue())) {
                max = value;
            }
        }
        return max;
    }

    List<E> rows() {
        List<E> rows = store.rows(clazz, conditions);
        for (UnaryOperator<List<E>> descriptor : descriptors) {
            rows = descriptor.apply(rows);
        }
        return rows;
    }

    private Field field(String name) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + clazz.getSimpleName());
    }

    private static Object read(Field field, Object row) {
        try {
            return field.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
