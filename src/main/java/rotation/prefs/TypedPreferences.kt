/*
 * Wraps one private SharedPreferences file per enum class, named from a fixed prefix plus the
 * class's simple name, and reads or writes values under each key constant's name. Every getter and
 * setter first passes the key and value to validateKeyValue, then goes through the wrapped store's
 * prefs.
 */
package rotation.prefs

import android.content.Context
import kotlin.reflect.KClass

/**
 * A lightweight mechanism for constructing strongly-typed, enum-driven SharedPreferences.
 */
class TypedPreferences <K : Enum<*>>(
    context: Context,
    kClass: KClass<K>
) {
    /**
     * Two enum types with the same simple name share one file, since only the simple name forms
     * the file name.
     */
    val store = SharedPreferencesWrapper(
        context.getSharedPreferences(
            "com.talverel.rotationmanager.bc.${kClass.simpleName}",
            Context.MODE_PRIVATE
        )
    )

    /**
     * The given default is returned when nothing is stored under the key's name.
     */
    fun getBoolean(key: K, defaultValue: Boolean): Boolean {
        validateKeyValue(key, defaultValue)
        return store.prefs.getBoolean(key.name, defaultValue)
    }

    fun getInt(key: K, defaultValue: Int): Int {
        validateKeyValue(key, defaultValue)
        return store.prefs.getInt(key.name, defaultValue)
    }

    fun getLong(key: K, defaultValue: Long): Long {
        validateKeyValue(key, defaultValue)
        return store.prefs.getLong(key.name, defaultValue)
    }

    fun getString(key: K, defaultValue: String): String {
        validateKeyValue(key, defaultValue)
        // Non-null because the default is non-null and putString only stores non-null values.
        return store.prefs.getString(key.name, defaultValue)!!
    }

    fun putBoolean(key: K, value: Boolean) {
        validateKeyValue(key, value)
        store.prefs.edit().putBoolean(key.name, value).apply()
    }

    fun putInt(key: K, value: Int) {
        validateKeyValue(key, value)
        store.prefs.edit().putInt(key.name, value).apply()
    }

    fun putLong(key: K, value: Long) {
        validateKeyValue(key, value)
        store.prefs.edit().putLong(key.name, value).apply()
    }

    fun putString(key: K, value: String) {
        validateKeyValue(key, value)
        store.prefs.edit().putString(key.name, value).apply()
    }
}
