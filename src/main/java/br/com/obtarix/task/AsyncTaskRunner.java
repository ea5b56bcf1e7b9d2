package br.com.obtarix.task;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

/**
 * Base of the app's tasks: doInBackground runs on a worker thread and the listener gets
 * taskStarting, taskProgressUpdate and taskCompleted on the main thread. Subclasses call
 * onProgressUpdate straight from doInBackground, so it hands the values to the main thread itself.
 */
public abstract class AsyncTaskRunner<Params, Result> extends AsyncTask<Params, Integer, Result> {

    public final IAsyncTaskRunner<Result> _asyncTaskRunner;

    private final Handler handler = new Handler(Looper.getMainLooper());

    @SuppressWarnings("unchecked")
    public AsyncTaskRunner(IAsyncTaskRunner<?> asyncTaskRunner) {
        this._asyncTaskRunner = (IAsyncTaskRunner<Result>) asyncTaskRunner;
    }

    public Context getContext() {
        return _asyncTaskRunner == null ? null : _asyncTaskRunner.getContext();
    }

    public Activity getActivity() {
        return _asyncTaskRunner == null ? null : _asyncTaskRunner.getActivity();
    }

    @Override
    protected void onPreExecute() {
        if (_asyncTaskRunner != null) {
            _asyncTaskRunner.taskStarting();
        }
    }

    @Override
    protected void onPostExecute(Result result) {
        if (_asyncTaskRunner != null) {
            _asyncTaskRunner.taskCompleted(result);
        }
    }

    /** The entities' insert methods report their progress through this, from any thread. */
    public void onProgressUpdate(int value) {
        onProgressUpdate(new Integer[]{value});
    }

    @Override
    public void onProgressUpdate(final Integer... values) {
        if (_asyncTaskRunner == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            _asyncTaskRunner.taskProgressUpdate(values);
        } else {
            handler.post(() -> _asyncTaskRunner.taskProgressUpdate(values));
        }
    }

    @Override
    protected void onCancelled() {
        if (_asyncTaskRunner != null) {
            _asyncTaskRunner.onCancelled();
        }
    }
}
