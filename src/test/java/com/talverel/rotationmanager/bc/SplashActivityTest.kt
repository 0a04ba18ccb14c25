/*
 * Runs the splash activity under Robolectric through its start-up paths: notification permission,
 * ad consent, a stored purchase and the timed hand-over to StartActivity. Each test sets up the
 * preference store and the consent, billing and ad stubs before launch. It then advances the main
 * looper's clock so the splash's delayed steps run, and checks which activity was started next.
 * Every launched controller is kept so that teardown can stop and destroy it, which leaves the app
 * in the background between tests.
 */
package com.talverel.rotationmanager.bc

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.android.billingclient.api.BillingClient
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.prefs.store.core.PreferenceStore
import com.talverel.rotationmanager.bc.view.StartActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The app's own preference store, where the flow writes its consent, region and purchase
     * flags.
     */
    private val prefs = PreferenceStore.getInstance()
    private val screens = mutableListOf<ActivityController<SplashActivity>>()

    /**
     * With grant=false, POST_NOTIFICATIONS stays ungranted so the permission request path runs.
     */
    private fun launch(grant: Boolean = true) = run {
        if (grant) shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.buildActivity(SplashActivity::class.java).setup().also { screens += it }.get()
    }

    /** Leaves the app in the background, so the next test's start finds it as a phone does. */
    @After
    fun closeScreens() {
        screens.forEach { it.pause().stop().destroy() }
        // Lets callbacks posted during teardown run on the simulated clock before the next test
        // begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Ten seconds of simulated main-looper time lets the splash's timers fire; no real time
     * passes.
     */
    private fun waitThroughTimers() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

    private fun assertMainMenuOpened(splash: SplashActivity) {
        // nextStartedActivity removes the intent it returns, so this check consumes the main-menu
        // start.
        assertEquals(StartActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun splashReachesTheMainMenu() {
        // With overlay permission already granted, the flow goes straight on to the main menu.
        ShadowSettings.setCanDrawOverlays(true)
        val splash = launch()
        waitThroughTimers()

        val next = shadowOf(app).nextStartedActivity
        assertEquals(StartActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        // The menu is built from the intent the splash started, so it receives whatever the splash
        // passed.
        val menu = Robolectric.buildActivity(StartActivity::class.java, next).setup()
        // Rotation control is not running yet, so the status line shows the waiting text.
        assertEquals(app.getString(R.string.menu_description_status_waiting),
            menu.get().findViewById<TextView>(R.id.status_description)!!.text.toString())
        // Destroyed here because the @After list only holds splash controllers.
        menu.pause().stop().destroy()
    }

    @Test
    fun requiredConsentIsAskedThenTheInterstitialShowsOverTheMainMenu() {
        // Sets the store-users flag that this consent path runs with.
        prefs.putBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", true)
        UserMessagingPlatform.getConsentInformation(app).setConsentStatusForTest(ConsentInformation.ConsentStatus.REQUIRED)
        InterstitialAd.deliverNextLoad(app)
        // The system creates the manifest's providers; this one tells the ad whether the app is in front.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        val splash = launch()
        waitThroughTimers()

        // After the consent step, consent is recorded as set and the user is marked EEA; the
        // splash no longer holds an interstitial once the menu opens.
        assertTrue(prefs.getBoolean("ADS_CONSENT_SET", false))
        assertTrue(prefs.getBoolean("EEA_USER", false))
        assertNull(splash.interstitialAd)
        assertMainMenuOpened(splash)
    }

    @Test
    fun aStoredPurchaseIsSavedAndSkipsConsentAndAds() {
        // A purchase of the ad-removal product is already on record when billing is queried.
        BillingClient.recordPurchaseForTest(app, "ad.free_remove.ads")
        UserMessagingPlatform.getConsentInformation(app).setConsentStatusForTest(ConsentInformation.ConsentStatus.REQUIRED)
        val splash = launch()
        waitThroughTimers()

        assertTrue(prefs.getBoolean("REMOVE_ADS", false))
        // Consent stays unset even though its status is REQUIRED, because the purchase skips that
        // step.
        assertFalse(prefs.getBoolean("ADS_CONSENT_SET", false))
        assertMainMenuOpened(splash)
    }

    @Test
    fun deniedNotificationsShowTheRationaleThenTheFlowGoesOn() {
        val splash = launch(grant = false)
        // Exactly one permission is requested.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
            shadowOf(splash).lastRequestedPermission.requestedPermissions.single())
        // Feeds the denial back under request code 1, which makes the splash show its rationale
        // dialog.
        splash.onRequestPermissionsResult(1, arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            intArrayOf(PackageManager.PERMISSION_DENIED))

        // The rationale's yes button sends the user to this app's details page in system settings.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialog_conform_btn_yes)!!.performClick()
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
        // The flow does not wait for a return from settings; the timers alone carry it to the main
        // menu.
        waitThroughTimers()
        assertMainMenuOpened(splash)
    }

    @Test
    fun onAndroid12NotificationsNeedNoPermissionAndTheFlowGoesOn() {
        val sdk = Build.VERSION.SDK_INT
        // S_V2 is below the API level at which POST_NOTIFICATIONS became a runtime permission, so
        // the splash makes no request.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.S_V2)
        try {
            val splash = launch(grant = false)
            assertNull(shadowOf(splash).lastRequestedPermission)
            waitThroughTimers()
            assertMainMenuOpened(splash)
        } finally {
            // SDK_INT is a static field that later tests share, so it is restored even when an
            // assertion fails.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }
}
