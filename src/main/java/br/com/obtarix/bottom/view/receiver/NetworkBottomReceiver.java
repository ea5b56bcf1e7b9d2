package br.com.obtarix.bottom.view.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * Forwards connectivity changes to the callback. Register and unregister with the same
 * activity; Android throws when unregistering a receiver that is not registered.
 */
public class NetworkBottomReceiver extends BroadcastReceiver {

    private NetworkBottomReceiverCallback callback;

    public NetworkBottomReceiver(NetworkBottomReceiverCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no callback, broadcasts are received and dropped.
        if (callback != null)
            callback.networkIntentReceiver(context, intent);
    }

    public void registerReceiver(Activity activity) {
        // CONNECTIVITY_ACTION is a system broadcast, so no export flag is needed; it is also
        // delivered once at registration with the current state.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        activity.registerReceiver(this, intentFilter);
    }

    public void unregisterReceiver(Activity activity) {
        activity.unregisterReceiver(this);
    }
}
