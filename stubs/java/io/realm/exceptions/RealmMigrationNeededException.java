package io.realm.exceptions;

/**
 * Stand-in for Realm's schema mismatch error; the in-memory store has no schema to mismatch.
 */
public class RealmMigrationNeededException extends RuntimeException {
}
