/*
 * For each load, inflates a new native ad view, binds only the headline and call to action, and
 * replaces whatever the slot held.
 */
package app.ui;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.talverel.rotationmanager.bc.InfoActivity;
import com.talverel.rotationmanager.bc.R;

/**
 * Shows the loaded native ad in the info screen's ad slot and keeps it for destroy.
 */
public class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final InfoActivity activity;

    public NativeAdLoadedListener(InfoActivity a){
        activity = a;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        activity.nativeAd = nativeAd;
        FrameLayout adLayout = activity.findViewById(R.id.native_ad_layout);
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.layout_native_ad, null);
        TextView headlineView = adView.findViewById(R.id.ad_headline);
        Button callToActionView = adView.findViewById(R.id.ad_call_to_action);
        headlineView.setText(nativeAd.getHeadline());
        callToActionView.setText(nativeAd.getCallToAction());
        adView.setHeadlineView(headlineView);
        adView.setCallToActionView(callToActionView);
        // Called after the asset views are set, so the ad is bound to both of them.
        adView.setNativeAd(nativeAd);
        // Clearing the slot first keeps a single ad in it if another ad loads.
        adLayout.removeAllViews();
        adLayout.addView(adView);
    }
}
