/*
 * Copies values from legacy SharedPreferences into a TypedPreferences store, with one method per
 * value type. Each method reads the legacy entry under the LegacyKey constant's name and writes
 * only if that entry exists, so absent keys leave the new store untouched.
 */
package rotation.prefs

import android.content.SharedPreferences

/**
 * This class represents a mechanism for migrating attributes from Android's default
 * preference APIs to this mechanism.
 */
class PreferenceMigrator(
    private val legacyPrefs: SharedPreferences,
    private val preferences: TypedPreferences<SettingKey>
    ) {

    fun migrateBoolean(oldKey: LegacyKey, key: SettingKey) {
        if (legacyPrefs.contains(oldKey.name)) {
            // The default is never returned here because contains was checked first.
            val value: Boolean = legacyPrefs.getBoolean(oldKey.name, false)
            preferences.putBoolean(key, value)
        }
    }

    fun migrateInt(oldKey: LegacyKey, key: SettingKey) {
        if (legacyPrefs.contains(oldKey.name)) {
            val value: Int = legacyPrefs.getInt(oldKey.name, 0)
            preferences.putInt(key, value)
        }
    }

    fun migrateLong(oldKey: LegacyKey, key: SettingKey) {
        if (legacyPrefs.contains(oldKey.name)) {
            val value: Long = legacyPrefs.getLong(oldKey.name, 0L)
            preferences.putLong(key, value)
        }
    }
}
