package com.talverel.rotationmanager.bc;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Xml;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;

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

import e.b.c.k_2;
import e.b.c.n;
import e.s.y;

import f.c.a.a.e_2;
import f.c.a.a.g_2;
import f.c.a.a.i_2;
import f.c.a.a.m_2;
import f.c.a.a.o;
import f.c.a.a.x;
import f.e.b.b.a.b0.a.h3;
import f.e.b.b.a.b0.a.h4;
import f.e.b.b.a.b0.a.i3;
import f.e.b.b.a.b0.a.m0;
import f.e.b.b.a.b0.a.t;
import f.e.b.b.a.b0.a.v;
import f.e.b.b.a.b0.a.x3;
import f.e.b.b.a.b0.a.z3;
import f.e.b.b.a.f_2;
import f.e.b.b.i.a.cz;
import f.e.b.b.i.a.f20;
import f.e.b.b.i.a.qq;
import f.e.b.b.i.a.v90;

import java.io.InputStream;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * Info screen. Purchase results from the billing client arrive in f.
 */
public class InfoActivity extends n implements m_2 {
    public e_2 billingClient;

    public static final int DEFAULT_FLAGS = 0;
    public RelativeLayout removeAdsRow, consentRow, shareRow, rateRow, privacyRow, licenseRow, removeAdsLayout;
    public TextView versionText;
    public boolean isEeaUser = false;
    public View dividerAdFree, dividerConsent;
    public f.e.b.b.a.c0.a interstitialAd;
    public f_2 interstitialRequest;
    // The consent status
    public f.e.b.e.b consentInformation;
    public f_2 adRequest;

    public f.e.b.b.a.e0.b nativeAd;


    /**
     * Any failure while reading or parsing R.raw.notices is rethrown as IllegalStateException, so
     * the caller fails instead of showing an empty dialog.
     */
    public static void showNotices(final InfoActivity activity) {
        final String title = activity.getString(R.string.notices_title);
        final String close = activity.getString(R.string.notices_close);
        final String style = activity.getString(R.string.notices_default_style);

        final Integer noticeFile = R.raw.notices;
        if (noticeFile == null) {
            throw new IllegalStateException("Notices have to be provided, see setNotices");
        }
        final g.a.a.j.b notices;
        try {
            Resources resources = activity.getResources();
            // Rejects an id that does not name a raw resource before opening a stream on it.
            if (!"raw".equals(resources.getResourceTypeName(noticeFile))) {
                throw new IllegalStateException("not a raw resource");
            }
            InputStream is = resources.openRawResource(noticeFile);
            try {
                XmlPullParser xmlPullParser = Xml.newPullParser();
                xmlPullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                xmlPullParser.setInput(is, null);
                // Moves to the root start tag before parsing.
                xmlPullParser.nextTag();
                notices = NoticesParser.parseNotices(xmlPullParser);
            } finally {
                // The stream is closed even when parsing throws.
                is.close();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }

        final String noticeHtmlContents = ((g.a.a.f_2.a) null)
                .a(activity, notices, false, false, style);
        final g.a.a.f_2 noticesDialog =
                new g.a.a.f_2(activity, noticeHtmlContents, title, close, 0, 0, null);

        WebView noticeWebView = new WebView(activity);
        noticeWebView.getSettings().setSupportMultipleWindows(true);
        noticeWebView.setWebChromeClient(new g.a.a.e_2(activity));
        // A null base URL means the HTML comes only from the string, decoded as UTF-8.
        noticeWebView.loadDataWithBaseURL(null, noticeHtmlContents, "text/html", "utf-8", null);

        k_2.a builder = new k_2.a(activity);
        builder.j(title);
        builder.k(noticeWebView);
        builder.h(close, g.a.a.c_2.n);
        k_2 dialog = builder.a();
        dialog.setOnDismissListener(new g.a.a.a(noticesDialog));
        dialog.setOnShowListener(new g.a.a.b(noticesDialog, dialog));
        dialog.show();
    }


    /**
     * Looks up the one-time ("inapp") product "ad.free_remove.ads". f matches the same id when
     * granting REMOVE_ADS.
     */
    public static void startRemoveAdsPurchase(InfoActivity activity) {
        f.c.a.a.n.b.a p = new f.c.a.a.n.b.a();
        p.a = "ad.free_remove.ads";
        p.b = "inapp";
        e.c0.a.a.a.a.a.a.c_2 pp = e.c0.a.a.a.a.a.a.c_2.n(p.a());

        f.c.a.a.n.a builder = new f.c.a.a.n.a();
        builder.a(pp);
        f.c.a.a.n request = new f.c.a.a.n(builder);
        activity.billingClient.c(request, new ProductDetailsListener(activity));
    }

    /**
     * Reopens the app open ad gate before leaving. The slide direction is the reverse of the one
     * in onCreate.
     */
    public final void closeWithTransition() {
        AppConstants.canShowAppOpenAd = true;
        finish();
        overridePendingTransition(R.anim.activity_slide_from_left, R.anim.activity_slide_to_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_slide_from_right, R.anim.activity_slide_to_left);

        try {
            setContentView(R.layout.activity_info);

            AppConstants.canShowAppOpenAd = true;
            consentInformation = f.e.b.c.a.t(this);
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
            // An exception anywhere in this block is only printed, and every field assigned after
            // the failing line stays null.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionText.setText(versionName);
            consentInformation = f.e.b.c.a.t(this);
            // The consent row and its divider are visible only when the stored EEA_USER flag is
            // true.
            isEeaUser = f.d.a.a.a.b().a("EEA_USER", false);
            if (isEeaUser) {
                consentRow.setVisibility(View.VISIBLE);
                dividerConsent.setVisibility(View.VISIBLE);
            } else {
                consentRow.setVisibility(View.GONE);
                dividerConsent.setVisibility(View.GONE);
            }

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
        // REMOVE_ADS overrides all other paths, and no ad is loaded. Ads also need
        // ActivityHolder.isActive and GOOGLE_PLAY_STORE_USERS_ONLY.
        if (f.d.a.a.a.b().a("REMOVE_ADS", false)) {
            hideAdViews();
        } else if (ActivityHolder.isActive(this)) {
            if (f.d.a.a.a.b().a("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
                // Build the native ad loader for the native ad unit.
                String adUnitId = AppConstants.nativeAdUnitId;
                f.e.b.b.d.a.i(this, "context cannot be null");
                t clientFactory = v.a.c;
                cz adapterCreator = new cz();
                m0 loaderBuilder = (m0) new f.e.b.b.a.b0.a.n(clientFactory, this, adUnitId, adapterCreator).d(this, false);
                NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(this);
                try {
                    loaderBuilder.w0(new f20(loadedListener));
                } catch (RemoteException e) {
                    v90.h("Failed to add google native ad listener", e);
                }
                f.e.b.b.a.v.a videoOptionsBuilder = new f.e.b.b.a.v.a();
                videoOptionsBuilder.a = true;
                f.e.b.b.a.v videoOptions = new f.e.b.b.a.v(videoOptionsBuilder);
                try {
                    loaderBuilder.E4(new qq(4, false, -1, false, 1, new x3(videoOptions), false, 0, 0, false));
                } catch (RemoteException e) {
                    v90.h("Failed to specify native ad options", e);
                }
                NativeAdListener adListener = new NativeAdListener(this);
                try {
                    loaderBuilder.n3(new z3(adListener));
                } catch (RemoteException e) {
                    v90.h("Failed to set AdListener.", e);
                }
                f.e.b.b.a.e_2 adLoader;
                try {
                    // If the build throws, a loader wrapped around a new i3 is used, so adLoader
                    // is always assigned below.
                    adLoader = new f.e.b.b.a.e_2(this, loaderBuilder.c(), h4.a);
                } catch (RemoteException e) {
                    v90.e("Failed to build AdLoader.", e);
                    i3 fallbackLoader = new i3();
                    adLoader = new f.e.b.b.a.e_2(this, new h3(fallbackLoader), h4.a);
                }

                f_2.a adRequestBuilder = new f_2.a();
                // The request is also kept in adRequest.
                adLoader.a(adRequest = new f_2(adRequestBuilder));
                try {
                    f_2.a interstitialRequestBuilder = new f_2.a();
                    interstitialRequest = new f_2(interstitialRequestBuilder);
                    // A new interstitial load is requested on every resume. Until interstitialAd
                    // is set, onBackPressed closes without an ad.
                    f.e.b.b.a.c0.a.b(this, AppConstants.interstitialAdUnitId, interstitialRequest,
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
        if (nativeAd != null) {
            nativeAd.a();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nativeAd != null) {
            nativeAd.a();
        }
    }

    @Override
    public void onBackPressed() {
        t.a();
        if (f.d.a.a.a.b().a("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
            if (f.d.a.a.a.b().a("REMOVE_ADS", false)) {
                closeWithTransition();
            } else if (interstitialAd != null) {
                // Show the interstitial only while the app is at least started.
                if (y.n.t.b_3.compareTo(e.s.k_2.b.STARTED) >= 0) {
                    if (interstitialAd != null) {
                        interstitialAd.c(new InterstitialCallback(this));
                    }
                    interstitialAd.e(InfoActivity.this);
                    // Keeps the app open ad from appearing over the interstitial.
                    // closeWithTransition opens the gate again.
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

    public final void startBillingConnection() {
        x p = new x();
        // Passing this as listener routes purchase updates to f.
        billingClient = new f.c.a.a.f_2(p, this, this, null);
        billingClient.e(new g_2() {
            @Override
            public void b() {
            }

            @Override
            public void a(i_2 billingResult) {

            }
        });

        e_2 pc = billingClient;
        o.a queryBuilder = new o.a();
        queryBuilder.a = "inapp";
        // The purchase query is issued right after the connection is started, and its results go
        // to PurchasesListener.
        pc.d(queryBuilder.a(), new PurchasesListener(this));
    }

    @Override
    public void f(i_2 billingResult, List<Purchase> purchases) {
        // Response codes other than 0, 1 and 7 are ignored.
        switch (billingResult.a_4) {
            case 0:
                // OK
                if (purchases != null) {
                    for (Purchase purchase : purchases) {
                        // Purchased
                        if (purchase.b() == 1) {
                            AcknowledgeListener consumeResponseListener = new AcknowledgeListener(this);
                            // An unacknowledged purchase is only acknowledged here. REMOVE_ADS is
                            // stored only when an acknowledged purchase is reported.
                            if (!purchase.d()) {
                                String purchaseToken = purchase.c();
                                if (purchaseToken == null) {
                                    // A null token throws out of this callback and skips the
                                    // remaining purchases.
                                    throw new IllegalArgumentException(
                                            "Purchase token must be set");
                                } else {
                                    f.c.a.a.a acknowledgePurchaseParams = new f.c.a.a.a();

                                    acknowledgePurchaseParams.a = purchaseToken;

                                    billingClient.a(acknowledgePurchaseParams, consumeResponseListener);
                                }
                            } else {
                                if (purchase.a().contains("ad.free_remove.ads")) {
                                    f.d.a.a.a.b().c("REMOVE_ADS", true);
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
            // Sets REMOVE_ADS without checking which item is owned.
            case 7:
                // Item already owned
                f.d.a.a.a.b().c("REMOVE_ADS", true);
                hideAdViews();
                break;
        }
    }

    /**
     * Depends on the view lookups in onCreate having succeeded. It also hides the consent row,
     * even for EEA users.
     */
    public final void hideAdViews() {
        removeAdsLayout = findViewById(R.id.ad_layout);
        removeAdsLayout.setVisibility(View.GONE);
        removeAdsRow.setVisibility(View.GONE);
        dividerAdFree.setVisibility(View.GONE);
        consentRow.setVisibility(View.GONE);
        dividerConsent.setVisibility(View.GONE);
    }
}
