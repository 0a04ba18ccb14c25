/*
 * Receives a loaded native ad and inflates the native ad layout. It registers each child view with
 * the NativeAdView, fills those views from the ad's assets and swaps the result into the help
 * screen's container. The ad object is also kept on HelpActivity.nativeAd. Optional assets first
 * set their view's visibility by whether the asset is present, and then a fixed block overrides
 * several of those choices.
 */
package app.listeners

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.talverel.rotationmanager.bc.R
import com.talverel.rotationmanager.bc.view.HelpActivity

/**
 * Binds a loaded native ad into the help screen's ad container
 */
class NativeAdBinder(private val activity: HelpActivity) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val adContainerView = activity.findViewById<FrameLayout>(R.id.native_ad_layout)

        // The view is inflated with a null parent and attached to the container at the end, so
        // layout params from the XML root are not applied.
        val nativeAdView =
            activity.layoutInflater.inflate(R.layout.layout_native_ad, null) as NativeAdView

        // Kept on the activity; this listener holds no reference of its own.
        activity.nativeAd = nativeAd

        val adAppIcon = nativeAdView.findViewById<View>(R.id.ad_app_icon)
        val adHeadLine = nativeAdView.findViewById<View>(R.id.ad_headline)
        val adBody = nativeAdView.findViewById<View>(R.id.ad_body)
        val adStars = nativeAdView.findViewById<View>(R.id.ad_stars)
        val adPrice = nativeAdView.findViewById<View>(R.id.ad_price)
        val adStore = nativeAdView.findViewById<View>(R.id.ad_store)
        val adAdvertiser = nativeAdView.findViewById<View>(R.id.ad_advertiser)
        val adCTA = nativeAdView.findViewById<View>(R.id.ad_call_to_action)

        // These assignments tell the SDK which view shows which asset, and they must be in place
        // before setNativeAd is called.
        nativeAdView.iconView = adAppIcon
        nativeAdView.headlineView = adHeadLine
        nativeAdView.bodyView = adBody
        nativeAdView.starRatingView = adStars
        nativeAdView.priceView = adPrice
        nativeAdView.storeView = adStore
        nativeAdView.advertiserView = adAdvertiser
        nativeAdView.callToActionView = adCTA
        nativeAdView.mediaView = nativeAdView.findViewById(R.id.ad_media);

        (adHeadLine as TextView).text = nativeAd.headline
        (adBody as TextView).text = nativeAd.body
        (adCTA as Button).text = nativeAd.callToAction

        // A missing icon removes the view from layout (GONE). Missing price, store, rating or
        // advertiser below only hide their views (INVISIBLE), which keeps their space.
        val adIcon = nativeAd.icon
        if (adIcon == null) {
            adAppIcon.visibility = View.GONE
        } else {
            (adAppIcon as ImageView).setImageDrawable(adIcon.drawable)
            adAppIcon.visibility = View.VISIBLE
        }

        if (nativeAd.price == null) {
            adPrice.visibility = View.INVISIBLE
        } else {
            adPrice.visibility = View.VISIBLE
            (adPrice as TextView).text = nativeAd.price
        }

        if (nativeAd.store == null) {
            adStore.visibility = View.INVISIBLE
        } else {
            adStore.visibility = View.VISIBLE
            (adStore as TextView).text = nativeAd.store
        }

        // When present, the Double rating is converted to Float for the RatingBar.
        if (nativeAd.starRating == null) {
            adStars.visibility = View.INVISIBLE
        } else {
            (adStars as RatingBar).rating = nativeAd.starRating!!.toFloat()
            adStars.visibility = View.VISIBLE
        }

        if (nativeAd.advertiser == null) {
            adAdvertiser.visibility = View.INVISIBLE
        } else {
            (adAdvertiser as TextView).text = nativeAd.advertiser
            adAdvertiser.visibility = View.VISIBLE
        }

        // These unconditional settings override the checks above whatever assets are present:
        // body, store and price always end GONE, while stars and advertiser always end VISIBLE,
        // even when their asset was null.
        adBody.visibility = View.GONE
        adStars.visibility = View.VISIBLE
        adAdvertiser.visibility = View.VISIBLE
        adStore.visibility = View.GONE
        adPrice.visibility = View.GONE


        // Called only after all asset views are registered and filled.
        nativeAdView.setNativeAd(nativeAd)

        // Clearing first means a later ad replaces an earlier one rather than stacking on top of
        // it.
        adContainerView.removeAllViews()
        adContainerView.addView(nativeAdView)
    }
}
