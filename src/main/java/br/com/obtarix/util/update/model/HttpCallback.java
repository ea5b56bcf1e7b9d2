package br.com.obtarix.util.update.model;

import com.thin.downloadmanager.DownloadRequest;

public interface HttpCallback<T> {

    /**
     * Callback method for Successful server calls
     *
     * @param response
     */
    void onSuccess(T response);

    /**
     * Callback method for Failed server calls
     *
     * @param error
     */
    void onFailure(UpdateErrors error);

    void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress);
}
