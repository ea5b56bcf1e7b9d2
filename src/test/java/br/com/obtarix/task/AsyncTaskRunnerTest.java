/*
 * Checks that an AsyncTaskRunner subclass runs doInBackground on a worker thread while every
 * listener callback runs on the main looper thread. A recording Listener keeps each callback's
 * name, its thread, the progress values and the result. EchoTask reports progress 50 from the
 * worker and returns its code together with "feito". waitFor drives the main looper until
 * "completed" is recorded or ten seconds pass. The second test puts ProgressBarAsyncNotifier
 * between the task and the listener and expects the same callbacks, in the same order, to reach
 * the listener.
 */
package br.com.obtarix.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The runner works off the main thread and hands progress and result to the listener on the main thread. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AsyncTaskRunnerTest {

    /** Listener that records the callbacks and the thread each ran on. */
    private static class Listener implements IAsyncTaskRunner<Object> {
        /**
         * Callback names in arrival order; the tests compare the whole list, so an extra or
         * reordered callback fails them.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Kept parallel to calls: entry i is the thread that made callback i, and the first test
         * requires every entry to be the main looper thread.
         */
        final List<Thread> threads = new ArrayList<>();
        final List<Integer> progress = new ArrayList<>();
        Object result;

        /**
         * Appends to both lists in one step so they stay the same length.
         */
        private void record(String call) {
            calls.add(call);
            threads.add(Thread.currentThread());
        }

        @Override
        public void taskStarting() {
            record("starting");
        }

        @Override
        public void taskCompleted(Object result) {
            this.result = result;
            record("completed");
        }

        @Override
        public void taskProgressUpdate(Integer... values) {
            progress.addAll(Arrays.asList(values));
            record("progress");
        }

        @Override
        public void onCancelled() {
            record("cancelled");
        }

        @Override
        public Context getContext() {
            return null;
        }

        @Override
        public Activity getActivity() {
            return null;
        }
    }

    /** Same shape as the app's tasks: objects[0] is the code, progress is reported from the worker. */
    private static class EchoTask extends AsyncTaskRunner<Object, Object> {
        /**
         * Written on the worker thread and read by the test thread, so it is volatile to make the
         * write visible there.
         */
        volatile Thread worker;

        EchoTask(IAsyncTaskRunner<Object> listener) {
            super(listener);
        }

        @Override
        protected Object doInBackground(Object... objects) {
            worker = Thread.currentThread();
            // Calls onProgressUpdate directly from the worker, yet the first test asserts that the
            // progress callback arrived on the main thread, so the runner must hand it over.
            this.onProgressUpdate(new Integer[]{50});
            // With the code 190 this returns [190, "feito"], the list taskCompleted must receive.
            return Arrays.asList(objects[0], "feito");
        }
    }

    /**
     * Each pass runs whatever the worker has posted to the main looper, then sleeps 5 ms. It gives
     * up after 10000 ms without failing, and the asserts then report what is missing.
     */
    private static void waitFor(AsyncTask<?, ?, ?> task, Listener listener) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!listener.calls.contains("completed") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // A last idle drains anything still queued on the main looper before the asserts run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void resultReachesTaskCompletedOnTheMainThread() throws InterruptedException {
        Listener listener = new Listener();
        EchoTask task = new EchoTask(listener);

        // The pool executor puts doInBackground on a pool thread; 190 arrives there as objects[0].
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 190);
        waitFor(task, listener);

        assertEquals(Arrays.asList("starting", "progress", "completed"), listener.calls);
        assertEquals(Arrays.asList(190, "feito"), listener.result);
        Thread main = Looper.getMainLooper().getThread();
        for (Thread thread : listener.threads) {
            assertSame(main, thread);
        }
        // A null worker means doInBackground never ran, and equality with main means it ran on the
        // UI thread.
        assertTrue(task.worker != null && task.worker != main);
        assertEquals(Arrays.asList(50), listener.progress);
        assertEquals(AsyncTask.Status.FINISHED, task.getStatus());
    }

    @Test
    public void progressNotifierPassesEveryCallbackThrough() throws InterruptedException {
        Listener listener = new Listener();
        // The notifier wraps the recording listener, so whatever it passes on is what gets
        // checked.
        ProgressBarAsyncNotifier<Object> notifier = new ProgressBarAsyncNotifier<>(listener, "Aguarde", "Carregando...");
        notifier.setCancelable(false);
        notifier.setIsVisibleProgress(false);
        EchoTask task = new EchoTask(notifier);

        // execute uses AsyncTask's default serial executor; 7 becomes objects[0], so the result
        // must be [7, "feito"].
        task.execute(7);
        waitFor(task, listener);

        assertEquals(Arrays.asList("starting", "progress", "completed"), listener.calls);
        assertEquals(Arrays.asList(7, "feito"), listener.result);
    }
}
