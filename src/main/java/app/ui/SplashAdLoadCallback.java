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
                SplashActivity a = activity;
                if(a.adLoadPending) {
                    SplashActivity.openStartScreen(a);
                }

            }
        }, 3000L); // Delay for 3 seconds

    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        SplashActivity a = activity;
        a.interstitialAd = interstitialAd;
        // Ad loaded successfully; continue only while the app process is at least started
        if (a.adLoadPending && ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            // Reset the flag
            a.adLoadPending = false;
            // Reached only while adLoadPending is set and the compared state is at least STARTED;
            // otherwise the loaded ad is stored and nothing else happens.
            a.startActivity(new Intent(a, StartActivity.class));
            a.adLoadPending = false;
            if (a.interstitialAd != null) {
                a.interstitialAd.setFullScreenContentCallback(new AdDismissCallback(a));
            }
            a.interstitialAd.show(a);
            AppConstants.adShowing = false;
            // Zero animations, so the start screen replaces the splash without a transition.
            a.overridePendingTransition(0, 0);
        }
        // Ad was loaded.

    }
}
