package com.talverel.rotationmanager.bc;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.ui.AppConstants;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.prefs.store.core.PreferenceStore;

import java.util.Date;

/**
 * Tracks the started or resumed activity through the activity callbacks, so an app open ad is
 * shown on the screen the user is on.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final FireBaseInitializeApp application;
    public Activity currentActivity;
    public static boolean isShowingAd = false;
    /**
     * Wall-clock milliseconds of the last successful load. It stays 0 until the first load, and
     * isAdAvailable also requires a non-null ad.
     */
    public long loadTime = 0;

    /**
     * Constructor.
     */
    public AppOpenManager(FireBaseInitializeApp application) {
        this.application = application;
        // Activities started before this registration are not seen, so currentActivity stays null
        // until the next start or resume.
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Request an ad
     */
    public void fetchAd() {
        // A loaded ad that is still fresh makes this a no-op. An expired one is requested again.
        if (isAdAvailable()) {
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

            @Override
            public void onAdLoaded(AppOpenAd loadedAd) {
                // Called when an app open ad has loaded.
                AppOpenManager.this.appOpenAd = loadedAd;
                // Starts the freshness window: 14400000 ms = 4 h x 3600 s x 1000, so an ad loaded
                // at t is usable until t + 14399999.
                loadTime = (new Date()).getTime();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Called when an app open ad has failed to load.
            }

        };
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(application, AppConstants.appOpenAdUnitId, request, loadCallback);
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        // Loaded ads are treated as expired after four hours.
        return appOpenAd != null && (new Date()).getTime() - loadTime < 14400000L;
    }


    /**
     * Show the ad if one isn't already showing.
     */

    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.

        if (PreferenceStore.getInstance().getBoolean("REMOVE_ADS", false)) {
            // With REMOVE_ADS set nothing is shown, but a load is still requested.
            fetchAd();
        } else if (PreferenceStore.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
            // Ads show only when GOOGLE_PLAY_STORE_USERS_ONLY is set. Every other branch just
            // reloads.
            if (!isShowingAd && isAdAvailable()) {
                FullScreenContentCallback fullScreenContentCallback =
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Set the reference to null so isAdAvailable() returns false.
                                AppOpenManager.this.appOpenAd = null;
                                // Clearing the static flag and reloading lets the next foreground
                                // event show a new ad.
                                isShowingAd = false;
                                fetchAd();
                                AppConstants.canShowAppOpenAd = true;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                isShowingAd = false;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                isShowingAd = true;
                            }
                        };
                // canShowAppOpenAd is a global gate that InfoActivity closes while its
                // interstitial shows. While it is closed, the loaded ad is dropped and a new one
                // requested.
                if (AppConstants.canShowAppOpenAd) {
                    appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                    // Set before showing, so the other ON_START handler does not show it again.
                    isShowingAd = true;
                    // Shown on the last started or resumed activity. This is null after any
                    // activity is destroyed.
                    appOpenAd.show(currentActivity);
                } else {
                    this.appOpenAd = null;
                    isShowingAd = false;
                    fetchAd();
                }
            } else {
                fetchAd();
            }
        } else {
            fetchAd();
        }

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared on every destroy, including one for an activity other than the current one.
        currentActivity = null;
    }

    /**
     * Bound to ON_START, the same event as onStart below.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // Show the ad (if available) when the app moves to foreground.
        showAdIfAvailable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Show the ad (if available) when the app moves to foreground.
        showAdIfAvailable();
    }

}
