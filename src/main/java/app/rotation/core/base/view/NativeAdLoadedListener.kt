/*
 * For each loaded ad, inflates a fresh native ad view, binds the headline, body, call to action
 * and icon to it, and swaps it into the slot.
 */
package app.rotation.core.base.view

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.talverel.rotationmanager.bc.R
import com.talverel.rotationmanager.bc.view.StartActivity

/**
 * Shows a loaded native ad in the main menu's ad slot and keeps it for onPause/onDestroy.
 */
class NativeAdLoadedListener(private val activity: StartActivity) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val adView = activity.layoutInflater.inflate(R.layout.layout_native_ad, null) as NativeAdView
        activity.nativeAd = nativeAd
        // apply returns the TextView itself, so each line both fills the view and registers it as
        // that asset's view on the ad view.
        adView.headlineView = adView.findViewById<TextView>(R.id.ad_headline)!!.apply { text = nativeAd.headline }
        adView.bodyView = adView.findViewById<TextView>(R.id.ad_body)!!.apply { text = nativeAd.body }
        adView.callToActionView = adView.findViewById<Button>(R.id.ad_call_to_action)!!.apply { text = nativeAd.callToAction }
        adView.iconView = adView.findViewById<ImageView>(R.id.ad_app_icon)!!.apply {
            // When the ad has no icon, the icon view is hidden rather than left empty.
            if (nativeAd.icon == null) visibility = View.GONE else setImageDrawable(nativeAd.icon!!.drawable)
        }
        // Called after all asset views are set, so the ad is bound to each of them.
        adView.setNativeAd(nativeAd)
        val adLayout = activity.findViewById<FrameLayout>(R.id.native_ad_layout)!!
        // Clearing the slot first keeps only one ad in it when another ad loads.
        adLayout.removeAllViews()
        adLayout.addView(adView)
    }
}
