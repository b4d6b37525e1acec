package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * Stand-in for Realm's query: filters the stored objects of one class by the named fields.
 */
public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> matches = new ArrayList<>();

    @SuppressWarnings("unchecked")
    RealmQuery(Realm realm, Class<E> clazz, Collection<RealmObject> stored) {
        this.realm = realm;
        this.clazz = clazz;
        for (RealmObject object : stored) {
            matches.add((E) object);
        }
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        Field field = Realm.field(clazz, fieldName);
        try {
            for (int i = matches.size() - 1; i >= 0; i--) {
                if (!Objects.equals(field.get(matches.get(i)), value)) {
                    matches.remove(i);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    public RealmResults<E> findAll() {
        // Unlike Realm, whose results update live as the store changes, this stub's results keep
        // only the objects matched when the query ran.
        return new RealmResults<>(realm, clazz, matches);
    }

    public E findFirst() {
        return matches.isEmpty() ? null : matches.get(0);
    }
}
