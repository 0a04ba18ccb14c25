package app.ui;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.talverel.rotationmanager.bc.SplashActivity;

public class AdDismissCallback extends FullScreenContentCallback {

    public final SplashActivity activity;

    public AdDismissCallback(SplashActivity a){
        activity = a;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when the ad is dismissed.
        Log.e("TAG", "The ad was dismissed.");
        // The splash is finished only once the ad is dismissed, not when the start screen opens.
        activity.finish();
        AppConstants.adShowing = true;
    }

    /**
     * A show failure only logs; the activity stays open and interstitialAd is unchanged.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.e("TAG", "The ad failed to show.");
    }

    /**
     * Clears the activity's reference once the ad is shown, so a shown ad is not kept.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        activity.interstitialAd = null;
        Log.e("TAG", "The ad was shown.");
    }
}
