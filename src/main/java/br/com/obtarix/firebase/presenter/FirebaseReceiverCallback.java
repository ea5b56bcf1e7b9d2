/*
 * Single-method callback that receives each intent the messaging receiver picks up.
 */
package br.com.obtarix.firebase.presenter;

import android.content.Intent;

public interface FirebaseReceiverCallback {

    void onFireBaseIntentReceiver(Intent intent);

}
