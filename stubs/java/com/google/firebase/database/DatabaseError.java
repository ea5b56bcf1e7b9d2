// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), not served by the
// registries reachable here. Written from the project's callers: one in-memory database per process;
// writes notify the listeners of the paths they touch, on the main thread.
package com.google.firebase.database;

/** Why a read was cancelled. */
public class DatabaseError {

    private final int code;
    private final String message;
    private final String details;

    DatabaseError(int code, String message, String details) {
        this.code = code;
        this.message = message;
        this.details = details != null ? details : "";
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDetails() {
        return details;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
