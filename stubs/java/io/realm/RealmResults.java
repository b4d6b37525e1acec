package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for Realm's query results: a read-only list of the stored objects that matched.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> objects;

    RealmResults(Realm realm, Class<E> clazz, List<E> objects) {
        this.realm = realm;
        this.clazz = clazz;
        this.objects = objects;
    }

    @Override
    public E get(int location) {
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /**
     * Sorts by the named field in ascending order, the only one there is; objects whose field is
     * null come first.
     */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        final Field field = Realm.field(clazz, fieldName);
        List<E> sorted = new ArrayList<>(objects);
        Collections.sort(sorted, new Comparator<E>() {
            @Override
            @SuppressWarnings({"unchecked", "rawtypes"})
            public int compare(E a, E b) {
                try {
                    Comparable x = (Comparable) field.get(a);
                    Comparable y = (Comparable) field.get(b);
                    return x == null ? (y == null ? 0 : -1) : (y == null ? 1 : x.compareTo(y));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        return new RealmResults<>(realm, clazz, sorted);
    }

    /**
     * Unlike Realm, which throws IllegalStateException outside a write transaction and leaves the
     * results empty afterwards, this stub needs no transaction and its list still holds the
     * deleted objects.
     */
    public boolean deleteAllFromRealm() {
        realm.table(clazz).values().removeAll(objects);
        return !objects.isEmpty();
    }
}
