/*
 * Stores a single logged-in flag in its own "cabmeLogin" preferences file, separate from the files
 * logoutActivity clears.
 */
package com.galvetia.patanartsincollege.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {

    private static final String PREF_NAME = "cabmeLogin";
    private static final String KEY_IS_LOGGED_IN = "isLoggedIn";
    private final SharedPreferences pref;

    public SessionManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setLogin(boolean isLoggedIn) {
        pref.edit().putBoolean(KEY_IS_LOGGED_IN, isLoggedIn).apply();
    }

    public boolean isLoggedIn() {
        // Returns false when the flag has never been written.
        return pref.getBoolean(KEY_IS_LOGGED_IN, false);
    }
}
