/*
 * Sits between a task and the real listener and adds progress UI around the forwarded callbacks.
 * taskStarting shows either the progress view or a ProgressDialog built from title and message on
 * the listener's Activity, then forwards. taskCompleted and onCancelled hide it through dismiss
 * before forwarding. The setters only matter when called before the task starts, since
 * taskStarting reads them once. Progress updates, context and activity pass straight through.
 */
package br.com.obtarix.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

/**
 * Wraps a listener and shows a progress dialog (title, message) from taskStarting until the task
 * ends. With a progress view set, that view is shown instead of the dialog.
 */
public class ProgressBarAsyncNotifier<T> implements IAsyncTaskRunner<T> {

    private final IAsyncTaskRunner<T> asyncTaskRunner;
    private final String title;
    private final String message;
    /**
     * Only decides whether the back key can close the dialog; no cancel listener is attached, so
     * closing it does not stop the task.
     */
    private boolean cancelable = true;
    /**
     * When false nothing is shown, but every callback is still forwarded.
     */
    private boolean isVisibleProgress = true;
    private View circleProgressView;
    private ProgressDialog progressDialog;

    /** @param asyncTaskRunner the listener; callers also pass it typed as their Activity */
    @SuppressWarnings("unchecked")
    public ProgressBarAsyncNotifier(Object asyncTaskRunner, String title, String message) {
        this.asyncTaskRunner = (IAsyncTaskRunner<T>) asyncTaskRunner;
        this.title = title;
        this.message = message;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setIsVisibleProgress(boolean isVisibleProgress) {
        this.isVisibleProgress = isVisibleProgress;
    }

    public void setCircleProgressView(View circleProgressView) {
        this.circleProgressView = circleProgressView;
    }

    @Override
    public void taskStarting() {
        if (isVisibleProgress) {
            if (circleProgressView != null) {
                circleProgressView.setVisibility(View.VISIBLE);
            } else {
                Activity activity = getActivity();
                // A dialog cannot be shown on a missing or finishing Activity. progressDialog then
                // stays null, which dismiss tolerates.
                if (activity != null && !activity.isFinishing()) {
                    progressDialog = new ProgressDialog(activity);
                    progressDialog.setTitle(title);
                    progressDialog.setMessage(message);
                    progressDialog.setCancelable(cancelable);
                    progressDialog.show();
                }
            }
        }
        // Forwarded after the progress UI is up, so the listener's own start work runs with it
        // visible.
        asyncTaskRunner.taskStarting();
    }

    @Override
    public void taskCompleted(T result) {
        dismiss();
        asyncTaskRunner.taskCompleted(result);
    }

    @Override
    public void taskProgressUpdate(Integer... values) {
        asyncTaskRunner.taskProgressUpdate(values);
    }

    @Override
    public void onCancelled() {
        dismiss();
        asyncTaskRunner.onCancelled();
    }

    @Override
    public Context getContext() {
        return asyncTaskRunner.getContext();
    }

    @Override
    public Activity getActivity() {
        return asyncTaskRunner.getActivity();
    }

    private void dismiss() {
        if (circleProgressView != null) {
            circleProgressView.setVisibility(View.GONE);
        }
        // Null when nothing was shown. It is reset afterwards so that a second end callback does
        // nothing.
        if (progressDialog != null) {
            try {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (IllegalArgumentException ignored) {
                // the window is already gone
            }
            progressDialog = null;
        }
    }
}
