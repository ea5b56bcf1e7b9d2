/*
 * Keeps a single first-access flag in a private SharedPreferences file. isFirst defaults to true,
 * so it reports true until setFirst(false) has been saved.
 */
package br.com.obtarix.onboard.model;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {

    Context _context;
    SharedPreferences pref;
    SharedPreferences.Editor editor;

    private static final String PREF_NAME = "onboarding_intro";
    private static final String IS_FIRST = "is_access";

    public PreferenceManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    public void setFirst(boolean isFirst) {
        editor.putBoolean(IS_FIRST, isFirst);
        // commit writes synchronously, so a read right after this sees the new value.
        editor.commit();
    }

    public boolean isFirst() {
        return pref.getBoolean(IS_FIRST, true);
    }

}
