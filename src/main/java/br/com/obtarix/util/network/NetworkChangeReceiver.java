/*
 * Listens for ConnectivityManager.CONNECTIVITY_ACTION and, on each broadcast, reads the active
 * network to decide whether the device is connected. Whether a broadcast is the first one is
 * tracked by the callback through isFirst() and notIsFirst(), not by the receiver. The registered
 * flag lets registerReceiver and unregisterReceiver be called repeatedly, each acting only when
 * the state actually changes.
 */
package br.com.obtarix.util.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;

/**
 * Tells a NetworkChangeCallback when the connection changes. The first broadcast after
 * registering only reports the current state (onNetworkResume when connected). The network flag
 * is the callers' own "already reloaded" mark; it is cleared when the connection drops.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    private final NetworkChangeCallback networkChangeCallback;
    private boolean network;
    private boolean registered;

    public NetworkChangeReceiver(NetworkChangeCallback networkChangeCallback) {
        this.networkChangeCallback = networkChangeCallback;
    }

    public boolean getNetwork() {
        return network;
    }

    public void setNetwork(boolean network) {
        this.network = network;
    }

    @SuppressWarnings("deprecation")
    public void registerReceiver(Context context) {
        // A second registration is a no-op, so one receiver object is registered once.
        if (registered) {
            return;
        }
        ContextCompat.registerReceiver(context, this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
                ContextCompat.RECEIVER_EXPORTED);
        registered = true;
    }

    public void unregisterReceiver(Context context) {
        if (!registered) {
            return;
        }
        try {
            // Needs a context the receiver was registered on. The platform's not-registered error
            // is swallowed, and the flag is reset either way.
            context.unregisterReceiver(this);
        } catch (IllegalArgumentException ignored) {
            // already unregistered
        }
        registered = false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (networkChangeCallback == null) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnectedOrConnecting();
        if (!connected) {
            // A drop clears the callers' mark, so the next reconnection counts as not yet
            // reloaded.
            network = false;
        }
        // The first broadcast, such as the one this sticky action delivers on registration, is
        // consumed here. Only a connected state is reported, and onNetworkChanged is skipped.
        if (networkChangeCallback.isFirst()) {
            networkChangeCallback.notIsFirst();
            if (connected) {
                networkChangeCallback.onNetworkResume();
            }
            return;
        }
        // From then on every broadcast is passed on, connected or not, even when the state is
        // unchanged.
        networkChangeCallback.onNetworkChanged(connected);
    }
}
