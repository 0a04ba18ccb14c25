package app.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.talverel.rotationmanager.bc.SplashActivity;
import com.talverel.rotationmanager.bc.view.StartActivity;

public class SplashAdLoadCallback extends InterstitialAdLoadCallback {
    public final SplashActivity activity;
    public SplashAdLoadCallback(SplashActivity a){
        activity = a;
    }
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // Handle the error
        activity.interstitialAd = null;
        // On load failure the ad is cleared and the start screen opens after 3 seconds on the main
        // thread, but only if adLoadPending is still set when the delay ends.
        // Open the start screen after a delay of 3 seconds
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if(activity.adLoadPending) {
                    SplashActivity.openStartScreen(activity);
                }

            }
        }, 3000L); // Delay for 3 seconds

    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        // Ad loaded successfully; continue only while the app process is at least started
        if (activity.adLoadPending && ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            // Reset the flag
            activity.adLoadPending = false;
            // Reached only while adLoadPending is set and the compared state is at least STARTED;
            // otherwise the loaded ad is stored and nothing else happens.
            activity.startActivity(new Intent(activity, StartActivity.class));
            activity.adLoadPending = false;
            if (activity.interstitialAd != null) {
                activity.interstitialAd.setFullScreenContentCallback(new AdDismissCallback(activity));
            }
            activity.interstitialAd.show(activity);
            AppConstants.adShowing = false;
            // Zero animations, so the start screen replaces the splash without a transition.
            activity.overridePendingTransition(0, 0);
        }
        // Ad was loaded.

    }
}
