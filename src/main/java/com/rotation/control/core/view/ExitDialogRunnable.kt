/*
 * Work posted for the exit dialog. It stops at once if the dialog has closed, then checks the same
 * three conditions as ResumeRunnable and requests one native ad. The loaded ad is kept in
 * activity.nativeAd, and its inflated view replaces the contents of nativeAdLayout. Load events go
 * to NativeAdLoadCallback.
 */
package com.rotation.control.core.view

import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.listeners.NativeAdLoadCallback
import app.ui.ActivityHolder
import app.ui.AppConstants
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdView
import com.prefs.store.core.PreferenceStore
import com.talverel.rotationmanager.bc.R
import com.talverel.rotationmanager.bc.view.MainActivity

/**
 * Fills the exit dialog's ad area with a native ad while the dialog is open, under the same gate
 * as the banner; where no ad may be shown the area is hidden.
 */
class ExitDialogRunnable(private val activity: MainActivity, private val dialog: Dialog) : Runnable {
    override fun run() {
        // The runnable can run after the dialog is gone. Loading then would fill an area nobody
        // sees.
        if (!dialog.isShowing) {
            return
        }
        val store = PreferenceStore.getInstance()
        // Any one failing condition hides the area. For example, an online store user with
        // REMOVE_ADS true still gets no ad.
        if (store.getBoolean("REMOVE_ADS", false) || !ActivityHolder.isOnline(activity)
            || !store.getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
            activity.nativeAdLayout.visibility = View.GONE
            return
        }
        AdLoader.Builder(activity, AppConstants.nativeAdUnitId ?: "")
            .forNativeAd { nativeAd ->
                activity.nativeAd = nativeAd
                // The view is inflated without a parent. Registering the headline, body and
                // call-to-action on the NativeAdView lets their clicks count for the ad.
                val adView = activity.layoutInflater.inflate(R.layout.exit_layout_native_ad, null) as NativeAdView
                adView.headlineView = adView.findViewById<TextView>(R.id.ad_headline)!!.apply { text = nativeAd.headline }
                adView.bodyView = adView.findViewById<TextView>(R.id.ad_body)!!.apply { text = nativeAd.body }
                adView.callToActionView = adView.findViewById<Button>(R.id.ad_call_to_action)!!.apply { text = nativeAd.callToAction }
                adView.setNativeAd(nativeAd)
                // Clearing first keeps at most one ad view in the area if an ad loads again.
                activity.nativeAdLayout.removeAllViews()
                activity.nativeAdLayout.addView(adView)
            }
            .withAdListener(NativeAdLoadCallback())
            .build()
            .loadAd(AdRequest.Builder().build())
    }
}
