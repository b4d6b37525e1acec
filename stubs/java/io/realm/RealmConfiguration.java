package io.realm;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Realm's configuration: it holds the in-memory store that every Realm opened with
 * it shares, one table of objects by primary key per stored class.
 */
public class RealmConfiguration {
    final Map<Class<?>, Map<Object, RealmObject>> store = new HashMap<>();

    private RealmConfiguration() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        /**
         * There is no schema on disk here, so no version ever mismatches.
         */
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public RealmConfiguration build() {
            // Each build starts an empty store; Realm reopens its file.
            return new RealmConfiguration();
        }
    }
}
