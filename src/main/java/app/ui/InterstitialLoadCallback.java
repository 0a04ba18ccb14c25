/*
 * Writes the result straight into the activity's interstitialAd field: the loaded ad on success
 * and null on failure. Either way it replaces any earlier value.
 */
package app.ui;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.talverel.rotationmanager.bc.InfoActivity;

/**
 * Keeps the loaded interstitial for the next back press; a failed load leaves none.
 */
public class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final InfoActivity activity;

    public InterstitialLoadCallback(InfoActivity a){
        activity = a;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.interstitialAd = null;
    }
}
