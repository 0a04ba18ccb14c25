// Stand-in for the Google Mobile Ads SDK's AdListener (the ad service is not available).
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
