package com.talverel.rotationmanager.bc

import android.content.pm.ActivityInfo
import androidx.preference.PreferenceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rotation.core.OrientationDefaults
import rotation.core.PerAppRotationStore
import rotation.prefs.RotationSettings
import rotation.prefs.SettingKey

@RunWith(RobolectricTestRunner::class)
class FireBaseInitializeAppTest {

    @Test
    fun freshInstallWritesDefaultsAndOpensDatabase() {
        val store = RotationSettings.settings.store
        assertEquals(3, store.getInt(SettingKey.PREFERENCES_VERSION_INT, 0))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, store.getInt(SettingKey.ORIENTATION_INT, 99))
        assertEquals("-1,1,0,9,8", store.getString(SettingKey.ORIENTATION_LIST_STRING, ""))
        assertTrue(runBlocking(Dispatchers.IO) { PerAppRotationStore.database.settingsDao().getAll() }.isEmpty())
        assertFalse(OrientationDefaults.isOverlayShown())
    }

    @Test
    fun legacyStoreAtVersionTwoIsMigratedAndCleared() {
        val app = RuntimeEnvironment.getApplication() as FireBaseInitializeApp
        val legacy = PreferenceManager.getDefaultSharedPreferences(app)
        legacy.edit().putInt("SETTINGS_VERSION", 2).putInt("ORIENTATION", -1).putBoolean("USE_FULL_SENSOR", true)
            .putInt("COUNT_ORIENTATION_CHANGED", 7).commit()
        RotationSettings.settings.store.putInt(SettingKey.PREFERENCES_VERSION_INT, 2)

        app.onCreate()

        val store = RotationSettings.settings.store
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR, store.getInt(SettingKey.ORIENTATION_INT, 0))
        assertEquals(7, store.getInt(SettingKey.COUNT_ORIENTATION_CHANGED_INT, 0))
        assertEquals("10,1,0,9,8", store.getString(SettingKey.ORIENTATION_LIST_STRING, ""))
        assertFalse(legacy.contains("SETTINGS_VERSION"))
    }
}
