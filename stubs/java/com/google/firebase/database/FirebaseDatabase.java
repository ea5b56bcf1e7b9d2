// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), not served by the
// registries reachable here. Written from the project's callers: one in-memory database per process;
// writes notify the listeners of the paths they touch, on the main thread.
package com.google.firebase.database;

/** The process's database. */
public class FirebaseDatabase {

    private static FirebaseDatabase instance;
    private final MemoryStore store = new MemoryStore();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    /** The location at path ("a/b/c"), relative to the root. */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(store, path);
    }
}
