// Stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi.jar), not served by any registry.
// Written from the project's callers.
package com.google.android.youtube.player;

import android.content.Context;
import android.content.pm.PackageManager;

/** Tells whether the YouTube app, which the player API talks to, is installed. */
public final class YouTubeApiServiceUtil {

    static final String YOUTUBE_PACKAGE = "com.google.android.youtube";

    private YouTubeApiServiceUtil() {
    }

    public static YouTubeInitializationResult isYouTubeApiServiceAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo(YOUTUBE_PACKAGE, 0);
            return YouTubeInitializationResult.SUCCESS;
        } catch (PackageManager.NameNotFoundException e) {
            return YouTubeInitializationResult.SERVICE_MISSING;
        }
    }
}
