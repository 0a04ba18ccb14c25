/*
 * Exercises MainService directly: its start, stop and update commands, the overlay it adds to the
 * window manager, the foreground notification strip, the home-screen widget and the per-app
 * foreground monitor. The static start, stop and update helpers only request a service start.
 * deliverCommand takes that request and hands it to the single service instance the test created,
 * so every helper call must be followed by deliverCommand. Results are read from
 * OrientationDefaults, RotationSettings and the shadows of the notification, widget, app-ops and
 * usage services.
 */
package com.talverel.rotationmanager.bc.service

import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.appwidget.AppWidgetManager
import android.content.pm.ActivityInfo
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.widget.RotationWidgetProvider
import com.talverel.rotationmanager.bc.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadow.api.Shadow
import rotation.core.ForegroundMonitor
import rotation.core.OrientationDefaults
import rotation.core.PerAppRotationStore
import rotation.core.saveOrientation
import rotation.prefs.RotationSettings
import rotation.prefs.SettingKey
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Created once per test, and every command goes to this same instance, so state carried
     * between commands, such as the monitor, can be checked.
     */
    private val service = Robolectric.buildService(MainService::class.java).create()
    private val settings = RotationSettings.settings

    @Before
    fun grantOverlayPermission() {
        // Without this permission the service's start takes the stop path, as
        // withoutOverlayPermissionStartTakesTheStopPath checks.
        ShadowSettings.setCanDrawOverlays(true)
    }

    @After
    fun forgetOverlay() {
        OrientationDefaults.clearState()
        // Empties the per-app map so a package stored in one test does not reach the next.
        PerAppRotationStore.rotations.clear()
    }

    /** Hands the service the command that MainService.start/stop asked the system for. */
    private fun deliverCommand() {
        // Idles first so any work the helper queued on the main looper has run before the request
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 1)
    }

    /**
     * The views the shadow window manager holds, which is how the tests see whether the overlay is
     * attached.
     */
    private fun overlays() = Shadow.extract<ShadowWindowManagerImpl>(OrientationDefaults.windowManager).views

    /**
     * Inflates the expanded RemoteViews of the last foreground notification into real views, so
     * their text, colour and visibility can be read and their buttons clicked.
     */
    private fun notificationStrip() =
        shadowOf(service.get()).lastForegroundNotification.bigContentView.apply(app, FrameLayout(app))

    @Test
    fun startShowsTheOverlayWithTheStoredOrientationAndTheNotificationStrip() {
        settings.setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)

        MainService.start(app)
        deliverCommand()

        // Exactly one view, the overlay, is attached.
        assertEquals(listOf(OrientationDefaults.view), overlays())
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, OrientationDefaults.layoutParams.screenOrientation)
        val strip = notificationStrip()
        // With the orientation list left at its stored default, the strip shows a fifth slot, and
        // the third slot is titled Landscape.
        assertEquals(View.VISIBLE, strip.findViewById<View>(R.id.remote_views_button5)!!.visibility)
        assertEquals("Landscape", strip.findViewById<TextView>(R.id.remote_views_title3)!!.text.toString())
    }

    @Test
    fun stopRemovesTheOverlayAndClearsTheState() {
        MainService.start(app)
        deliverCommand()

        MainService.stop(app)
        deliverCommand()

        assertTrue(overlays().isEmpty())
        assertFalse(OrientationDefaults.isOverlayShown())
        // After a stop, currentOrientation reports -3, the same value the per-app store gives for
        // a package with nothing stored.
        assertEquals(-3, OrientationDefaults.currentOrientation())
    }

    @Test
    fun withoutOverlayPermissionStartTakesTheStopPath() {
        // Takes back the permission that @Before granted.
        ShadowSettings.setCanDrawOverlays(false)
        MainService.start(app)
        deliverCommand()

        assertTrue(overlays().isEmpty())
        assertFalse(OrientationDefaults.isOverlayShown())
    }

    @Test
    fun notificationButtonStoresAndAppliesItsOrientationAndCountsTheChange() {
        MainService.start(app)
        deliverCommand()

        // Clicking the second slot fires its pending intent, which requests another service start.
        notificationStrip().findViewById<View>(R.id.remote_views_button2)!!.performClick()
        // That request must also be delivered before its result is visible.
        deliverCommand()

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, settings.getOrientation())
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, OrientationDefaults.layoutParams.screenOrientation)
        // A change made from the strip raises the change counter from 0 to 1.
        assertEquals(1, settings.store.getInt(SettingKey.COUNT_ORIENTATION_CHANGED_INT, 0))
    }

    @Test
    fun widgetShowsTheSelectedSlotsAndHighlightsTheAppliedOne() {
        // Two slots, Portrait first and Landscape second, as the title assertions below show.
        settings.store.putString(SettingKey.ORIENTATION_LIST_STRING, "1,0")
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // A widget bound to the provider, so the service's widget update has a target.
        val id = widgets.createWidget(RotationWidgetProvider::class.java, R.layout.widget)

        settings.setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        MainService.start(app)
        deliverCommand()

        val widget = widgets.getViewFor(id)
        assertEquals("Portrait", widget.findViewById<TextView>(R.id.remote_views_title1)!!.text.toString())
        // Slot 2 is shown and slot 3 is hidden because only two orientations are listed.
        assertEquals(View.VISIBLE, widget.findViewById<View>(R.id.remote_views_button2)!!.visibility)
        assertEquals(View.GONE, widget.findViewById<View>(R.id.remote_views_button3)!!.visibility)
        // Landscape is applied and sits in the second slot, so that slot's title takes the
        // selected colour.
        assertEquals(settings.getSelectedForegroundColor(), widget.findViewById<TextView>(R.id.remote_views_title2)!!.currentTextColor)
    }

    @Test
    fun foregroundAppGetsItsStoredOrientationOrTheDefault() {
        settings.store.putBoolean(SettingKey.FOREGROUND_PACKAGE_ENABLED_BOOLEAN, true)
        // The monitor needs usage access, which is granted here through the app-ops shadow.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // The store's database is written on the IO dispatcher, and load fills the in-memory map
        // that the service reads from.
        runBlocking(Dispatchers.IO) {
            saveOrientation("com.example.game", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            PerAppRotationStore.load()
        }
        // Portrait is the fallback for packages with no stored orientation.
        settings.setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        MainService.start(app)
        deliverCommand()
        val usage = shadowOf(app.getSystemService(UsageStatsManager::class.java))

        // The event is stamped one millisecond in the past, so it is earlier than the time of the
        // poll that follows.
        usage.addEvent("com.example.game", System.currentTimeMillis() - 1, UsageEvents.Event.MOVE_TO_FOREGROUND)
        // One poll interval of simulated looper time lets the monitor poll after the event was
        // added.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ForegroundMonitor.POLL_INTERVAL))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, OrientationDefaults.layoutParams.screenOrientation)
        // The monitor also records the package it last saw in front.
        assertEquals("com.example.game", settings.store.getString(SettingKey.FOREGROUND_PACKAGE_STRING, ""))

        // This package has nothing stored, so the Portrait default comes back.
        usage.addEvent("com.example.mail", System.currentTimeMillis() - 1, UsageEvents.Event.MOVE_TO_FOREGROUND)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ForegroundMonitor.POLL_INTERVAL))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, OrientationDefaults.layoutParams.screenOrientation)
    }

    @Test
    fun monitorRunsOnlyWhilePerAppModeIsOnAndUsageAccessIsGranted() {
        MainService.start(app)
        deliverCommand()
        // Per-app mode is off, so no monitor is created.
        assertNull(service.get().monitor)

        val appOps = shadowOf(app.getSystemService(AppOpsManager::class.java))
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        settings.store.putBoolean(SettingKey.FOREGROUND_PACKAGE_ENABLED_BOOLEAN, true)
        // Like start, update only requests a command, which the next line delivers.
        MainService.update(app)
        deliverCommand()
        assertNull(service.get().monitor)
        // With the mode on but usage access ignored, the service shows this toast and still
        // creates no monitor.
        assertEquals(app.getString(R.string.toast_no_permission_to_usage_access), ShadowToast.getTextOfLatestToast())

        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        MainService.update(app)
        deliverCommand()
        // Both conditions now hold, so the same update creates the monitor.
        assertNotNull(service.get().monitor)

        settings.store.putBoolean(SettingKey.FOREGROUND_PACKAGE_ENABLED_BOOLEAN, false)
        MainService.update(app)
        deliverCommand()
        // Turning the mode off removes the monitor again.
        assertNull(service.get().monitor)
    }
}
