/*
 * A notification settings screen whose three switches mirror flags in RotationSettings, plus two
 * rows that lead to app and channel settings and a banner ad. onCreate binds the views and
 * attaches click listener objects, each given this activity. onResume re-reads every flag into its
 * switch and then loads the banner. loadAd applies the same REMOVE_ADS, connectivity and
 * store-users checks as the help screen, and shows ad_layout only when all three pass. Back
 * finishes with skipNextAd set and a slide-out animation.
 */
package com.talverel.rotationmanager.bc.view

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.talverel.rotationmanager.bc.R
import com.talverel.rotationmanager.bc.view.view.SwitchMenuView

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

import com.prefs.store.core.PreferenceStore
import app.ui.ActivityHolder
import app.ui.AppConstants
import app.listeners.NotificationAppSettingsClick
import app.listeners.NotificationAutoRotateWarnClick
import app.listeners.NotificationBlankIconClick
import app.listeners.NotificationChannelSettingsClick
import app.listeners.NotificationSecretClick
import rotation.prefs.RotationSettings

class NotificationSettingsActivity : AppCompatActivity() {


    /**
     * Resolved on first access, which normally happens in onResume.
     */
    val settings: RotationSettings by lazy { RotationSettings.settings }
    /**
     * The lateinit views are assigned in onCreate. An update method called before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var use_blank_icon_for_notification: SwitchMenuView
    lateinit var auto_rotate_warning: SwitchMenuView
    lateinit var notification_privacy: SwitchMenuView
    lateinit var system_notification: LinearLayout
    var adLayout: RelativeLayout? = null

    var adRequest : AdRequest? = null

    /**
     * Sets the checked state from the stored flag, so the switch shows the saved value and is
     * never toggled here.
     */
    fun updateBlankIconSwitch() {
        use_blank_icon_for_notification.setChecked(settings.isBlankIconEnabled())
    }

    fun updateAutoRotateWarning() {
        auto_rotate_warning.setChecked(settings.isAutoRotateWarningEnabled())
    }

    fun updateNotificationPrivacy() {
        notification_privacy.setChecked(settings.isNotificationPrivacyEnabled())
    }

    /** The names the switches' listeners call. */
    fun refreshBlankIcon() = updateBlankIconSwitch()
    fun refreshAutoRotateWarning() = updateAutoRotateWarning()
    fun refreshNotifySecret() = updateNotificationPrivacy()

    /**
     * Exits like HelpActivity's close path, but with no interstitial step.
     */
    override fun onBackPressed() {
        AppConstants.skipNextAd = true
        finish()
        overridePendingTransition(
            R.anim.activity_slide_from_left,
            R.anim.activity_slide_to_right
        )
    }

    override fun onResume() {
        // Everything, including super.onResume, runs inside the try. An exception skips the
        // remaining steps and is discarded. For example, a null bannerAdUnitId makes the !! in
        // loadAd throw, and nothing is reported.
        try {
            super.onResume()
            updateBlankIconSwitch()
            updateAutoRotateWarning()
            updateNotificationPrivacy()
            loadAd()
        } catch (error: Exception) {
            error.toString()
        }
    }


    fun hideAdLayout() {
        adLayout = findViewById(R.id.ad_layout)
        adLayout!!.visibility = View.GONE
    }
    /**
     * ad_layout is made visible explicitly, because the other branches hide it. Each call replaces
     * its AdView with a new one.
     */
    fun loadAd() {
        if (!PreferenceStore.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (ActivityHolder.isOnline(this)) {
                if (PreferenceStore.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
                    adRequest = AdRequest.Builder().build()
                    adLayout = findViewById(R.id.ad_layout)
                    adLayout!!.visibility = View.VISIBLE
                    // A new AdView is built on every call, which here means every resume.
                    val bannerAd = AdView(this)
                    bannerAd.adSize = AdSize.BANNER
                    val bannerAdUnitId = AppConstants.bannerAdUnitId!!
                    bannerAd.adUnitId = bannerAdUnitId
                    bannerAd.loadAd(adRequest!!)
                    // Clearing first leaves exactly one banner in ad_layout after repeated
                    // resumes.
                    adLayout!!.removeAllViews()
                    adLayout!!.addView(bannerAd)
                } else {
                    hideAdLayout()
                }
            } else {
                hideAdLayout()
            }
        } else {
            hideAdLayout()
        }
    }

    /**
     * The entry slide is set before the layout is inflated, mirroring the exit set in
     * onBackPressed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(
            R.anim.activity_slide_from_right,
            R.anim.activity_slide_to_left
        )
        setContentView(R.layout.activity_notification_settings)
        findViewById<View>(R.id.img_back).setOnClickListener { onBackPressed() }

        use_blank_icon_for_notification = findViewById(R.id.use_blank_icon_for_notification)
        auto_rotate_warning = findViewById(R.id.auto_rotate_warning)
        notification_privacy = findViewById(R.id.notification_privacy)
        system_notification = findViewById(R.id.system_notification)
        // Each listener receives the activity, which exposes the refresh methods above.
        use_blank_icon_for_notification.setOnClickListener(NotificationBlankIconClick(this))
        auto_rotate_warning.setOnClickListener( NotificationAutoRotateWarnClick(this))
        notification_privacy.setOnClickListener(NotificationSecretClick(this))
        // system_app is looked up inline and is not kept in a field.
        findViewById<ConstraintLayout>(R.id.system_app).setOnClickListener(NotificationAppSettingsClick(this))
        system_notification.setOnClickListener(NotificationChannelSettingsClick(this))
    }
}
