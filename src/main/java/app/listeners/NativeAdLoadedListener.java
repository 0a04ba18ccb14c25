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
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.layout_native_ad, null);
        activity.adView = nativeAd;
        View iconView = adView.findViewById(R.id.ad_app_icon);
        View headlineView = adView.findViewById(R.id.ad_headline);
        View bodyView = adView.findViewById(R.id.ad_body);
        View starsView = adView.findViewById(R.id.ad_stars);
        View priceView = adView.findViewById(R.id.ad_price);
        View storeView = adView.findViewById(R.id.ad_store);
        View advertiserView = adView.findViewById(R.id.ad_advertiser);
        View callToActionView = adView.findViewById(R.id.ad_call_to_action);
        adView.setIconView(iconView);
        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setStarRatingView(starsView);
        adView.setPriceView(priceView);
        adView.setStoreView(storeView);
        adView.setAdvertiserView(advertiserView);
        adView.setCallToActionView(callToActionView);
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        ((TextView) headlineView).setText(nativeAd.getHeadline());
        ((TextView) bodyView).setText(nativeAd.getBody());
        ((Button) callToActionView).setText(nativeAd.getCallToAction());
        NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {
            iconView.setVisibility(8);
        } else {
            ((ImageView) iconView).setImageDrawable(icon.getDrawable());
            iconView.setVisibility(0);
        }
        if (nativeAd.getPrice() == null) {
            priceView.setVisibility(4);
        } else {
            priceView.setVisibility(0);
            ((TextView) priceView).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            storeView.setVisibility(4);
        } else {
            storeView.setVisibility(0);
            ((TextView) storeView).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            starsView.setVisibility(4);
        } else {
            ((RatingBar) starsView).setRating(nativeAd.getStarRating().floatValue());
            starsView.setVisibility(0);
        }
        if (nativeAd.getAdvertiser() == null) {
            advertiserView.setVisibility(4);
        } else {
            ((TextView) advertiserView).setText(nativeAd.getAdvertiser());
            advertiserView.setVisibility(0);
        }
        // This layout hides body, store and price and always shows rating and advertiser
        bodyView.setVisibility(8);
        starsView.setVisibility(0);
        advertiserView.setVisibility(0);
        storeView.setVisibility(8);
        priceView.setVisibility(8);
        adView.setNativeAd(nativeAd);
        adLayout.removeAllViews();
        adLayout.addView(adView);
    }
}
