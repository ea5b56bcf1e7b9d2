// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), not served by the
// registries reachable here. Written from the project's callers: one in-memory database per process;
// writes notify the listeners of the paths they touch, on the main thread.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A location in the database. */
public class DatabaseReference {

    private final MemoryStore store;
    private final List<String> path;

    DatabaseReference(MemoryStore store, String path) {
        this(store, Collections.<String>emptyList(), path);
    }

    private DatabaseReference(MemoryStore store, List<String> parent, String relative) {
        this.store = store;
        List<String> segments = new ArrayList<>(parent);
        if (relative != null) {
            for (String s : relative.split("/")) {
                if (s.isEmpty()) continue;
                segments.add(MemoryStore.checkKey(s));
            }
        }
        this.path = Collections.unmodifiableList(segments);
    }

    /** The last part of the path, or null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public DatabaseReference child(String pathString) {
        if (pathString == null) throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
        return new DatabaseReference(store, path, pathString);
    }

    /** A child with a new unique key; keys made later sort after keys made earlier. */
    public DatabaseReference push() {
        return new DatabaseReference(store, path, store.newPushKey());
    }

    /**
     * Writes value here (null removes it): Strings, Booleans, Numbers, Maps and Lists as they are,
     * other objects through Gson. The task completes after the listeners were told.
     */
    public Task<Void> setValue(Object value) {
        return store.set(path, value);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        store.addValueListener(path, listener, false);
        return listener;
    }

    /** Tells the listener the current value once. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        store.addValueListener(path, listener, true);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        store.addChildListener(path, listener);
        return listener;
    }

    /** Stops the listener's calls, wherever it was added. */
    public void removeEventListener(ValueEventListener listener) {
        store.removeListener(listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        store.removeListener(listener);
    }

    @Override
    public String toString() {
        return "/" + String.join("/", path);
    }
}
