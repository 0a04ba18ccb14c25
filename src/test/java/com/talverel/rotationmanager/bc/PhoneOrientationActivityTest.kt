/*
 * Drives the phone-state rules screen under Robolectric. Its checkboxes and pickers write two
 * preference files, and once its services are running, power and headset broadcasts change the
 * orientation the overlay applies. The screen starts MyForeGroundService first, and MainService is
 * started only after that, so both starts must be taken in that order from the queue of requested
 * starts. OrientationDefaults keeps the applied overlay state between calls, so each test reads
 * its result there and clears it afterwards.
 */
package com.talverel.rotationmanager.bc

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.os.Looper
import android.view.View
import androidx.preference.PreferenceManager
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.talverel.rotationmanager.bc.service.MainService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import rotation.core.OrientationDefaults
import rotation.prefs.RotationSettings

@RunWith(RobolectricTestRunner::class)
class PhoneOrientationActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Holds the three rule switches under the keys first, second and third.
     */
    private val flags = PreferenceManager.getDefaultSharedPreferences(app)
    /**
     * Holds each rule's chosen orientation name under call, headset and charge.
     */
    private val picks = app.getSharedPreferences("Easy Screen Rotation Manager", Context.MODE_PRIVATE)

    /**
     * OrientationDefaults is an object that the activity's lifecycle does not rebuild, so its
     * overlay state is cleared here; otherwise the next test would start with this test's
     * orientation.
     */
    @After
    fun forgetOverlay() = OrientationDefaults.clearState()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openScreen(): Activity = Robolectric.buildActivity(PhoneOrientationActivity::class.java).setup().get()

    /** Opens a picker row, taps the item and saves. */
    private fun pick(screen: Activity, row: Int, item: Int) {
        screen.findViewById<View>(row)!!.performClick()
        idle()
        // The row opens a MaterialDialog list, and the tap goes to the item's view holder, which
        // must already exist after the idle above.
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.recyclerView.findViewHolderForAdapterPosition(item)!!.itemView.performClick()
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        idle()
    }

    /** Runs the next service start the app asked the system for. */
    private fun <T : android.app.Service> runService(type: Class<T>): ServiceController<T> {
        // Fails if no start is pending or if the pending one is for another class, so callers must
        // take starts in the order they were requested.
        val intent = shadowOf(app).nextStartedService
        assertEquals(type.name, intent.component!!.className)
        // startCommand(0, 1) hands the recorded intent to onStartCommand with start id 1, as the
        // system would.
        return Robolectric.buildService(type, intent).create().startCommand(0, 1)
    }

    /** The screen starts the rules' service; rotation control runs as the main menu starts it. */
    private fun startServices(): ServiceController<MainService> {
        openScreen()
        val rules = runService(MyForeGroundService::class.java)
        // The rule service must post its foreground notification on this channel before
        // MainService is involved.
        assertEquals("test_channel_01", shadowOf(rules.get()).lastForegroundNotification.channelId)
        // MainService takes its stop path without overlay permission, so the permission is granted
        // before the start.
        ShadowSettings.setCanDrawOverlays(true)
        MainService.start(app)
        return runService(MainService::class.java)
    }

    private fun broadcast(action: String, main: ServiceController<MainService>) {
        app.sendBroadcast(Intent(action))
        idle()
        // A receiver that reacts by asking MainService for an update leaves a start request, which
        // is delivered here with start id 2. A broadcast that changes nothing leaves no request,
        // and the call is skipped.
        shadowOf(app).nextStartedService?.let { main.withIntent(it).startCommand(0, 2) }
    }

    private fun applied() = OrientationDefaults.layoutParams.screenOrientation

    @Test
    fun checkboxesAndPickersStoreTheirValues() {
        val screen = openScreen()
        // Each click flips a box that starts unchecked, so all three flags end true.
        for (box in listOf(R.id.checkbox1, R.id.checkbox2, R.id.checkbox3)) screen.findViewById<View>(box)!!.performClick()
        pick(screen, R.id.detailed_setting, 2)
        pick(screen, R.id.each_app, 1)
        pick(screen, R.id.notification_setting, 0)

        assertTrue(flags.getBoolean("first", false) && flags.getBoolean("second", false) && flags.getBoolean("third", false))
        // The order of this assertion shows the mapping: detailed_setting saves under call,
        // each_app under headset and notification_setting under charge, and items 2, 1 and 0 are
        // Landscape, Portrait and Unspecified.
        assertEquals(listOf("Landscape", "Portrait", "Unspecified"), listOf("call", "headset", "charge").map { picks.getString(it, null) })
    }

    @Test
    fun chargerRuleAppliesItsOrientationOnPowerAndUnspecifiedWithout() {
        // Only the charger rule is on, with Landscape as its orientation.
        flags.edit().putBoolean("third", true).commit()
        picks.edit().putString("charge", "Landscape").commit()
        val main = startServices()

        broadcast(Intent.ACTION_POWER_CONNECTED, main)
        // The rule writes the orientation into RotationSettings as well as applying it through the
        // overlay.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, RotationSettings.settings.getOrientation())
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, applied())

        broadcast(Intent.ACTION_POWER_DISCONNECTED, main)
        // Unplugging does not bring back an earlier orientation; the overlay goes to Unspecified.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, applied())
    }

    @Test
    fun headsetRuleFollowsTheHeadsetAndRulesThatAreOffChangeNothing() {
        flags.edit().putBoolean("second", true).commit()
        picks.edit().putString("headset", "Portrait").commit()
        // A stored Landscape that only an active rule should change.
        RotationSettings.settings.setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        val main = startServices()
        val audio = app.getSystemService(AudioManager::class.java)!!

        broadcast(Intent.ACTION_POWER_CONNECTED, main)
        // The charger rule is off, so the power broadcast leaves Landscape in place.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, applied())

        // The plug broadcast is sent without extras, so the headset state is set on the shadow
        // AudioManager before it is sent.
        audio.isWiredHeadsetOn = true
        broadcast(Intent.ACTION_HEADSET_PLUG, main)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, applied())

        audio.isWiredHeadsetOn = false
        broadcast(Intent.ACTION_HEADSET_PLUG, main)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, applied())
    }
}
