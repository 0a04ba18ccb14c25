/*
 * Checks the Application's start-up work under Robolectric, which runs onCreate before each test.
 * Several tests plant state and call onCreate a second time, so that second run has to migrate,
 * load and auto-start again. The tests cover fresh-install defaults, migration of a version-2
 * legacy preferences file, loading of per-app rows together with auto-start, and the app-open ad.
 * For the ad they check its load, its single show on return and what REMOVE_ADS changes.
 */
package com.talverel.rotationmanager.bc

import android.content.pm.ActivityInfo
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import androidx.preference.PreferenceManager
import com.google.android.gms.ads.appopen.AppOpenAd
import com.prefs.store.core.PreferenceStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import com.talverel.rotationmanager.bc.view.StartActivity
import com.talverel.rotationmanager.bc.service.MainService
import rotation.settings.entity.PackageSettingEntity
import rotation.core.OrientationDefaults
import rotation.core.PerAppRotationStore
import rotation.prefs.RotationSettings
import rotation.prefs.SettingKey
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FireBaseInitializeAppTest {

    @Test
    fun freshInstallWritesDefaultsAndOpensDatabase() {
        val store = RotationSettings.settings.store
        // A fresh install is written at version 3; the default of 0 would expose a missing write.
        assertEquals(3, store.getInt(SettingKey.PREFERENCES_VERSION_INT, 0))
        // The default of 99 only makes the check fail if nothing was written.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, store.getInt(SettingKey.ORIENTATION_INT, 99))
        assertEquals("-1,1,0,9,8", store.getString(SettingKey.ORIENTATION_LIST_STRING, ""))
        // getAll is a suspend call, so it runs inside runBlocking on IO; an empty list shows an
        // empty table.
        assertTrue(runBlocking(Dispatchers.IO) { PerAppRotationStore.database.settingsDao().getAll() }.isEmpty())
        assertFalse(OrientationDefaults.isOverlayShown())
    }

    @Test
    fun legacyStoreAtVersionTwoIsMigratedAndCleared() {
        val app = RuntimeEnvironment.getApplication() as FireBaseInitializeApp
        val legacy = PreferenceManager.getDefaultSharedPreferences(app)
        // These legacy keys go into the default SharedPreferences file, and commit writes them at
        // once so the next onCreate reads them.
        legacy.edit().putInt("SETTINGS_VERSION", 2).putInt("ORIENTATION", -1).putBoolean("USE_FULL_SENSOR", true)
            .putInt("COUNT_ORIENTATION_CHANGED", 7).commit()
        // Marking the new store as version 2 is what makes the next onCreate migrate.
        RotationSettings.settings.store.putInt(SettingKey.PREFERENCES_VERSION_INT, 2)

        app.onCreate()

        val store = RotationSettings.settings.store
        // The legacy orientation together with USE_FULL_SENSOR comes out as
        // SCREEN_ORIENTATION_FULL_SENSOR, and the counter carries over unchanged.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR, store.getInt(SettingKey.ORIENTATION_INT, 0))
        assertEquals(7, store.getInt(SettingKey.COUNT_ORIENTATION_CHANGED_INT, 0))
        // The first entry differs from the fresh-install list, so the migration rewrites the list
        // as well.
        assertEquals("10,1,0,9,8", store.getString(SettingKey.ORIENTATION_LIST_STRING, ""))
        // The version key is gone from the legacy file after migration.
        assertFalse(legacy.contains("SETTINGS_VERSION"))
    }

    @Test
    fun startLoadsThePerAppRowsAndHonoursAutoStart() {
        val app = RuntimeEnvironment.getApplication() as FireBaseInitializeApp
        // The row is written before onCreate, so it is already in the table when loading starts.
        runBlocking(Dispatchers.IO) {
            PerAppRotationStore.database.settingsDao()
                .insert(PackageSettingEntity("com.example.reader", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT))
        }
        RotationSettings.settings.store.putBoolean(SettingKey.RESIDENT_BOOLEAN, true)

        app.onCreate()

        // Auto-start shows up as a started MainService intent with ACTION_START; only the first
        // started service is read.
        val started = shadowOf(app).nextStartedService
        assertEquals(MainService::class.java.name, started.component!!.className)
        assertEquals("ACTION_START", started.action)
        // The rows load on a background coroutine, so the test polls for up to 5 s; getOrientation
        // reads -3 until the row reaches the map.
        val deadline = System.currentTimeMillis() + 5000
        while (PerAppRotationStore.getOrientation("com.example.reader") == -3 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
        }
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, PerAppRotationStore.getOrientation("com.example.reader"))
    }

    @Test
    fun appOpenAdLoadsOnTheFirstStartAndShowsWhenTheAppComesBack() {
        val app = RuntimeEnvironment.getApplication() as FireBaseInitializeApp
        val prefs = PreferenceStore.getInstance()
        prefs.putBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", true)
        // mActivityLifecycleCallbacks is Application's private list, where the manager sits as a
        // lifecycle callback; single fails if there is none or more than one.
        val manager = ReflectionHelpers.getField<List<*>>(app, "mActivityLifecycleCallbacks")
            .filterIsInstance<AppOpenManager>().single()
        val looper = shadowOf(Looper.getMainLooper())
        // Makes the next AppOpenAd load succeed, so the first start has an ad to hold.
        AppOpenAd.deliverNextLoad(app)
        // The system creates the manifest's providers; this one tells the manager when the app comes to the front.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        val menu = Robolectric.buildActivity(StartActivity::class.java).setup()
        // Lets the load callback run before the ad is read.
        looper.idle()
        val firstAd = manager.appOpenAd
        assertNotNull(firstAd)
        /** Whether, once the app is back in front, the manager counts its ad as showing. */
        fun leaveAndComeBack(): Boolean {
            // Stopping the only activity sends the process to the background; the second of idling
            // covers the delay before that is reported.
            menu.pause().stop()
            looper.idleFor(Duration.ofSeconds(1))
            menu.restart()
            // Read before resume, right after the return to the front has been reported.
            val showing = AppOpenManager.isShowingAd
            menu.resume()
            looper.idle()
            return showing
        }

        // Shown once, though both of the manager's handlers hear the return; dismissed, then the next one is loaded.
        AppOpenAd.deliverNextLoad(app)
        assertTrue(leaveAndComeBack())
        val nextAd = manager.appOpenAd
        // A different instance proves that the shown ad was replaced by a new load.
        assertTrue(nextAd != null && nextAd !== firstAd)

        // With REMOVE_ADS set, the return shows nothing and the held ad is not replaced.
        prefs.putBoolean("REMOVE_ADS", true)
        assertFalse(leaveAndComeBack())
        assertSame(nextAd, manager.appOpenAd)
        // Leaves the app in the background, so the next test's start finds it as a phone does.
        menu.pause().stop().destroy()
        looper.idleFor(Duration.ofSeconds(1))
    }
}
