/*
 * Relays broadcasts sent with the RECEIVER_EVENT action to a callback; an activity registers it
 * while it needs the events and unregisters it afterwards.
 */
package br.com.obtarix.firebase.presenter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

public class FirebaseMessagingReceiver extends BroadcastReceiver {

    private String TAG = this.getClass().getSimpleName();
    private FirebaseReceiverCallback callback;

    public FirebaseMessagingReceiver(FirebaseReceiverCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null callback turns every broadcast into a no-op.
        if (callback != null)
            callback.onFireBaseIntentReceiver(intent);
    }

    private void showLog(String message) {
        Log.i(TAG, "" + message);
    }

    public void registerReceiver(Activity activity) {
        IntentFilter intentFilter = new IntentFilter(FirebaseMessagingServicePresenter.RECEIVER_EVENT);
        // From API 33 the receiver is registered as not exported, so broadcasts from other apps
        // cannot reach it.
        if (Build.VERSION.SDK_INT >= 33)
            activity.registerReceiver(this, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        else
            activity.registerReceiver(this, intentFilter);
    }

    /**
     * Must follow registerReceiver on the same activity; Android throws IllegalArgumentException
     * when asked to unregister a receiver that is not registered.
     */
    public void unregisterReceiver(Activity activity) {
        activity.unregisterReceiver(this);
    }
}
