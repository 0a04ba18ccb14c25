/*
 * Builds and shows the settings screen's native ad once it has loaded. It inflates the native ad
 * layout and registers each child view with the NativeAdView under its asset role. It then fills
 * those views from the ad, binds the ad to the view, and swaps the view into the native_ad_layout
 * container. The activity's nativeAd field keeps the latest ad.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.talverel.rotationmanager.bc.R;
import com.talverel.rotationmanager.bc.view.SettingActivity;

public class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final SettingActivity activity;

    public NativeAdLoadedListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        FrameLayout adLayout = (FrameLayout) activity.findViewById(R.id.native_ad_layout);
        // Inflated without a parent, so the root's own layout attributes are not applied. addView
        // at the end attaches it to the container.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.layout_native_ad, null);
        // This replaces whatever ad the field held before. This code does not destroy the previous
        // one.
        activity.nativeAd = nativeAd;
        View iconView = adView.findViewById(R.id.ad_app_icon);
        View headlineView = adView.findViewById(R.id.ad_headline);
        View bodyView = adView.findViewById(R.id.ad_body);
        View starsView = adView.findViewById(R.id.ad_stars);
        View priceView = adView.findViewById(R.id.ad_price);
        View storeView = adView.findViewById(R.id.ad_store);
        View advertiserView = adView.findViewById(R.id.ad_advertiser);
        View callToActionView = adView.findViewById(R.id.ad_call_to_action);
        // Asset views are registered here so that setNativeAd at the end binds the ad to them.
        adView.setIconView(iconView);
        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setStarRatingView(starsView);
        adView.setPriceView(priceView);
        adView.setStoreView(storeView);
        adView.setAdvertiserView(advertiserView);
        adView.setCallToActionView(callToActionView);
        // The media view is looked up and registered in one step because it is never filled
        // manually.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        ((TextView) headlineView).setText(nativeAd.getHeadline());
        ((TextView) bodyView).setText(nativeAd.getBody());
        ((Button) callToActionView).setText(nativeAd.getCallToAction());
        // Optional assets may be null. A missing icon is GONE and frees its space, while a missing
        // price, store, rating or advertiser first becomes INVISIBLE and keeps its space.
        NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {
            iconView.setVisibility(View.GONE);
        } else {
            ((ImageView) iconView).setImageDrawable(icon.getDrawable());
            iconView.setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            priceView.setVisibility(View.INVISIBLE);
        } else {
            priceView.setVisibility(View.VISIBLE);
            ((TextView) priceView).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            storeView.setVisibility(View.INVISIBLE);
        } else {
            storeView.setVisibility(View.VISIBLE);
            ((TextView) storeView).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            starsView.setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) starsView).setRating(nativeAd.getStarRating().floatValue());
            starsView.setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            advertiserView.setVisibility(View.INVISIBLE);
        } else {
            ((TextView) advertiserView).setText(nativeAd.getAdvertiser());
            advertiserView.setVisibility(View.VISIBLE);
        }
        // This layout hides body, store and price and always shows rating and advertiser
        bodyView.setVisibility(View.GONE);
        // These lines run after the null checks and override them. For example, an ad with no
        // advertiser still ends up with an empty, visible advertiser view.
        starsView.setVisibility(View.VISIBLE);
        advertiserView.setVisibility(View.VISIBLE);
        storeView.setVisibility(View.GONE);
        priceView.setVisibility(View.GONE);
        // Called only after every view is registered and filled.
        adView.setNativeAd(nativeAd);
        // Clearing the container first keeps a single ad view on screen when a new ad loads.
        adLayout.removeAllViews();
        adLayout.addView(adView);
    }
}
