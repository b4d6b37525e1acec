package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm (not served, and its native store can't run on a plain JVM): an in-memory
 * object store kept by its RealmConfiguration. Stored objects are keyed by their @PrimaryKey field;
 * queries hand out the stored objects themselves, so changing one changes what is stored.
 */
public class Realm {
    private final RealmConfiguration configuration;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration);
    }

    public static boolean deleteRealm(RealmConfiguration configuration) {
        // Clears the store even while Realms are open and always returns true; Realm throws
        // IllegalStateException for an open Realm.
        configuration.store.clear();
        return true;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz, table(clazz).values());
    }

    /**
     * Empty, as is commitTransaction: nothing is checked or rolled back, while Realm refuses
     * writes outside a transaction.
     */
    public void beginTransaction() {
    }

    public void commitTransaction() {
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        transaction.execute(this);
        commitTransaction();
    }

    /**
     * Runs the transaction later on the main thread, after the caller's own work.
     */
    public void executeTransactionAsync(final Transaction transaction) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                executeTransaction(transaction);
            }
        });
    }

    /**
     * Copies every field of the object into the stored object with the same primary key, made
     * first when there is none, and returns the stored one.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        try {
            Map<Object, RealmObject> table = table(object.getClass());
            Object id = primaryKey(object.getClass()).get(object);
            E stored = (E) table.get(id);
            if (stored == null) {
                stored = (E) object.getClass().getConstructor().newInstance();
                table.put(id, stored);
            }
            for (Field field : object.getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(stored, field.get(object));
                }
            }
            return stored;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(copyToRealmOrUpdate(object));
        }
        return stored;
    }

    Map<Object, RealmObject> table(Class<?> clazz) {
        return configuration.store.computeIfAbsent(clazz, k -> new LinkedHashMap<Object, RealmObject>());
    }

    static Field field(Class<?> clazz, String name) {
        try {
            Field field = clazz.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException("No field " + name + " in " + clazz.getSimpleName());
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : clazz.getDeclaredFields()) {
            if (field.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) {
                field.setAccessible(true);
                return field;
            }
        }
        throw new IllegalArgumentException(clazz.getSimpleName() + " has no @PrimaryKey");
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
