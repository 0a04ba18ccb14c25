/*
 * onAdShowedFullScreenContent clears the activity's interstitial, so the same ad is not shown
 * twice. Dismissal closes the screen, while a failure to show only logs and leaves the screen
 * open.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.talverel.rotationmanager.bc.InfoActivity;

/**
 * The interstitial shown on back: the screen closes once the ad is dismissed.
 */
public class InterstitialCallback extends FullScreenContentCallback {

    public final InfoActivity activity;

    public InterstitialCallback(InfoActivity a){
        activity = a;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        activity.closeWithTransition();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        activity.interstitialAd = null;
    }
}
