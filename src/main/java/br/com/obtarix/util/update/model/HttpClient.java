/*
 * Downloads an update APK into device storage and reports the outcome through an
 * HttpCallback<File>. An AsyncDownloadRequest is built with the URL and a listener. execute() asks
 * getFile() for the destination, which first deletes every .apk already in the target folder. It
 * then queues a ThinDownloadManager request for the URL and forwards completion, failure and
 * progress events to the listener. The File handed to onSuccess is the destination chosen by
 * getFile(), and the inner DownloadRequest returned by get() stays null until execute() runs.
 */
package br.com.obtarix.util.update.model;

import android.app.Activity;
import android.net.Uri;
import android.os.Environment;

import br.com.obtarix.util.presenter.UtilPresenter;

import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;
import com.thin.downloadmanager.ThinDownloadManager;

import java.io.File;

public class HttpClient {

    public static class AsyncDownloadRequest {

        private Activity context;
        private String downloadFileName;
        private String url;
        private HttpCallback<File> listener;
        /**
         * Set only by execute() and null before that, so code that cancels through get() or
         * getDownloadRequest() has to check for null.
         */
        private DownloadRequest downloadRequest;
        private CharSequence message;
        private UtilPresenter presenter;

        public AsyncDownloadRequest(Activity context, UtilPresenter presenter, String url, CharSequence message, String downloadFileName, HttpCallback<File> listener) {
            this.context = context;
            this.presenter = presenter;
            this.url = url;
            this.message = message;
            this.downloadFileName = downloadFileName;
            this.listener = listener;
        }

        public Activity getContext() {
            return context;
        }

        public UtilPresenter getPresenter() {
            return presenter;
        }

        public DownloadRequest getDownloadRequest() {
            return downloadRequest;
        }

        public String getDownloadFileName() {
            return downloadFileName;
        }

        public String getUrl() {
            return url;
        }

        public HttpCallback<File> getListener() {
            return listener;
        }

        public CharSequence getMessage() {
            return message;
        }

        public void execute() {
            final Uri downloadUri = Uri.parse(getUrl());

            final File file = getFile();

            Uri destinationUri = Uri.parse(file.getPath());

            // A new manager is created on every execute() call, so repeated calls do not share one
            // queue.
            ThinDownloadManager downloadManager = new ThinDownloadManager(5);
            downloadRequest = new DownloadRequest(downloadUri).setDestinationURI(destinationUri);

            downloadManager.add(downloadRequest);

            downloadRequest.setStatusListener(new DownloadStatusListenerV1() {
                @Override
                public void onDownloadComplete(DownloadRequest downloadRequest) {
                    listener.onSuccess(file);
                }

                @Override
                public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
                    // Every library error code and message collapses into
                    // ERROR_DOWNLOADING_UPDATES, so the listener cannot tell failure causes apart.
                    listener.onFailure(UpdateErrors.ERROR_DOWNLOADING_UPDATES);
                }

                @Override
                public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {
                    listener.onProgress(downloadRequest, totalBytes, downloadedBytes, progress);
                }
            });
        }

        /*
        *
        * APK Directory
        * */
        private File getFile() {
            // Prefers the app-specific external files folder and falls back to the public Download
            // folder when that call returns null. In both branches the old .apk files are deleted
            // before the new File object is made, so an earlier download with the same name is
            // removed too. Only a File path is built here; nothing is created on disk. The name is
            // the URL's last segment when the URL ends in .apk: a URL ending in /builds/app-v2.apk
            // gives app-v2.apk. Any other URL gives the package name plus .apk.
            File[] files;
            File file;

            file = getContext().getExternalFilesDir(null);
            if (file != null) {
                //Se deu certo ele já cria o diretório se não existir ou pegar o diretorio  se já existir
                String externalDir = file.getAbsolutePath();
                files = file.listFiles();
                if (files != null) {
                    for (File fileTxt : files) {
                        if (fileTxt.getName().endsWith(".apk")) {
                            fileTxt.delete();
                        }
                    }
                }
                // A URL ending in .apk with no slash at all, such as app.apk, also falls back to
                // the package name plus .apk.
                file = new File(externalDir, getUrl().endsWith(".apk") ? (getUrl().lastIndexOf("/") != -1 ? getUrl().substring(getUrl().lastIndexOf("/") + 1) : getContext().getPackageName() + ".apk") : getContext().getPackageName() + ".apk");
            } else {
                file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download");
                files = file.listFiles();

                if (files != null) {
                    for (File fileTxt : files) {
                        if (fileTxt.getName().endsWith(".apk")) {
                            fileTxt.delete();
                        }
                    }
                }

                if (file.exists()) {
                    file.delete();
                    file.mkdirs();
                }
                file = new File(file, getUrl().endsWith(".apk") ? (getUrl().lastIndexOf("/") != -1 ? getUrl().substring(getUrl().lastIndexOf("/") + 1) : getContext().getPackageName() + ".apk") : context.getPackageName() + ".apk");


            }

            return file;
        }

        /**
         * Returns the same object as getDownloadRequest(); the activity's stop() uses it to cancel
         * the running download.
         */
        public DownloadRequest get() {
            return downloadRequest;
        }
    }
}
