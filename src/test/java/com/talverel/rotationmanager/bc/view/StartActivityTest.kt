/*
 * Robolectric tests for StartActivity, the menu that starts and stops rotation control and links
 * to the other screens, billing, ads, the exit flow, the overlay permission, the review prompt,
 * the auto-rotate caution and update progress. Menus are built through start(), which keeps each
 * controller so that closeScreens can pause, stop and destroy every one before it clears
 * OrientationDefaults. A click that starts MainService only records an intent, so
 * deliverServiceCommand feeds that intent to a service built by hand. Update events arrive on
 * another thread, so startListening and idleUntil keep draining the main looper until the
 * subscriptions or the views catch up.
 */
package com.talverel.rotationmanager.bc.view

import android.graphics.Rect
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.android.billingclient.api.BillingClient
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus
import com.prefs.store.core.PreferenceStore
import com.talverel.rotationmanager.bc.InfoActivity
import com.talverel.rotationmanager.bc.R
import com.talverel.rotationmanager.bc.service.MainService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import rb.exit.nativelibrary.Exit_ListActivity
import rotation.core.OrientationDefaults
import rotation.event.EventRouter
import rotation.prefs.RotationSettings
import rotation.prefs.SettingKey
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceStore.getInstance()
    private val settings = RotationSettings.settings
    /**
     * Every controller built in a test, collected so that all of them are torn down afterwards.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun grantOverlayPermission() {
        ShadowSettings.setCanDrawOverlays(true)
    }

    @After
    fun closeScreens() {
        controllers.forEach { it.pause().stop().destroy() }
        // Cleared only after the screens are closed, so no rotation state reaches the next test.
        OrientationDefaults.clearState()
    }

    private fun start(): StartActivity =
        Robolectric.buildActivity(StartActivity::class.java).setup().also { controllers += it }.get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens menus and waits until each listens for the service's update events. */
    private fun startListening(count: Int): List<StartActivity> {
        // The count before any menu opens is the baseline, so subscriptions from earlier menus
        // don't end the wait early. With 3 already subscribed and count 2, it waits for 5.
        val listening = EventRouter.updates.subscriptionCount.value
        val menus = List(count) { start() }
        idleUntil { EventRouter.updates.subscriptionCount.value >= listening + count }
        return menus
    }

    /** The update events come from another thread, so the main looper runs until they have arrived. */
    private fun idleUntil(done: () -> Boolean) {
        // After 5 seconds the loop returns without failing; callers that depend on the result
        // assert it afterwards.
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            idle()
            // The short sleep lets the other thread deliver before the looper is drained again.
            Thread.sleep(10)
        }
    }

    /** Hands the service the command that MainService.start/stop asked the system for. */
    private fun deliverServiceCommand() {
        // Posted work runs first, so a start request made from a posted task is recorded before
        // nextStartedService is read.
        idle()
        // Each call builds a fresh service and delivers the next recorded intent once.
        // nextStartedService consumes that intent, so every click needs its own delivery.
        Robolectric.buildService(MainService::class.java).withIntent(shadowOf(app).nextStartedService).create()
            .startCommand(0, 1)
    }

    @Test
    fun statusRowStartsAndStopsRotationControl() {
        val menu = start()
        val button = menu.findViewById<Button>(R.id.status_button)!!

        // The screen follows the service on its update event, and at the latest when it resumes.
        menu.findViewById<View>(R.id.status)!!.performClick()
        deliverServiceCommand()
        assertTrue(OrientationDefaults.isRunning())
        // Pause and resume force the refresh, whether or not the update event has been handled
        // yet.
        controllers.last().pause().resume()
        assertEquals(app.getString(R.string.button_status_stop), button.text.toString())
        // createdFromResId tells which drawable resource the button's background was made from.
        assertEquals(R.drawable.bg_stop_button, shadowOf(button.background).createdFromResId)

        menu.findViewById<View>(R.id.status)!!.performClick()
        deliverServiceCommand()
        assertFalse(OrientationDefaults.isRunning())
        controllers.last().pause().resume()
        assertEquals(app.getString(R.string.button_status_start), button.text.toString())
        assertEquals(app.getString(R.string.menu_description_status_waiting),
            menu.findViewById<TextView>(R.id.status_description)!!.text.toString())
    }

    @Test
    fun aServiceUpdateReachesEveryOpenMenu() {
        // Both menus are subscribed before the click, so one service update has two listeners.
        val menus = startListening(2)

        // Both menus follow the service's update event, with no resume.
        menus[0].findViewById<View>(R.id.status)!!.performClick()
        deliverServiceCommand()
        val stop = app.getString(R.string.button_status_stop)
        fun shown() = menus.map { it.findViewById<Button>(R.id.status_button)!!.text.toString() }
        // Waits until both labels read stop, or until five seconds pass. If it times out, the next
        // assertion fails and shows the labels.
        idleUntil { shown() == listOf(stop, stop) }
        assertEquals(listOf(stop, stop), shown())
    }

    @Test
    fun autoStartSwitchStoresItsSettingAndStartsTheService() {
        val menu = start()
        val row = menu.findViewById<View>(R.id.auto_start)!!

        row.performClick()
        assertTrue(settings.isAutoStartEnabled())
        assertTrue(row.findViewById<Switch>(R.id.menu_switch)!!.isChecked)
        // Only turning the switch on is checked for a service start. Turning it off is checked
        // through the setting and the switch alone.
        assertEquals(MainService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        row.performClick()
        assertFalse(settings.isAutoStartEnabled())
        assertFalse(row.findViewById<Switch>(R.id.menu_switch)!!.isChecked)
    }

    @Test
    fun sampleStripTapStoresAndAppliesTheOrientation() {
        val menu = start()
        // Rotation control is started first; the second delivery below is the one that applies the
        // tapped orientation.
        menu.findViewById<View>(R.id.status)!!.performClick()
        deliverServiceCommand()
        // The second sample item is used, and its orientation is compared with the stored setting
        // and the applied one.
        val item = menu.notificationSample.items[1]

        item.view.performClick()
        // -99 is only the fallback for a missing key, so a tap that stores nothing fails the
        // check.
        assertEquals(item.orientation, settings.store.getInt(SettingKey.ORIENTATION_INT, -99))
        deliverServiceCommand()
        // The tap sends the service another command, and delivering it sets the orientation in
        // OrientationDefaults and in its layoutParams.
        assertEquals(item.orientation, OrientationDefaults.currentOrientation())
        assertEquals(item.orientation, OrientationDefaults.layoutParams.screenOrientation)
    }

    @Test
    fun rowsOpenTheirScreens() {
        val menu = start()
        mapOf(R.id.rel_Settings to SettingActivity::class.java, R.id.detailed_setting to DetailedSettingsActivity::class.java,
            R.id.each_app to EachAppActivity::class.java, R.id.img_info to InfoActivity::class.java).forEach { (row, screen) ->
            menu.findViewById<View>(row)!!.performClick()
            // One intent is taken per click, in the map's order.
            assertEquals(screen.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun purchaseConfirmationRunsTheBillingFlowAndTheAppStaysUnpaid() {
        // The store flag makes the ad-free offer visible.
        prefs.putBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", true)
        val menu = start()
        val adFree = menu.findViewById<View>(R.id.img_ad_free)!!
        assertEquals(View.VISIBLE, adFree.visibility)

        adFree.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Confirm Your In-App Purchase",
            dialog.findViewById<TextView>(R.id.dialog_conform_txt_header)!!.text.toString())
        dialog.findViewById<View>(R.id.dialog_conform_btn_yes)!!.performClick()
        // Idling delivers the billing answer. With no recorded purchase, the flow ends as
        // USER_CANCELED, so REMOVE_ADS stays false.
        idle()
        assertFalse(dialog.isShowing)
        assertFalse(prefs.getBoolean("REMOVE_ADS", false))
        assertEquals(View.VISIBLE, adFree.visibility)

        // Only a purchase the store records turns the ads off.
        BillingClient.recordPurchaseForTest(app, "ad.free_remove.ads")
        adFree.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_conform_btn_yes)!!.performClick()
        // The posted purchase update runs here, and only then are the offer and the ad area
        // hidden.
        idle()
        assertTrue(prefs.getBoolean("REMOVE_ADS", false))
        assertEquals(View.GONE, adFree.visibility)
        assertEquals(View.GONE, menu.findViewById<View>(R.id.ad_layout)!!.visibility)
    }

    @Test
    fun nativeAdShowsOnlyWhileOnlineWithTheStoreFlag() {
        prefs.putBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", true)
        // The queued ad is what the menu's own ad load returns.
        AdLoader.deliverNextLoad(app, NativeAd("Headline", "Body", "Open"))
        val menu = start()
        idle()
        assertEquals("Headline", menu.findViewById<TextView>(R.id.ad_headline)!!.text.toString())
        assertTrue(menu.nativeAd != null)

        // With no active network the app counts as offline, and the resume then hides both the ad
        // area and the offer.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        controllers.last().pause().resume()
        assertEquals(View.GONE, menu.findViewById<View>(R.id.ad_layout)!!.visibility)
        assertEquals(View.GONE, menu.findViewById<View>(R.id.img_ad_free)!!.visibility)
    }

    @Test
    fun backOpensTheExitScreenWhoseNoBringsTheMenuBack() {
        prefs.putBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", true)
        // With the Play Store recorded as installer, back opens the exit screen. The next test
        // uses another installer to reach the double-press path instead.
        app.packageManager.setInstallerPackageName(app.packageName, "com.android.vending")
        val menu = start()

        menu.onBackPressed()
        val exitIntent = shadowOf(app).nextStartedActivity
        assertEquals(Exit_ListActivity::class.java.name, exitIntent.component!!.className)
        // The menu finishes at the moment it opens the exit screen.
        assertTrue(menu.isFinishing)

        // The recorded intent is replayed into a new Exit_ListActivity, because Robolectric only
        // records the start and does not launch the screen.
        val exit = Robolectric.buildActivity(Exit_ListActivity::class.java, exitIntent).setup()
            .also { controllers += it }.get()
        exit.findViewById<View>(R.id.app_exit_btn_no)!!.performClick()
        assertEquals(StartActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(exit.isFinishing)

        // Yes leaves: the exit screen closes and nothing else opens.
        val leave = Robolectric.buildActivity(Exit_ListActivity::class.java, exitIntent).setup()
            .also { controllers += it }.get()
        // A fresh instance is built from the same intent, because the first one has already
        // finished.
        leave.findViewById<View>(R.id.app_exit_btn_yes)!!.performClick()
        assertTrue(leave.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun withoutTheExitScreenBackNeedsASecondPressOrLeavesAtOnce() {
        // A store whose installs the exit screen shows no ad for: BACK twice within 2 s.
        prefs.putBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", true)
        app.packageManager.setInstallerPackageName(app.packageName, "com.sec.android.app.samsungapps")
        val menu = start()
        menu.onBackPressed()
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(menu.isFinishing)
        // Three seconds is longer than the 2 s window, so the next press starts over: it only
        // warns again, and the press after it leaves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        menu.onBackPressed()
        assertFalse(menu.isFinishing)
        menu.onBackPressed()
        assertTrue(menu.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        // Ads removed: no exit screen and no second press.
        prefs.putBoolean("REMOVE_ADS", true)
        // This menu is built after REMOVE_ADS is set, so it starts in the paid state.
        val paid = start()
        paid.onBackPressed()
        assertTrue(paid.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun missingOverlayPermissionAsksForIt() {
        // This overrides the grant made in @Before, so this menu starts without the overlay
        // permission.
        ShadowSettings.setCanDrawOverlays(false)
        val menu = start()
        // The request is a DialogFragment tagged OverlayPermissionDialog; its positive button
        // opens the system screen for this package.
        val dialog = menu.supportFragmentManager.findFragmentByTag("OverlayPermissionDialog") as DialogFragment
        (dialog.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, opened.action)
        assertEquals("package:" + app.packageName, opened.dataString)
    }

    @Test
    fun reviewPromptComesAfterTenChangesAndCancelPutsItOff() {
        // The change counter starts at ten, so the prompt is expected once the menu hears from the
        // started service.
        settings.store.putInt(SettingKey.COUNT_ORIENTATION_CHANGED_INT, 10)
        // The menu must be subscribed before the service starts, or it would miss the update that
        // brings the prompt.
        val menu = startListening(1).single()
        menu.findViewById<View>(R.id.status)!!.performClick()
        deliverServiceCommand()
        idleUntil { menu.supportFragmentManager.findFragmentByTag("ReviewDialog") != null }
        val review = menu.supportFragmentManager.findFragmentByTag("ReviewDialog") as DialogFragment
        (review.dialog as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        // Cancel adds one to reviewCount.
        assertEquals(1, settings.reviewCount())

        // A refresh after cancel must not bring the prompt back; that is what shows the prompt was
        // put off.
        menu.refreshStatusUi()
        idle()
        assertNull(menu.supportFragmentManager.findFragmentByTag("ReviewDialog"))
    }

    @Test
    fun cautionShowsWhileAutoRotateIsOff() {
        // ACCELEROMETER_ROTATION at 0 means auto-rotate is off.
        Settings.System.putInt(app.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0)
        val caution = start().findViewById<View>(R.id.caution)!!
        idle()
        assertEquals(View.VISIBLE, caution.visibility)

        Settings.System.putInt(app.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 1)
        // Advancing five seconds runs whatever the menu scheduled or posted in reaction to the
        // setting change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(View.GONE, caution.visibility)
    }

    @Test
    fun updateProgressReachesTheSnackBar() {
        val menu = start()
        val snackBar = menu.findViewById<View>(R.id.update_snack_bar)!!
        // A minimal InstallState that reports only its status, with zero bytes and no error code.
        fun state(status: Int) = object : InstallState() {
            override fun installStatus() = status
            override fun bytesDownloaded() = 0L
            override fun totalBytesToDownload() = 0L
            override fun installErrorCode() = 0
            override fun packageName(): String = app.packageName
        }

        // What the update service reports to the listener the menu registered.
        menu.onStateUpdate(state(InstallStatus.DOWNLOADING))
        assertEquals(app.getString(R.string.status_update_downloading),
            menu.findViewById<TextView>(R.id.update_title)!!.text.toString())
        menu.onStateUpdate(state(InstallStatus.DOWNLOADED))
        assertEquals(View.VISIBLE, snackBar.visibility)
        assertTrue(menu.findViewById<View>(R.id.update_button)!!.isEnabled)
        assertEquals(app.getString(R.string.status_update_downloaded),
            menu.findViewById<TextView>(R.id.update_title)!!.text.toString())
        // With the ad area gone the bar sits at the bottom, and the menu keeps the room above it.
        assertEquals(View.GONE, menu.findViewById<View>(R.id.ad_layout)!!.visibility)
        // The window is measured and laid out at 1080 by 2220 px, so the positions below are real
        // ones.
        val root = menu.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2220, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2220)
        // The bar's bottom equals its parent's height, so it sits on the bottom edge.
        assertEquals((snackBar.parent as View).height, snackBar.bottom)
        val header = Rect().also { menu.findViewById<View>(R.id.start_rel_header)!!.getGlobalVisibleRect(it) }
        val status = Rect()
        assertTrue(menu.findViewById<View>(R.id.status)!!.getGlobalVisibleRect(status))
        // The status row still has a visible height and starts below the header, so the bar has
        // not pushed it out of view.
        assertTrue(status.height() > 0 && status.top >= header.bottom)
        menu.onStateUpdate(state(InstallStatus.INSTALLED))
        // INSTALLED hides the bar again.
        assertEquals(View.GONE, snackBar.visibility)
    }
}
