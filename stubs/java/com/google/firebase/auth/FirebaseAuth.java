// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), not served by the
// registries reachable here. Written from the project's callers, which only ask for the current
// user; nothing in the project signs in, so there is none.
package com.google.firebase.auth;

public class FirebaseAuth {

    private static FirebaseAuth instance;
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    /** The signed-in user, or null. */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }
}
