// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), not served by the
// registries reachable here. Written from the project's callers: one in-memory database per process;
// writes notify the listeners of the paths they touch, on the main thread.
package com.google.firebase.database;

import androidx.annotation.NonNull;

/** Told the whole value at a path, at once and after each change. */
public interface ValueEventListener {

    void onDataChange(@NonNull DataSnapshot snapshot);

    void onCancelled(@NonNull DatabaseError error);
}
