// Stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi.jar), not served by any registry.
// Written from the project's callers: setVideo downloads the video's public thumbnail image on a
// background thread and shows it in the view.
package com.google.android.youtube.player;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class YouTubeThumbnailLoader {

    public enum ErrorReason {
        NETWORK_ERROR
    }

    public interface OnThumbnailLoadedListener {
        void onThumbnailLoaded(YouTubeThumbnailView view, String videoId);

        void onThumbnailError(YouTubeThumbnailView view, ErrorReason reason);
    }

    static final String THUMBNAIL_URL = "https://img.youtube.com/vi/%s/0.jpg";

    private final YouTubeThumbnailView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnThumbnailLoadedListener listener;

    YouTubeThumbnailLoader(YouTubeThumbnailView view) {
        this.view = view;
    }

    public void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener) {
        this.listener = listener;
    }

    /**
     * In the library the loader is an interface served through the installed YouTube app. This
     * stub downloads a fixed thumbnail URL on a new thread for each call, and any failure,
     * including a body that does not decode to an image, reaches the listener as NETWORK_ERROR on
     * the main thread.
     */
    public void setVideo(final String videoId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(String.format(THUMBNAIL_URL, videoId)).openConnection();
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    try (InputStream in = connection.getInputStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        connection.disconnect();
                    }
                } catch (Exception ignored) {
                    // reported below as a network error
                }
                final Bitmap loaded = bitmap;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loaded != null) {
                            view.setImageBitmap(loaded);
                            if (listener != null) listener.onThumbnailLoaded(view, videoId);
                        } else if (listener != null) {
                            listener.onThumbnailError(view, ErrorReason.NETWORK_ERROR);
                        }
                    }
                });
            }
        }, "youtube-thumbnail").start();
    }
}
