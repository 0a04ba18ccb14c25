/*
 * Opens InfoActivity under Robolectric after marking the install as coming from the store, then
 * taps its rows and follows what each one starts. The rows give a share chooser, the rating dialog
 * that leads to the store or to a feedback mail, the licences page and the privacy screen. They
 * also cover the consent reset, the ad-removal purchase and the interstitial on back. Every tap is
 * followed by idling the main looper, so dialogs, fragments and started intents are in place
 * before the checks. Ad, purchase and consent results come from the libraries' test hooks, set up
 * before the screen opens.
 */
package com.talverel.rotationmanager.bc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import androidx.fragment.app.DialogFragment;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.prefs.store.core.PreferenceStore;

import app.ui.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The info screen's rows, as a user taps them from the main menu's info button. */
@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {
    /**
     * Expected at the end of the share text, on the line after the app name.
     */
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.talverel.rotationmanager.bc";
    private final Application app = RuntimeEnvironment.getApplication();

    /** Installed from the store, so the ad, purchase and consent rows apply. */
    private InfoActivity open() {
        PreferenceStore.getInstance().putBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", true);
        InfoActivity activity = Robolectric.buildActivity(InfoActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(InfoActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Acts on whichever dialog was shown last, so it must follow the tap that opened the intended
     * dialog.
     */
    private static void clickInLatestDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    /**
     * Returns the dialog of the fragment added under tag; if no fragment has that tag, getDialog
     * throws NullPointerException.
     */
    private static Dialog fragmentDialog(InfoActivity activity, String tag) {
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    @Test
    public void shareSendsChooserWithTheStoreLink() {
        InfoActivity activity = open();
        click(activity, R.id.setting_rel_share_app);

        // Only the next started activity is read, so the chooser must be the first activity this
        // tap started.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Rotation Control :\n" + STORE_LINK, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void fiveStarsOpenTheStoreAndFewerOpenTheFeedbackMail() {
        InfoActivity activity = open();
        click(activity, R.id.setting_rel_rate_us);
        ((RatingBar) fragmentDialog(activity, "rating").findViewById(R.id.rating_bar)).setRating(5);
        idle();
        assertEquals("market://details?id=com.talverel.rotationmanager.bc",
                shadowOf(activity).getNextStartedActivity().getDataString());

        click(activity, R.id.setting_rel_rate_us);
        ((RatingBar) fragmentDialog(activity, "rating").findViewById(R.id.rating_bar)).setRating(3);
        idle();
        fragmentDialog(activity, "fragment_rate").findViewById(R.id.feedback_btn_send).performClick();
        idle();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        // The rating is a float, so the mail text holds 3.0, not 3.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("3.0"));
    }

    @Test
    public void licencesDialogListsTheNoticesFileEntries() {
        InfoActivity activity = open();
        click(activity, R.id.setting_rel_license);

        // The licences dialog's WebView is nested inside its decor view, so it is found by a
        // depth-first search.
        WebView page = findWebView(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        for (String name : new String[] {"Android Jetpack (AndroidX)", "Material Components for Android",
                "Kotlin Coroutines", "LicensesDialog", "Material Dialogs"}) {
            assertTrue(name, html.contains(name));
        }
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        // The loop condition ends at once for views that are not ViewGroups, so each leaf costs
        // one check.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = findWebView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void privacyPolicyScreenLoadsItsPage() {
        InfoActivity activity = open();
        click(activity, R.id.setting_rel_privacy);
        Intent intent = shadowOf(activity).getNextStartedActivity();

        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        // webView is read straight from the activity, and the check is on the last URL passed to
        // loadUrl.
        assertEquals("http://policy.example/developer/privacy_policy.html", shadowOf(policy.webView).getLastLoadedUrl());
        // loadingDialog is static, so it is read through the class; it is still showing right
        // after the page was requested.
        assertTrue(PrivacyPolicyActivity.loadingDialog.isShowing());
    }

    @Test
    public void resetConsentIsOfferedToEeaUsersAndResetsTheConsent() {
        // Without EEA_USER the row is hidden, and this first open happens before that flag is set.
        assertEquals(View.GONE, open().findViewById(R.id.setting_rel_user_consent).getVisibility());

        PreferenceStore.getInstance().putBoolean("EEA_USER", true);
        ConsentInformation consent = UserMessagingPlatform.getConsentInformation(app);
        // The status is set to OBTAINED before opening, so there is a consent to reset; after the
        // reset it reads NOT_REQUIRED.
        consent.setConsentStatusForTest(ConsentInformation.ConsentStatus.OBTAINED);
        InfoActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.setting_rel_user_consent).getVisibility());
        click(activity, R.id.setting_rel_user_consent);
        clickInLatestDialog(R.id.dialog_conform_btn_yes);

        assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED, consent.getConsentStatus());
        assertNotNull(ShadowToast.getLatestToast());
        // The confirm dialog has closed by the end.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void removeAdsRunsTheBillingFlowThatStaysUnpaidUntilTheStoreHasAPurchase() {
        InfoActivity activity = open();
        click(activity, R.id.setting_rel_ad_free);
        // Without a recorded purchase the flow ends unpaid: REMOVE_ADS stays false and the row
        // stays visible.
        clickInLatestDialog(R.id.dialog_conform_btn_yes);
        assertFalse(PreferenceStore.getInstance().getBoolean("REMOVE_ADS", false));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.setting_rel_ad_free).getVisibility());

        // Records a purchase of the ad-removal product, so the second run of the same flow finds
        // it and hides the row.
        BillingClient.recordPurchaseForTest(app, "ad.free_remove.ads");
        click(activity, R.id.setting_rel_ad_free);
        clickInLatestDialog(R.id.dialog_conform_btn_yes);
        assertTrue(PreferenceStore.getInstance().getBoolean("REMOVE_ADS", false));
        assertEquals(View.GONE, activity.findViewById(R.id.setting_rel_ad_free).getVisibility());
    }

    @Test
    public void storedPurchaseSetsRemoveAdsAndHidesTheShownAd() {
        // The native ad and the purchase are both in place before opening. The ad still sits in
        // native_ad_layout, but ad_layout is hidden because the stored purchase set REMOVE_ADS.
        AdLoader.deliverNextLoad(app, new NativeAd("Headline", "Body", "Install"));
        BillingClient.recordPurchaseForTest(app, "ad.free_remove.ads");
        InfoActivity activity = open();

        assertEquals(1, ((FrameLayout) activity.findViewById(R.id.native_ad_layout)).getChildCount());
        assertTrue(PreferenceStore.getInstance().getBoolean("REMOVE_ADS", false));
        assertEquals(View.GONE, activity.findViewById(R.id.ad_layout).getVisibility());
    }

    @Test
    public void backShowsTheLoadedInterstitialThenCloses() {
        // Queues a successful interstitial load, so the screen holds an ad when back is pressed.
        InterstitialAd.deliverNextLoad(app);
        InfoActivity activity = open();
        assertNotNull(activity.interstitialAd);

        activity.onBackPressed();
        idle();
        assertTrue(activity.isFinishing());
        // The flag that allows app-open ads is set again on the way out.
        assertTrue(AppConstants.canShowAppOpenAd);
    }
}
