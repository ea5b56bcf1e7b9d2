// Stand-in for ThinDownloadManager (com.thin.downloadmanager), not served by Maven Central.
// Written from the project's callers.
package com.thin.downloadmanager;

import android.net.Uri;

/** What to download (an http(s) URI) and where to write it (a file path or file: URI). */
public class DownloadRequest {

    private final Uri uri;
    private Uri destinationUri;
    private DownloadStatusListenerV1 statusListener;
    private volatile boolean cancelled;

    public DownloadRequest(Uri uri) {
        if (uri == null) throw new NullPointerException("uri");
        String scheme = uri.getScheme();
        if (scheme == null || !(scheme.equals("http") || scheme.equals("https"))) {
            throw new IllegalArgumentException("Can only download HTTP/HTTPS URIs: " + uri);
        }
        this.uri = uri;
    }

    public DownloadRequest setDestinationURI(Uri destinationUri) {
        this.destinationUri = destinationUri;
        return this;
    }

    /** The listener may be set after the request was added; it is read at each report. */
    public DownloadRequest setStatusListener(DownloadStatusListenerV1 listener) {
        this.statusListener = listener;
        return this;
    }

    public Uri getUri() {
        return uri;
    }

    public Uri getDestinationURI() {
        return destinationUri;
    }

    public DownloadStatusListenerV1 getStatusListener() {
        return statusListener;
    }

    /** Stops the download; the partial file is deleted and no further report is made. */
    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
