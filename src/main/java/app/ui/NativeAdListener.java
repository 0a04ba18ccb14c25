/*
 * Extends AdListener and overrides only the failure callback. The log line does not include the
 * LoadAdError details.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.talverel.rotationmanager.bc.InfoActivity;

/**
 * Only logs a failed native ad load; the ad slot stays empty.
 */
public class NativeAdListener extends AdListener {

    public final InfoActivity activity;

    public NativeAdListener(InfoActivity a){
        activity = a;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("Unified Native:", "Failed to load native ad!");
    }
}
