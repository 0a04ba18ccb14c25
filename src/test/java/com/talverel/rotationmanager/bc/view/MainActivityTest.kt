/*
 * Robolectric tests for MainActivity's status row, which toggles rotation control through
 * MainService, and for its back key, which opens an exit dialog that carries a native ad. Clicks
 * only record a request to start the service, so each test builds the service itself and feeds it
 * that intent. OrientationDefaults is cleared after every test, so no rotation state carries into
 * the next one.
 */
package com.talverel.rotationmanager.bc.view

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.NativeAd
import com.prefs.store.core.PreferenceStore
import com.talverel.rotationmanager.bc.R
import com.talverel.rotationmanager.bc.service.MainService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import rotation.core.OrientationDefaults
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun grantOverlayPermission() {
        // Granted before each test, so the activity starts with the overlay permission already
        // present.
        ShadowSettings.setCanDrawOverlays(true)
    }

    @After
    fun forgetOverlay() {
        OrientationDefaults.clearState()
    }

    @Test
    fun statusRowStartsAndStopsRotationControlAndShowsItsState() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val service = Robolectric.buildService(MainService::class.java).create()
        assertEquals("Start", activity.findViewById<Button>(R.id.status_button)!!.text.toString())

        activity.findViewById<View>(R.id.status)!!.performClick()
        // The click only records the start request; this delivers that intent to the service, and
        // only then does the toggle take effect.
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 1)
        assertTrue(OrientationDefaults.isRunning())
        // The label is read after a pause and resume, which refresh it from the running state.
        controller.pause().resume()
        assertEquals("Stop", activity.findViewById<Button>(R.id.status_button)!!.text.toString())

        activity.findViewById<View>(R.id.status)!!.performClick()
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 1)
        assertFalse(OrientationDefaults.isRunning())
    }

    @Test
    fun backShowsTheExitDialogWithItsNativeAdAndYesLeaves() {
        // The store flag turns ads on, and the queued native ad is what the next ad load hands
        // back.
        PreferenceStore.getInstance().putBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", true)
        AdLoader.deliverNextLoad(app, NativeAd("Rotation ad", "Body", "Install"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        activity.onBackPressed()
        // Advancing the clock one second and then draining the looper runs the delayed and posted
        // work that shows the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val adArea = dialog.findViewById<View>(R.id.rel_native_adlayout)!!
        assertEquals("Rotation ad", adArea.findViewById<TextView>(R.id.ad_headline)!!.text.toString())

        // Yes must both close the dialog and finish the activity.
        dialog.findViewById<View>(R.id.dialog_conform_btn_yes)!!.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(activity.isFinishing)
    }
}
