/*
 * Robolectric tests for the settings screens: the notification switches, the links to system
 * settings, the banner's remove-ads gate, the help catalogue and the settings hub. Each test
 * builds one activity, clicks its rows and then checks one of three things: the value stored in
 * RotationSettings, the intent the shadow recorded, or the ad views. Ads appear only after the
 * GOOGLE_PLAY_STORE_USERS_ONLY preference is set. Native and interstitial ads come from loads
 * queued with deliverNextLoad before the activity is built.
 */
package com.talverel.rotationmanager.bc.view

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.orientation.OrientationCatalog
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.prefs.store.core.PreferenceStore
import com.talverel.rotationmanager.bc.PhoneOrientationActivity
import com.talverel.rotationmanager.bc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rotation.prefs.RotationSettings

@RunWith(RobolectricTestRunner::class)
class SettingScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The settings the screens write to; the tests read values back through its getters.
     */
    private val settings = RotationSettings.settings

    /**
     * Drains every task due on the main looper; ad views and back handling are checked only after
     * it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun eachNotificationSwitchFlipsItsSetting() {
        val activity = Robolectric.buildActivity(NotificationSettingsActivity::class.java).setup().get()
        // Each row id is paired with a getter for the setting it flips, so one loop checks all
        // three switches.
        val switches = mapOf(
            R.id.use_blank_icon_for_notification to { settings.isUseBlankIcon() },
            R.id.auto_rotate_warning to { settings.isAutoRotateWarning() },
            R.id.notification_privacy to { settings.isNotifySecret() })
        for ((id, stored) in switches) {
            val row = activity.findViewById<View>(id)!!
            // The expected value is read from the store first, so the check holds whichever way a
            // switch starts. For example, false before the click must read true afterwards, in
            // both the store and the switch.
            val before = stored()
            assertEquals(before, row.findViewById<Switch>(R.id.menu_switch)!!.isChecked)
            row.performClick()
            assertEquals(!before, stored())
            assertEquals(!before, row.findViewById<Switch>(R.id.menu_switch)!!.isChecked)
        }
    }

    @Test
    fun notificationSystemRowsOpenThisAppsSettings() {
        val activity = Robolectric.buildActivity(NotificationSettingsActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.system_notification)!!.performClick()
        // Each click starts one activity, and nextStartedActivity hands the recorded intents back
        // in order, one per call.
        val channel = shadowOf(activity).nextStartedActivity
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", channel.action)
        assertEquals(app.packageName, channel.getStringExtra("android.provider.extra.APP_PACKAGE"))

        activity.findViewById<View>(R.id.system_app)!!.performClick()
        val details = shadowOf(activity).nextStartedActivity
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", details.action)
        assertEquals(Uri.parse("package:" + app.packageName), details.data)
    }

    @Test
    fun bannerFollowsTheRemoveAdsGate() {
        PreferenceStore.getInstance().putBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", true)
        val controller = Robolectric.buildActivity(NotificationSettingsActivity::class.java).setup()
        val adLayout = controller.get().findViewById<ViewGroup>(R.id.ad_layout)!!
        assertEquals(View.VISIBLE, adLayout.visibility)
        // The banner is added as the ad area's last child.
        assertTrue(adLayout.getChildAt(adLayout.childCount - 1) is AdView)

        PreferenceStore.getInstance().putBoolean("REMOVE_ADS", true)
        // The new preference is picked up on resume, which then hides the whole ad area.
        controller.pause().resume()
        assertEquals(View.GONE, adLayout.visibility)
    }

    @Test
    fun eachScreensBannerIsReplacedNotStackedWhenItResumes() {
        PreferenceStore.getInstance().putBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", true)
        listOf(NotificationSettingsActivity::class.java, EachAppActivity::class.java,
            PhoneOrientationActivity::class.java, MainActivity::class.java).forEach { screen ->
            val controller = Robolectric.buildActivity(screen).setup()
            // A resume after setup runs the banner setup a second time. A child count of 1 shows
            // that the old banner was replaced rather than stacked.
            controller.pause().resume()
            idle()
            // The screen's name is the assertion message, so a failure names the screen that
            // stacked its banners.
            assertEquals(screen.simpleName, 1, controller.get().findViewById<ViewGroup>(R.id.ad_layout)!!.childCount)
            // Each screen is torn down before the next one is built.
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun helpListsTheCatalogueShowsAdsAndLeavesAfterTheInterstitial() {
        PreferenceStore.getInstance().putBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", true)
        AdLoader.deliverNextLoad(app, NativeAd("Headline", "Body", "Install"))
        InterstitialAd.deliverNextLoad(app)
        val activity = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        idle()

        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // One row per catalogue entry.
        assertEquals(OrientationCatalog.all.size, list.adapter!!.itemCount)
        // A RecyclerView makes no child views until it is measured and laid out, so it is given a
        // 1000 by 1000 px box before its first row is read.
        val spec = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        list.measure(spec, spec)
        list.layout(0, 0, 1000, 1000)
        assertEquals(app.getString(OrientationCatalog.all[0].name),
            list.getChildAt(0).findViewById<TextView>(R.id.name)!!.text.toString())
        assertEquals("Headline", activity.findViewById<TextView>(R.id.ad_headline)!!.text.toString())

        // Back does not finish the activity at once. The activity is finishing only after the
        // looper runs the work that follows the interstitial.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun hubRowsOpenTheirScreens() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Each hub row is mapped to the screen class its click must open.
        val rows = mapOf(
            R.id.Setrotation to PhoneOrientationActivity::class.java,
            R.id.each_app to EachAppActivity::class.java,
            R.id.detailed_setting to DetailedSettingsActivity::class.java,
            R.id.notification_setting to NotificationSettingsActivity::class.java)
        for ((id, screen) in rows) {
            activity.findViewById<View>(id)!!.performClick()
            // The started intent's component class is compared with the expected screen's class
            // name.
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun hubShowsNativeAdAndLeavesAfterTheInterstitial() {
        PreferenceStore.getInstance().putBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", true)
        AdLoader.deliverNextLoad(app, NativeAd("Headline", "Body", "Install"))
        InterstitialAd.deliverNextLoad(app)
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        idle()
        assertEquals("Install", activity.findViewById<TextView>(R.id.ad_call_to_action)!!.text.toString())
        // The interstitial loaded at start is held here, so back has one to show.
        assertTrue(activity.interstitialAd != null)

        activity.onBackPressed()
        idle()
        assertTrue(activity.isFinishing)
    }
}
