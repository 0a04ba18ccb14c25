package com.talverel.rotationmanager.bc;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;

import app.ui.AppConstants;

import e.s.k_2;
import e.s.o;
import e.s.y;

import f.e.b.b.a.b0.a.h4;
import f.e.b.b.a.b0.a.i4;
import f.e.b.b.a.b0.a.j_2;
import f.e.b.b.a.b0.a.q0;
import f.e.b.b.a.b0.a.q2;
import f.e.b.b.a.b0.a.t;
import f.e.b.b.a.b0.a.v;
import f.e.b.b.a.b0.a.x;
import f.e.b.b.a.f_2;
import f.e.b.b.a.l_2;
import f.e.b.b.a.m_2;
import f.e.b.b.a.x.a;
import f.e.b.b.a.x.b;
import f.e.b.b.i.a.bo;
import f.e.b.b.i.a.cz;
import f.e.b.b.i.a.i90;
import f.e.b.b.i.a.ji;
import f.e.b.b.i.a.op;
import f.e.b.b.i.a.tn;
import f.e.b.b.i.a.v90;

import java.util.Date;

/**
 * Tracks the started or resumed activity through the activity callbacks, so an app open ad is
 * shown on the screen the user is on.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, o {

    public a appOpenAd = null;
    public a.a_2 loadCallback;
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
        y.n.t.a(this);
    }

    /**
     * Request an ad
     */
    public void fetchAd() {
        // A loaded ad that is still fresh makes this a no-op. An expired one is requested again.
        if (isAdAvailable()) {
            return;
        }

        loadCallback = new a.a_2() {

            @Override
            public void b(Object loadedAd) {
                // Called when an app open ad has loaded.
                AppOpenManager.this.appOpenAd = (a) loadedAd;
                // Starts the freshness window: 14400000 ms = 4 h x 3600 s x 1000, so an ad loaded
                // at t is usable until t + 14399999.
                loadTime = (new Date()).getTime();
            }

            @Override
            public void a(m_2 loadAdError) {
                // Called when an app open ad has failed to load.
            }

        };
        f_2.a builder = new f_2.a();
        f_2 request = new f_2(builder);
        FireBaseInitializeApp context = application;
        String adUnitId = AppConstants.appOpenAdUnitId;
        a.a_2 callback = loadCallback;
        // Preconditions: context, ad unit id and request must be non-null, and the call must come
        // from the main thread.
        f.e.b.b.d.a.i(context, "Context cannot be null.");
        f.e.b.b.d.a.i(adUnitId, "adUnitId cannot be null.");
        f.e.b.b.d.a.i(request, "AdRequest cannot be null.");
        f.e.b.b.d.a.d("#008 Must be called on the main UI thread.");
        bo.a(context);
        // When both checks pass, the load runs on i90.b and this method returns before the direct
        // path below.
        if ((Boolean) op.d.e()) {
            tn flag = bo.h9;
            if ((Boolean) x.a.d.a(flag)) {
                // Load on the background executor instead.
                i90.b.execute(new b(context, adUnitId, request, callback));
                return;
            }
        }
        q2 requestData = request.a;
        cz adapterCreator = new cz();
        h4 parcelFactory = h4.a;
        try {
            i4 adSize = i4.u();
            t clientFactory = v.a.c;
            q0 adManager = (q0) new j_2(clientFactory, context, adSize, adUnitId, adapterCreator).d(context, false);
            // With a null manager no request is sent, the callback never fires, and appOpenAd
            // keeps its old value.
            if (adManager != null) {
                adManager.b3(new ji(callback, adUnitId));
                adManager.U3(parcelFactory.a(context, requestData));
            }
        } catch (RemoteException e) {
            // The failure is only logged. The ad stays unavailable until the next fetchAd.
            v90.i("#007 Could not call remote method.", e);
        }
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

        if (f.d.a.a.a.b().a("REMOVE_ADS", false)) {
            // With REMOVE_ADS set nothing is shown, but a load is still requested.
            fetchAd();
        } else if (f.d.a.a.a.b().a("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
            // Ads show only when GOOGLE_PLAY_STORE_USERS_ONLY is set. Every other branch just
            // reloads.
            if (!isShowingAd && isAdAvailable()) {
                l_2 fullScreenContentCallback =
                        new l_2() {
                            @Override
                            public void a() {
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
                            public void b(f.e.b.b.a.a adError) {
                                // Called when fullscreen content failed to show.
                            }

                            @Override
                            public void c() {
                                // Called when fullscreen content is shown.
                                isShowingAd = true;
                            }
                        };
                // canShowAppOpenAd is a global gate that InfoActivity closes while its
                // interstitial shows. While it is closed, the loaded ad is dropped and a new one
                // requested.
                if (AppConstants.canShowAppOpenAd) {
                    appOpenAd.c(fullScreenContentCallback);
                    // Shown on the last started or resumed activity. This is null after any
                    // activity is destroyed.
                    appOpenAd.d(currentActivity);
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
    @e.s.x(k_2.a.ON_START)
    public void onMoveToForeground() {
        // Show the ad (if available) when the app moves to foreground.
        showAdIfAvailable();
    }

    @e.s.x(k_2.a.ON_START)
    public void onStart() {
        // Show the ad (if available) when the app moves to foreground.
        showAdIfAvailable();
    }

}
