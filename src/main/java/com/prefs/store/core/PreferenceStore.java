/*
 * A singleton wrapper over one static SharedPreferences, through which every read and write goes.
 * The preferences field must be assigned before the first call, because each method uses it
 * directly.
 */
package com.prefs.store.core;

import android.content.SharedPreferences;

/**
 * App-wide flags (REMOVE_ADS, GOOGLE_PLAY_STORE_USERS_ONLY, EEA_USER, ...) kept in the default
 * SharedPreferences, which the Application assigns to {@link #preferences} at start.
 */
public final class PreferenceStore {

    public static SharedPreferences preferences;

    private static final PreferenceStore INSTANCE = new PreferenceStore();

    public static PreferenceStore getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply saves to disk in the background, but the new value can be read through getBoolean
        // at once.
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }
}
