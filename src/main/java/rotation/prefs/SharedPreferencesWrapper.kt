/*
 * Holds one SharedPreferences; sharedPreferences is a getter over prefs, so both always give the
 * same object.
 */
package rotation.prefs

import android.content.SharedPreferences

/**
 * The SharedPreferences file behind a TypedPreferences; prefs and sharedPreferences are one file.
 */
class SharedPreferencesWrapper(val prefs: SharedPreferences) {
    val sharedPreferences: SharedPreferences get() = prefs
}
