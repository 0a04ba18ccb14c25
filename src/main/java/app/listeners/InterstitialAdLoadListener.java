/*
 * Load callback for the settings screen's interstitial. It stores the loaded ad in the activity's
 * interstitialAd field, or sets the field to null on failure.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.talverel.rotationmanager.bc.view.SettingActivity;

public class InterstitialAdLoadListener extends InterstitialAdLoadCallback {
    public final SettingActivity activity;

    public InterstitialAdLoadListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Clearing on failure means no earlier ad stays in the field after a load that did not
        // succeed.
        this.activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        this.activity.interstitialAd = interstitialAd;
    }
}
