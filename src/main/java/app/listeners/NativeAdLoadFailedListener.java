/*
 * Ad listener for the settings screen's native ad that only logs a message when loading fails. The
 * constructor's activity argument is not kept.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.talverel.rotationmanager.bc.view.SettingActivity;

public class NativeAdLoadFailedListener extends AdListener {
    public NativeAdLoadFailedListener(SettingActivity settingsActivity) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("Unified Native:", "Failed to load native ad!");
    }
}
