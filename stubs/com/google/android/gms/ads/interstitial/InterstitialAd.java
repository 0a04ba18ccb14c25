// Stand-in for the Google Mobile Ads SDK's InterstitialAd (the ad service is not available): every load ends with no fill, unless a test asks for an ad.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public final class InterstitialAd {
    private static Context nextLoadApplication;

    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    private InterstitialAd() {
    }

    /** For tests only: the next load in the application of context delivers an ad instead of no fill. */
    public static void deliverNextLoad(Context context) {
        nextLoadApplication = context.getApplicationContext();
    }

    /** Answers on the main looper: an ad if a test asked for one, else no fill. */
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        // A matching application takes the hook and clears it, so one deliverNextLoad yields one
        // ad; the unit id and request are never used.
        boolean deliver = nextLoadApplication != null && nextLoadApplication == context.getApplicationContext();
        if (deliver) {
            nextLoadApplication = null;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (deliver) {
                loadCallback.onAdLoaded(new InterstitialAd());
            } else {
                loadCallback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    /** On the main looper: shown and at once dismissed; an ad shows only once. */
    public void show(Activity activity) {
        // The activity is ignored; nothing is drawn.
        FullScreenContentCallback callback = fullScreenContentCallback;
        boolean shownBefore = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            if (shownBefore) {
                callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
            } else {
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
