// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), not served by the
// registries reachable here. Written from the project's callers: one in-memory database per process;
// writes notify the listeners of the paths they touch, on the main thread.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Told about the children of a path: each existing one at once, then additions, changes, removals. */
public interface ChildEventListener {

    void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName);

    void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName);

    void onChildRemoved(@NonNull DataSnapshot snapshot);

    void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName);

    void onCancelled(@NonNull DatabaseError error);
}
