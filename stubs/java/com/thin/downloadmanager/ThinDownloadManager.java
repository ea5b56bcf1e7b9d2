// Stand-in for ThinDownloadManager (com.thin.downloadmanager), not served by Maven Central.
// Written from the project's callers: downloads with HttpURLConnection on a pool of threads and
// reports progress, completion and failure on the main thread.
package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs each added request once on a fixed thread pool and posts progress, failure and completion
 * to the main thread. A connection or read error fails the download at once, without the retries
 * the library makes under the request's retry policy.
 */
public class ThinDownloadManager {

    public static final int ERROR_FILE_ERROR = 1001;
    public static final int ERROR_UNHANDLED_HTTP_CODE = 1002;
    public static final int ERROR_HTTP_DATA_ERROR = 1004;

    private final ExecutorService executor;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final AtomicInteger ids = new AtomicInteger();

    public ThinDownloadManager(int threadPoolSize) {
        this.executor = Executors.newFixedThreadPool(Math.max(1, threadPoolSize));
    }

    /** Queues the request and returns its id. */
    public int add(final DownloadRequest request) {
        // The id is only returned here. It is not stored in the request, as the library does.
        final int id = ids.incrementAndGet();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                download(request);
            }
        });
        return id;
    }

    private void download(final DownloadRequest request) {
        if (request.isCancelled()) return;
        if (request.getDestinationURI() == null || request.getDestinationURI().getPath() == null) {
            failed(request, ERROR_FILE_ERROR, "No destination");
            return;
        }
        File destination = new File(request.getDestinationURI().getPath());
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.getUri().toString()).openConnection();
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            connection.setInstanceFollowRedirects(true);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                failed(request, ERROR_UNHANDLED_HTTP_CODE, "Unhandled HTTP response: " + code + " " + connection.getResponseMessage());
                return;
            }
            final long total = connection.getContentLengthLong();
            File parent = destination.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                failed(request, ERROR_FILE_ERROR, "Cannot create " + parent);
                return;
            }
            long done = 0;
            int lastProgress = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(destination)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (request.isCancelled()) break;
                    out.write(buffer, 0, n);
                    done += n;
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        progress(request, total, done, progress);
                    }
                }
            }
            if (request.isCancelled()) {
                destination.delete();
                return;
            }
            if (total > 0 && done != total) {
                destination.delete();
                failed(request, ERROR_HTTP_DATA_ERROR, "Expected " + total + " bytes, got " + done);
                return;
            }
            main.post(new Runnable() {
                @Override
                public void run() {
                    DownloadStatusListenerV1 listener = request.getStatusListener();
                    if (listener != null && !request.isCancelled()) listener.onDownloadComplete(request);
                }
            });
        } catch (java.io.IOException e) {
            destination.delete();
            failed(request, ERROR_HTTP_DATA_ERROR, e.toString());
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private void progress(final DownloadRequest request, final long total, final long done, final int progress) {
        main.post(new Runnable() {
            @Override
            public void run() {
                DownloadStatusListenerV1 listener = request.getStatusListener();
                if (listener != null && !request.isCancelled()) listener.onProgress(request, total, done, progress);
            }
        });
    }

    private void failed(final DownloadRequest request, final int code, final String message) {
        main.post(new Runnable() {
            @Override
            public void run() {
                DownloadStatusListenerV1 listener = request.getStatusListener();
                if (listener != null && !request.isCancelled()) listener.onDownloadFailed(request, code, message);
            }
        });
    }
}
