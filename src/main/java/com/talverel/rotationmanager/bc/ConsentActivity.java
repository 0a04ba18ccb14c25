/*
 * Shows the consent screen with an adaptive banner at its foot. onCreate marks the screen as
 * opened and wires a button that clears the stored ad and consent flags, then restarts the app
 * from SplashActivity in a fresh task. Each onResume refreshes the shared ad unit ids and network
 * type from PreferenceStore. It then checks the REMOVE_ADS, connectivity, EEA and consent flags to
 * load a banner, hide the ad area, or open the consent dialog. loadAds builds the request and
 * banner view for the chosen network and sizes the banner with getAdSize.
 */
package com.talverel.rotationmanager.bc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.prefs.store.core.PreferenceStore;

import app.ads.consent.core.AdConfig;
import app.ads.consent.core.ConsentHelper;
import app.ui.ActivityHolder;
import app.ui.AppConstants;

public class ConsentActivity extends Activity {

    // ---------------- BANNER AD -------------------------------
    public AdView adView;
    public FrameLayout adViewContainer;
    // -------------------- AD REQUEST -------------------------
    public AdRequest adRequest;
    /**
     * Built by loadAds only for type "2" and passed to publisherAdView; stays at its last value
     * when the type is "1".
     */
    public AdManagerAdRequest publisherAdRequest;
    public AdManagerAdView publisherAdView;
    /**
     * Parent of the whole ad area; hideAdLayout looks it up and sets it GONE.
     */
    public RelativeLayout adLayout;
    public Button deactivateButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_consent);

        adViewContainer = findViewById(R.id.ad_view_container);
        deactivateButton = findViewById(R.id.btn_deactivate);

        // Static flag in AdConfig, set on every creation of this screen before any ad logic runs
        // in onResume.
        AdConfig.consentScreenOpened = true;
        deactivateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset the stored ad and consent choices, then restart from the splash screen
                PreferenceStore.getInstance().putBoolean("REMOVE_ADS", false);
                PreferenceStore.getInstance().putBoolean("SHOW_NON_PERSONALIZE_ADS", false);
                // With ADS_CONSENT_SET false, an EEA user who reaches this activity's onResume
                // again is routed to the consent dialog instead of the banner.
                PreferenceStore.getInstance().putBoolean("ADS_CONSENT_SET", false);

                Intent intent = new Intent(ConsentActivity.this, SplashActivity.class);
                // CLEAR_TASK works only together with NEW_TASK. Together they drop every activity
                // in the current task, so SplashActivity becomes the root and back cannot return
                // here.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        try {
            super.onResume();

            // Ad ids are re-read from prefs on every resume. A missing key keeps the id the
            // Application set, and a missing type means AdMob ("1").
            AppConstants.bannerAdUnitId = PreferenceStore.getInstance().getString("banner", AppConstants.bannerAdUnitId);
            AppConstants.interstitialAdUnitId = PreferenceStore.getInstance().getString("interstitial", AppConstants.interstitialAdUnitId);
            AppConstants.nativeAdUnitId = PreferenceStore.getInstance().getString("native", AppConstants.nativeAdUnitId);
            PreferenceStore.getInstance().getString("reward", "");
            AppConstants.appOpenAdUnitId = PreferenceStore.getInstance().getString("open", AppConstants.appOpenAdUnitId);
            // loadAds handles only "1" (AdRequest with AdView) and "2" (AdManagerAdRequest with
            // AdManagerAdView). Any other value makes it build no request and add no banner.
            AdConfig.adType = PreferenceStore.getInstance().getString("type", "1");
            AdConfig.customAdKey = PreferenceStore.getInstance().getString(AdConfig.customAdKey, "");

            // onResume already runs on the UI thread, so runOnUiThread executes this runnable at
            // once rather than posting it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Traced outcomes: REMOVE_ADS true, or being offline, hides the ad area.
                    // Online non-EEA users get loadAds only when GOOGLE_PLAY_STORE_USERS_ONLY is
                    // true. EEA users with ADS_CONSENT_SET false get the consent dialog. With
                    // consent set they follow the same Play Store flag rule, so an EEA user with
                    // consent set and the flag false ends in hideAdLayout.
                    if (!PreferenceStore.getInstance().getBoolean("REMOVE_ADS", false)) {
                        if (ActivityHolder.isOnline(ConsentActivity.this)) {
                            if (PreferenceStore.getInstance().getBoolean("EEA_USER", false)) {
                                // This if has no braces, so the else below pairs with it and not
                                // with the Play Store check; that else fires when consent has not
                                // been recorded.
                                if (PreferenceStore.getInstance().getBoolean("ADS_CONSENT_SET", false))
                                    if (PreferenceStore.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
                                        loadAds();
                                    } else {
                                        hideAdLayout();
                                    }
                                else {
                                    ConsentHelper.showConsentDialog(ConsentActivity.this, ConsentActivity.this);
                                }
                            } else {
                                if (PreferenceStore.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
                                    loadAds();
                                } else {
                                    hideAdLayout();
                                }
                            }
                        } else {
                            hideAdLayout();
                        }
                    } else {
                        hideAdLayout();
                    }
                }
            });

        } catch (Exception e) {
            e.toString();
        }
    }


    /*

        ADS STUFF

     */
    public final void loadAds() {
        try {
            // The npa=1 extra is attached only when SHOW_NON_PERSONALIZE_ADS is true; otherwise a
            // plain request with no extras is built.
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            if (PreferenceStore.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                if (AdConfig.adType.equals("1")) {
                    AdRequest.Builder builder = new AdRequest.Builder();
                    builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                    adRequest = builder.build();
                } else if (AdConfig.adType.equals("2")) {
                    AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
                    builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                    publisherAdRequest = builder.build();
                }
            } else {
                if (AdConfig.adType.equals("1")) {
                    AdRequest.Builder builder = new AdRequest.Builder();
                    adRequest = builder.build();
                } else if (AdConfig.adType.equals("2")) {
                    AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
                    publisherAdRequest = builder.build();
                }
            }

            // ------------------ BANNER AD ---------------------------

            adViewContainer = findViewById(R.id.ad_view_container);
            if (AdConfig.adType.equals("1")) {

                adView = new AdView(this);
                adView.setAdUnitId(AppConstants.bannerAdUnitId);
                // Clearing the container first means repeated resumes replace the previous banner
                // rather than stacking a second one.
                adViewContainer.removeAllViews();
                adViewContainer.addView(adView);
                // The size is set before loadAd because an AdView must have its size before it
                // loads.
                AdSize adSize = getAdSize();

                adView.setAdSize(adSize);
                adView.loadAd(adRequest);
            } else if (AdConfig.adType.equals("2")) {
                publisherAdView = new AdManagerAdView(this);
                publisherAdView.setAdUnitId(AppConstants.bannerAdUnitId);
                adViewContainer.removeAllViews();
                adViewContainer.addView(publisherAdView);
                AdSize adSize = getAdSize();

                publisherAdView.setAdSize(adSize);
                publisherAdView.loadAd(publisherAdRequest);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void hideAdLayout() {
        // Hides the whole ad_layout, not only the banner container; nothing in this class makes it
        // visible again.
        adLayout = findViewById(R.id.ad_layout);
        adLayout.setVisibility(View.GONE);
    }

    public final AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Converts pixels to dp: a 1080 px wide screen at density 2.75 gives 392.7, which the int
        // cast below truncates to 392 dp.
        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Get the ad size for that width in dp.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (adWidthPixels / density));
    }
}
