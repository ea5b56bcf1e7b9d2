// Stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi.jar), not served by any registry.
// Written from the project's callers.
package com.google.android.youtube.player;

/** Outcome of connecting to the YouTube service. */
public enum YouTubeInitializationResult {
    SUCCESS,
    SERVICE_MISSING,
    NETWORK_ERROR,
    INTERNAL_ERROR;

    /** A missing service can be fixed by the user (installing the YouTube app). */
    public boolean isUserRecoverableError() {
        return this == SERVICE_MISSING;
    }
}
