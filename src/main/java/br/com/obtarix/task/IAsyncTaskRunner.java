package br.com.obtarix.task;

import android.app.Activity;
import android.content.Context;

/**
 * Listener of an AsyncTaskRunner. Every callback runs on the main thread.
 */
public interface IAsyncTaskRunner<T> {

    void taskStarting();

    void taskCompleted(T result);

    void taskProgressUpdate(Integer... values);

    void onCancelled();

    Context getContext();

    Activity getActivity();
}
