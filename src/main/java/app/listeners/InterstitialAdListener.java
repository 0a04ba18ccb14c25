/*
 * Full-screen callback for the settings screen's interstitial ad. Once the ad shows, it clears the
 * activity's interstitialAd reference so that ad is not shown again. When the user dismisses the
 * ad, it calls exitActivity.
 */
package app.listeners;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.talverel.rotationmanager.bc.view.SettingActivity;

public class InterstitialAdListener extends FullScreenContentCallback {
    public final SettingActivity activity;

    public InterstitialAdListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        // A failure is only logged, so exitActivity is not called on this path.
        Log.e("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        this.activity.interstitialAd = null;
        Log.e("TAG", "The ad was shown.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.e("TAG", "The ad was dismissed.");
        activity.exitActivity();
    }
}
