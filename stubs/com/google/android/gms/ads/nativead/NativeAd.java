// Stand-in for the Google Mobile Ads SDK's NativeAd (the ad service is not available): an ad with a headline, body and call to action only.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    /** An ad with these texts and no other assets; tests hand one to AdLoader.deliverNextLoad. */
    public NativeAd(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    /** This ad has no icon. */
    public Image getIcon() {
        return null;
    }

    /** This ad has no price. */
    public String getPrice() {
        return null;
    }

    /** This ad names no store. */
    public String getStore() {
        return null;
    }

    /** This ad has no star rating. */
    public Double getStarRating() {
        return null;
    }

    /** This ad names no advertiser. */
    public String getAdvertiser() {
        return null;
    }

    /** The ad holds no resources to release. */
    public void destroy() {
    }
}
