// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), not served by the
// registries reachable here. Written from the project's callers.
package com.google.firebase.auth;

/** A signed-in user. */
public class FirebaseUser {

    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
