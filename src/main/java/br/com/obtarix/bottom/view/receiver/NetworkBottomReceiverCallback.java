package br.com.obtarix.bottom.view.receiver;

import android.content.Context;
import android.content.Intent;

/**
 * Receives each connectivity change delivered to NetworkBottomReceiver, with the receiver's
 * context and the broadcast intent unchanged.
 */
public interface NetworkBottomReceiverCallback {

    void networkIntentReceiver(Context context, Intent intent);

}
