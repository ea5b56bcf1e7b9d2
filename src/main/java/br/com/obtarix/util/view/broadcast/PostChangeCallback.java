package br.com.obtarix.util.view.broadcast;

import android.content.Intent;

/**
 * Hears the broadcasts of PostIntentService / GetIntentService (SYNC_* actions).
 */
public interface PostChangeCallback {

    void onPostChanged(Intent intent);
}
