// Stand-in for the Google Mobile Ads SDK's AdLoader (the ad service is not available): every native ad load ends with no fill, unless a test hands it an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdLoader {
    private static Context nextLoadApplication;
    private static NativeAd nextLoadAd;

    private final Context context;
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.context = builder.context;
        this.nativeAdListener = builder.nativeAdListener;
        this.adListener = builder.adListener;
    }

    /** For tests only: the next loadAd in the application of context delivers nativeAd instead of no fill. */
    public static void deliverNextLoad(Context context, NativeAd nativeAd) {
        nextLoadApplication = context.getApplicationContext();
        nextLoadAd = nativeAd;
    }

    /** Answers on the main looper: the ad a test handed in, else no fill. */
    public void loadAd(AdRequest adRequest) {
        // Only a load in the same application as the deliverNextLoad call takes the handed-in ad
        // and clears the hook, so one ad serves one load.
        NativeAd nativeAd = nextLoadApplication == context.getApplicationContext() ? nextLoadAd : null;
        if (nativeAd != null) {
            nextLoadApplication = null;
            nextLoadAd = null;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (nativeAd != null) {
                nativeAdListener.onNativeAdLoaded(nativeAd);
            } else if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"));
            }
        });
    }

    public static final class Builder {
        private final Context context;
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private NativeAdOptions nativeAdOptions;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener nativeAdListener) {
            this.nativeAdListener = nativeAdListener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions nativeAdOptions) {
            this.nativeAdOptions = nativeAdOptions;
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        /**
         * The unit id and native ad options are never read; every load ignores them.
         */
        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
