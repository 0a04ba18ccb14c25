// Stand-in for the Google Mobile Ads SDK's MobileAds (the ad service is not available): initialisation completes at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    private MobileAds() {
    }

    /** Tells the listener on the main looper that initialisation is complete. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Nothing starts: the context is ignored and no adapter is set up.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }
}
