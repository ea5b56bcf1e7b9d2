/*
 * Wraps a BroadcastReceiver around a callback. registerReceiver listens for every action in
 * GetIntentService.ALLOWED_ACTIONS and unregisterReceiver stops listening; both are guarded by a
 * registered flag, so repeated calls do nothing. onReceive hands each non-null intent to the
 * callback.
 */
package br.com.obtarix.util.view.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import br.com.obtarix.envio.GetIntentService;

/**
 * Passes the SYNC_* broadcasts of the background send services to a PostChangeCallback while
 * registered.
 */
public class PostChangeReceiver extends BroadcastReceiver {

    private final PostChangeCallback postChangeCallback;
    private boolean registered;

    public PostChangeReceiver(PostChangeCallback postChangeCallback) {
        this.postChangeCallback = postChangeCallback;
    }

    public void registerReceiver(Context context) {
        if (registered) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        for (String action : GetIntentService.ALLOWED_ACTIONS) {
            filter.addAction(action);
        }
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering broadcasts to this receiver.
        ContextCompat.registerReceiver(context, this, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        registered = true;
    }

    public void unregisterReceiver(Context context) {
        if (!registered) {
            return;
        }
        try {
            context.unregisterReceiver(this);
        } catch (IllegalArgumentException ignored) {
            // already unregistered
        }
        // Cleared even when unregistering threw, so a later registerReceiver call goes through.
        registered = false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (postChangeCallback != null && intent != null) {
            postChangeCallback.onPostChanged(intent);
        }
    }
}
