/*
 * Keeps one boolean per step id in a private SharedPreferences file. A spotlight step that has
 * been shown stays marked across app restarts until reset writes false for its id.
 */
package br.com.obtarix.util.view.spotlight.prefs;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers which spotlight steps the user has already seen.
 */
public class PreferencesManager {

    private static final String PREFERENCES_NAME = "spotlight_view_preferences";

    private final SharedPreferences sharedPreferences;

    public PreferencesManager(Activity activity) {
        this.sharedPreferences = activity.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public boolean isDisplayed(String id) {
        // Ids that were never written read as false, so a new step counts as not yet shown.
        return sharedPreferences.getBoolean(id, false);
    }

    public void setDisplayed(String id) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so an
        // isDisplayed call right after this returns true.
        sharedPreferences.edit().putBoolean(id, true).apply();
    }

    public void reset(String id) {
        // Writes false rather than removing the key, which reads the same as a key that was never
        // set.
        sharedPreferences.edit().putBoolean(id, false).apply();
    }
}
