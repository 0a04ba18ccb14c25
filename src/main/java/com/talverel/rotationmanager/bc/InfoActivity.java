/*
 * Info screen that shows the app version and rows for ad removal, consent, sharing, rating,
 * privacy and licence notices, and runs the ad and billing flows. onCreate binds the views and
 * starts the billing connection. Once it is set up, the connection queries existing purchases, and
 * later purchase results reach onPurchasesUpdated, which acknowledges purchases or sets the
 * REMOVE_ADS preference and hides the ad views. onResume loads native and interstitial ads only
 * when REMOVE_ADS is off, ActivityHolder reports the activity active and
 * GOOGLE_PLAY_STORE_USERS_ONLY is on. onBackPressed may show the interstitial instead of closing.
 * AppConstants.canShowAppOpenAd is shared with AppOpenManager, which only shows its app open ad
 * while that flag is true.
 */
package com.talverel.rotationmanager.bc;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Xml;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.prefs.store.core.PreferenceStore;

import app.ui.AcknowledgeListener;
import app.ui.ActivityHolder;
import app.ui.AppConstants;
import app.ui.ConsentClickListener;
import app.ui.InfoActionListener;
import app.ui.InterstitialCallback;
import app.ui.InterstitialLoadCallback;
import app.ui.NativeAdListener;
import app.ui.NativeAdLoadedListener;
import app.ui.PrivacyPolicyClickListener;
import app.ui.ProductDetailsListener;
import app.ui.PurchasesListener;
import app.ui.RatingClickListener;
import app.ui.RemoveAdsClickListener;
import app.ui.ShareClickListener;
import app.rotation.util.NoticesParser;

import de.psdev.licensesdialog.LicensesDialog;
import de.psdev.licensesdialog.model.Notices;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * Info screen. Purchase results from the billing client arrive in onPurchasesUpdated.
 */
public class InfoActivity extends AppCompatActivity implements PurchasesUpdatedListener {
    /**
     * Built in startBillingConnection from onCreate; startRemoveAdsPurchase and the acknowledge
     * step in onPurchasesUpdated both use it, so neither works before onCreate has run.
     */
    public BillingClient billingClient;

    /**
     * Assigned in onCreate, except adLayout, which is looked up inside hideAdViews.
     */
    public RelativeLayout removeAdsRow, consentRow, shareRow, rateRow, privacyRow, licenseRow, adLayout;
    public TextView versionText;
    /**
     * Copied from the EEA_USER preference in onCreate; only EEA users see the consent row and its
     * divider.
     */
    public boolean isEeaUser = false;
    public View dividerAdFree, dividerConsent;
    /**
     * Not assigned in this class; onBackPressed treats null as "no interstitial ready" and simply
     * closes.
     */
    public InterstitialAd interstitialAd;
    public AdRequest interstitialRequest;
    // The consent status
    public ConsentInformation consentInformation;
    public AdRequest adRequest;

    /**
     * Not assigned in this class; onPause and onDestroy destroy it whenever it is non-null.
     */
    public NativeAd nativeAd;


    /**
     * Reads the raw XML resource, parses it with NoticesParser and shows the result in a
     * LicensesDialog; any read or parse failure is rethrown as an unchecked IllegalStateException.
     */
    public static void showNotices(final InfoActivity activity) {
        final String title = activity.getString(R.string.notices_title);
        final String close = activity.getString(R.string.notices_close);
        final String style = activity.getString(R.string.notices_default_style);

        final Integer noticeFile = R.raw.notices;
        if (noticeFile == null) {
            throw new IllegalStateException("Notices have to be provided, see setNotices");
        }
        final Notices notices;
        try {
            Resources resources = activity.getResources();
            // Rejects a resource id of any other type before the stream is opened.
            if (!"raw".equals(resources.getResourceTypeName(noticeFile))) {
                throw new IllegalStateException("not a raw resource");
            }
            InputStream is = resources.openRawResource(noticeFile);
            try {
                XmlPullParser xmlPullParser = Xml.newPullParser();
                // With namespace processing off, the parser reports prefixed tag names exactly as
                // written.
                xmlPullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                xmlPullParser.setInput(is, null);
                // Moves to the root start tag, which is where NoticesParser.parseNotices begins.
                xmlPullParser.nextTag();
                notices = NoticesParser.parseNotices(xmlPullParser);
            } finally {
                is.close();
            }
        } catch (Exception e) {
            // Wraps checked I/O and parser errors, and also the non-raw check from above, so
            // callers see only one exception type.
            throw new IllegalStateException(e);
        }

        // The dialog shows the notices as HTML in a WebView, without full licence texts and
        // without the library's own notice.
        final LicensesDialog noticesDialog = new LicensesDialog.Builder(activity)
                .setNotices(notices).setTitle(title).setCloseText(close).setNoticesCssStyle(style)
                .setShowFullLicenseText(false).setIncludeOwnLicense(false).build();
        noticesDialog.show();
    }


    /**
     * Looks up the one-time ("inapp") product "ad.free_remove.ads". onPurchasesUpdated matches the
     * same id when granting REMOVE_ADS.
     */
    public static void startRemoveAdsPurchase(InfoActivity activity) {
        // Builds a one-item product list; the details go asynchronously to ProductDetailsListener,
        // which receives this activity.
        QueryProductDetailsParams.Product.Builder p = QueryProductDetailsParams.Product.newBuilder();
        p.setProductId("ad.free_remove.ads");
        p.setProductType("inapp");
        List<QueryProductDetailsParams.Product> pp = Collections.singletonList(p.build());

        QueryProductDetailsParams.Builder builder = QueryProductDetailsParams.newBuilder();
        builder.setProductList(pp);
        QueryProductDetailsParams request = builder.build();
        activity.billingClient.queryProductDetailsAsync(request, new ProductDetailsListener(activity));
    }

    /**
     * Re-enables the app open ad before finishing, then plays the exit slide, the reverse of the
     * entry slide set in onCreate.
     */
    public final void closeWithTransition() {
        AppConstants.canShowAppOpenAd = true;
        finish();
        overridePendingTransition(R.anim.activity_slide_from_left, R.anim.activity_slide_to_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Entry animation: the new screen slides in from the right while the old one slides out to
        // the left.
        overridePendingTransition(R.anim.activity_slide_from_right, R.anim.activity_slide_to_left);

        // Any failure in this block is only printed, and the steps after it are skipped, so later
        // views stay null.
        try {
            setContentView(R.layout.activity_info);

            // Opening this screen lets AppOpenManager show an app open ad again.
            AppConstants.canShowAppOpenAd = true;
            consentInformation = UserMessagingPlatform.getConsentInformation(this);
            // Starts the connection early; the purchase query runs only after setup completes.
            startBillingConnection();
            removeAdsRow = findViewById(R.id.setting_rel_ad_free);
            consentRow = findViewById(R.id.setting_rel_user_consent);
            shareRow = findViewById(R.id.setting_rel_share_app);
            rateRow = findViewById(R.id.setting_rel_rate_us);
            privacyRow = findViewById(R.id.setting_rel_privacy);
            licenseRow = findViewById(R.id.setting_rel_license);
            dividerAdFree = findViewById(R.id.setting_view_2);
            dividerConsent = findViewById(R.id.setting_view_3);
            versionText = findViewById(R.id.setting_txt_version);
            // getPackageInfo can throw when the package is not found; the catch below handles
            // that.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionText.setText(versionName);
            consentInformation = UserMessagingPlatform.getConsentInformation(this);
            // The stored EEA_USER flag decides whether the consent row and its divider are
            // visible.
            isEeaUser = PreferenceStore.getInstance().getBoolean("EEA_USER", false);
            if (isEeaUser) {
                consentRow.setVisibility(View.VISIBLE);
                dividerConsent.setVisibility(View.VISIBLE);
            } else {
                consentRow.setVisibility(View.GONE);
                dividerConsent.setVisibility(View.GONE);
            }

            // Each row gets its own listener object holding this activity.
            removeAdsRow.setOnClickListener(new RemoveAdsClickListener(this));
            consentRow.setOnClickListener(new ConsentClickListener(this));
            shareRow.setOnClickListener(new ShareClickListener(this));
            rateRow.setOnClickListener(new RatingClickListener(this));
            privacyRow.setOnClickListener(new PrivacyPolicyClickListener(this));
            licenseRow.setOnClickListener(new InfoActionListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // REMOVE_ADS wins first; otherwise ads load only while ActivityHolder reports this
        // activity active and the Play Store flag is on, and every other case hides the ad views.
        // This check runs on each resume, so new ads are requested each time.
        if (PreferenceStore.getInstance().getBoolean("REMOVE_ADS", false)) {
            hideAdViews();
        } else if (ActivityHolder.isActive(this)) {
            if (PreferenceStore.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
                // Build the native ad loader for the native ad unit.
                String adUnitId = AppConstants.nativeAdUnitId;
                AdLoader.Builder loaderBuilder = new AdLoader.Builder(this, adUnitId);
                NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(this);
                loaderBuilder.forNativeAd(loadedListener);
                // Native video ads start muted.
                VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
                loaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
                NativeAdListener adListener = new NativeAdListener(this);
                loaderBuilder.withAdListener(adListener);
                AdLoader adLoader = loaderBuilder.build();

                // The request is kept in adRequest as it is passed to the loader.
                adLoader.loadAd(adRequest = new AdRequest.Builder().build());
                // The interstitial load has its own try, so a failure there is only printed.
                try {
                    interstitialRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(this, AppConstants.interstitialAdUnitId, interstitialRequest,
                            new InterstitialLoadCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                hideAdViews();
            }
        } else {
            hideAdViews();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The native ad is released whenever the screen leaves the foreground.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    /**
     * Example: Play Store flag on, REMOVE_ADS off, interstitial loaded and the process at least
     * STARTED, so the interstitial shows and the activity stays open here; every other combination
     * calls closeWithTransition.
     */
    @Override
    public void onBackPressed() {
        if (PreferenceStore.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
            if (PreferenceStore.getInstance().getBoolean("REMOVE_ADS", false)) {
                closeWithTransition();
            } else if (interstitialAd != null) {
                // Show the interstitial only while the app is at least started.
                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    if (interstitialAd != null) {
                        interstitialAd.setFullScreenContentCallback(new InterstitialCallback(this));
                    }
                    interstitialAd.show(InfoActivity.this);
                    // While this is false, AppOpenManager.showAdIfAvailable drops its loaded app
                    // open ad and fetches a new one instead of showing it over the interstitial.
                    AppConstants.canShowAppOpenAd = false;
                } else {
                    closeWithTransition();
                }
            } else {
                closeWithTransition();
            }
        } else {
            closeWithTransition();
        }
    }

    /**
     * Registers this activity as the purchases listener, then connects; a disconnect is ignored
     * and nothing retries.
     */
    public final void startBillingConnection() {
        // Passing this as listener routes purchase updates to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                // Runs whatever response code setup finished with; existing one-time purchases go
                // to PurchasesListener.
                BillingClient pc = billingClient;
                QueryPurchasesParams.Builder queryBuilder = QueryPurchasesParams.newBuilder();
                queryBuilder.setProductType("inapp");
                // The purchase query is issued once the connection is set up, and its results go
                // to PurchasesListener.
                pc.queryPurchasesAsync(queryBuilder.build(), new PurchasesListener(InfoActivity.this));
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Only response codes 0, 1 and 7 are handled; any other code changes nothing.
        switch (billingResult.getResponseCode()) {
            case 0:
                // OK
                if (purchases != null) {
                    for (Purchase purchase : purchases) {
                        // Purchased
                        if (purchase.getPurchaseState() == 1) {
                            AcknowledgeListener consumeResponseListener = new AcknowledgeListener(this);
                            // An unacknowledged purchase is only acknowledged here, with the
                            // result going to AcknowledgeListener; this branch does not set
                            // REMOVE_ADS.
                            if (!purchase.isAcknowledged()) {
                                String purchaseToken = purchase.getPurchaseToken();
                                if (purchaseToken == null) {
                                    // A missing token throws out of the billing callback.
                                    throw new IllegalArgumentException(
                                            "Purchase token must be set");
                                } else {
                                    AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                                            .setPurchaseToken(purchaseToken).build();

                                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, consumeResponseListener);
                                }
                            } else {
                                // Only an acknowledged purchase that includes the remove-ads
                                // product grants the flag.
                                if (purchase.getProducts().contains("ad.free_remove.ads")) {
                                    PreferenceStore.getInstance().putBoolean("REMOVE_ADS", true);
                                    hideAdViews();
                                }
                            }
                        }
                    }
                }
                break;
            case 1:
                // User canceled
                break;
            case 7:
                // Item already owned
                PreferenceStore.getInstance().putBoolean("REMOVE_ADS", true);
                hideAdViews();
                break;
        }
    }

    /**
     * Needs the views bound in onCreate; it also hides the consent row, so EEA users lose that row
     * once ads are removed.
     */
    public final void hideAdViews() {
        adLayout = findViewById(R.id.ad_layout);
        adLayout.setVisibility(View.GONE);
        removeAdsRow.setVisibility(View.GONE);
        dividerAdFree.setVisibility(View.GONE);
        consentRow.setVisibility(View.GONE);
        dividerConsent.setVisibility(View.GONE);
    }
}
