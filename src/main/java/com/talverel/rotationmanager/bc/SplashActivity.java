package com.talverel.rotationmanager.bc;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.prefs.store.core.PreferenceStore;
import com.talverel.rotationmanager.bc.view.StartActivity;

import app.ui.AcknowledgeCallback;
import app.ui.ActivityHolder;
import app.ui.AppConstants;
import app.ui.ConsentFailureCallback;
import app.ui.ConsentLoadCallback;
import app.ui.DialogConfirmListener;
import app.ui.DismissDialogListener;
import app.ui.NotificationPermission;
import app.ui.PurchaseQueryCallback;
import app.ui.SplashAdLoadCallback;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class SplashActivity extends AppCompatActivity implements PurchasesUpdatedListener {
    public InterstitialAd interstitialAd;
    public AdRequest adRequest;
    public boolean adLoadPending = false;
    public final AtomicBoolean initStarted = new AtomicBoolean(false);
    public BillingClient purchaseClient;
    public boolean removeAdsPurchased = false;
    public ConsentInformation consentInformation;
    public NotificationPermission permissionHelper;
    public String logTag = "SplashActivity :";
    public int splashDelaySeconds = 3; // normal flow delay

    public SplashActivity() {
        this.permissionHelper = new NotificationPermission(this); // assign notification helper instance
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); // call parent setup
        setContentView(R.layout.activity_splash); // load splash layout

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (NotificationPermission.hasNotificationPermission()) { // permission available
                initBillingAndAds(); // continue with existing app initialization
            } else {
                try {
                    String[] permissions = {};
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // compatible android 12+
                        permissions = NotificationPermission.permissions;
                    }
                    // The request code is 1, but onRequestPermissionsResult does not check it, so
                    // any permission result resumes the flow.
                    ActivityCompat.requestPermissions(NotificationPermission.activity, permissions, 1); // request notifications permission
                } catch (Exception e) {
                    e.printStackTrace(); // log error
                }
            }
        } else {
            // notification permission not needed before android 12, continue normal flow
            initBillingAndAds(); // continue existing initialization
        }
    }

    public final void initBillingAndAds() {
        // set up the billing client
        // The activity is passed as the purchase listener, so purchase updates are delivered to
        // onPurchasesUpdated below.
        purchaseClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build(); // create purchase client instance

        purchaseClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                try {
                    QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                            .setProductType("inapp").build(); // query in-app purchases
                    purchaseClient.queryPurchasesAsync(params, new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                            String status = list.toString();

                            // The match is on the text of the whole purchase list, so any purchase
                            // whose string form contains the ad-removal id sets the flag, and an
                            // empty list leaves it false.
                            if (status.contains("ad.free_remove.ads")) {
                                removeAdsPurchased = true; // user purchased ad removal
                            } else {
                                removeAdsPurchased = false; // purchase not found
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace(); // log error
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });

        // query purchases
        QueryPurchasesParams paramsCall = QueryPurchasesParams.newBuilder()
                .setProductType("inapp").build(); // query in-app purchases

        // This query is issued right away rather than inside the connection callback above, and it
        // reports to PurchaseQueryCallback instead of setting removeAdsPurchased.
        purchaseClient.queryPurchasesAsync(paramsCall, new PurchaseQueryCallback(SplashActivity.this));

        // continue with existing flow using a delayed handoff
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // A fresh purchase result wins and is persisted. Next comes the stored preference.
                // Only when neither applies does consent and ad loading start.
                if (removeAdsPurchased) { // ads already removed
                    PreferenceStore.getInstance().putBoolean("REMOVE_ADS", true); // save in prefs
                    // Navigate directly to main screen without ads
                    startAfterDelay();
                } else if (!PreferenceStore.getInstance().getBoolean("REMOVE_ADS", false)) { // ads not removed
                    if (ActivityHolder.canShowAds(SplashActivity.this)) {
                        // Build the consent request parameters
                        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                                .setTagForUnderAgeOfConsent(false).build();
                        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(/* context= */ SplashActivity.this);
                        SplashActivity.this.consentInformation = consentInformation;
                        ConsentLoadCallback loadCallback = new ConsentLoadCallback(SplashActivity.this);
                        ConsentFailureCallback failureCallback = new ConsentFailureCallback(SplashActivity.this);

                        // Request a consent information update in the background
                        // The consent request runs on the requester's executor. Its outcome goes
                        // to loadCallback or failureCallback, and this runnable returns without
                        // navigating.
                        consentInformation.requestConsentInfoUpdate(SplashActivity.this, params, loadCallback, failureCallback);
                    } else {
                        // navigate without ads
                        startAfterDelay();
                    }
                } else { // ads removed
                    startAfterDelay();
                }
            }
        }, 5000);
    }

    @Override // purchase callback
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == 0 && list != null) { // OK
            for (Purchase purchase : list) {
                if (purchase.getPurchaseState() == 1) { // purchased
                    AcknowledgeCallback listener = new AcknowledgeCallback(SplashActivity.this);
                    // Unacknowledged purchases are only acknowledged here and do not navigate.
                    // Only an already-acknowledged purchase carrying the ad-removal id saves the
                    // preference and opens the app.
                    if (!purchase.isAcknowledged()) {
                        String purchaseToken = purchase.getPurchaseToken();
                        if (purchaseToken == null) {
                            // A missing token throws, which also skips any purchases later in the
                            // list.
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchaseToken).build(); // set token
                        purchaseClient.acknowledgePurchase(params, listener); // acknowledge purchase
                    } else { // already acknowledged
                        List<String> purchaseSkus = purchase.getProducts();
                        if (purchaseSkus.contains("ad.free_remove.ads")) {
                            PreferenceStore.getInstance().putBoolean("REMOVE_ADS", true); // save to prefs
                            startAfterDelay(); // start app
                        }
                    }
                }
            }
        } else if (responseCode == 1) { // user canceled
            Log.d(logTag, "User Canceled" + billingResult.getResponseCode());
        } else if (responseCode == 7) { // item already owned
            // This branch stores the preference but does not navigate.
            PreferenceStore.getInstance().putBoolean("REMOVE_ADS", true); // already purchased
        }
    }

    public final void loadInterstitialAd() {
        Log.e("SplashScreen", "Continue Ads process call!"); // debug
        boolean isGoogleService = PreferenceStore.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false);

        // The interstitial path runs only when this preference is true. Otherwise the plain timed
        // start is used.
        if (isGoogleService) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (adLoadPending) {
                        openStartScreen(SplashActivity.this);
                    }
                }
            }, 15000);

            adRequest = new AdRequest.Builder().build();
            // This is set before the load starts so the watchdog posted above sees the load as
            // pending. Only openStartScreen clears it.
            adLoadPending = true;
            InterstitialAd.load(
                    /* context= */ this,
                    /* adUnitId= */ AppConstants.interstitialAdUnitId,
                    adRequest,
                    new SplashAdLoadCallback(this));
        } else {
            startAfterDelay();
        }
    }

    public static void openStartScreen(SplashActivity activity) {
        // Clearing this first stops the 15 s watchdog in loadInterstitialAd from opening
        // StartActivity a second time after the ad path has already moved on.
        activity.adLoadPending = false;
        activity.startActivity(new Intent(activity, StartActivity.class)); // open main screen
        activity.finish(); // close splash screen
    }

    public static void routeByAdFreeStatus(SplashActivity activity) {
        // The stored REMOVE_ADS preference alone decides here, defaulting to false, which means
        // the ad path is taken.
        if (!PreferenceStore.getInstance().getBoolean("REMOVE_ADS", false)) {
            activity.loadInterstitialAd();
        } else {
            activity.startAfterDelay();
        }
    }

    public final void startAfterDelay() {
        // normal flow: wait configured delay then move to main screen
        Handler handler = new Handler(Looper.getMainLooper()); // delay handler
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                openStartScreen(SplashActivity.this); // open main screen
            }
        }, splashDelaySeconds * 1000); // delay in ms
    }

    /**
     * Shows a consent form if it is required.
     */
    public void showConsentForm() {
        UserMessagingPlatform.OnConsentFormLoadSuccessListener loadSuccessListener = new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
            // Triggered when a consent form has been loaded.
            @Override
            public void onConsentFormLoadSuccess(ConsentForm consentFormHandle) {
                if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) { // consent required
                    ConsentForm.OnConsentFormDismissedListener dismissListener = new ConsentForm.OnConsentFormDismissedListener() {
                        @Override
                        public void onConsentFormDismissed(FormError loadAndShowError) {
                            showConsentForm();

                            // The consent form was dismissed; continue with ads.
                            PreferenceStore.getInstance().putBoolean("ADS_CONSENT_SET", true);
                            // Consent is recorded as set before the interstitial is requested.
                            loadInterstitialAd();
                        }
                    };

                    // Display the loaded consent form in a full screen dialog.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        throw new IllegalStateException("Method must be call on main thread.");
                    }
                    // A form can be shown only once. A second attempt reports an error through
                    // dismissListener, which still saves consent and continues to the ad load.
                    // The form dialog cannot be dismissed by back or by an outside tap, so
                    // leaving it goes through the form and dismissListener.
                    consentFormHandle.show(SplashActivity.this, dismissListener);
                }
            }
        };

        UserMessagingPlatform.OnConsentFormLoadFailureListener loadFailureListener = new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
            @Override
            public void onConsentFormLoadFailure(FormError formError) {
                // If the form fails to load, the app goes straight to ad-free routing without
                // showing consent.
                routeByAdFreeStatus(SplashActivity.this);

            }
        };

        // Build the consent form from the available form configuration.
        // Form building must happen on the main thread and throws otherwise. The same rule is
        // enforced before showing the form.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        // With no form configuration, the error listener runs and routing falls back to
        // routeByAdFreeStatus, so the app still proceeds.
        UserMessagingPlatform.loadConsentForm(this, loadSuccessListener, loadFailureListener);
    }

    @Override
    public void onBackPressed() {
        // Call the app exit helper before finishing the activity
        AppExitHelper.onExit();

        // Move to background and end the process
        moveTaskToBack(true);
        // The process is killed right after finishing, so no other activity of the app stays alive
        // after back is pressed on the splash.
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    // onRequestPermissionsResult handles permission result callbacks
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If notifications were granted, the flow continues. If they were denied and the system
        // would show a rationale, the flow continues without them. Otherwise a custom dialog is
        // shown, and the flow continues once it is closed.
        if (NotificationPermission.hasNotificationPermission()) { // permission granted
            initBillingAndAds(); // continue flow
        } else {
            boolean showRationale = false;
            boolean needsRationale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    && ActivityCompat.shouldShowRequestPermissionRationale(NotificationPermission.activity, "android.permission.POST_NOTIFICATIONS");

            if (needsRationale) {
                showRationale = true;
            }
            if (!showRationale) {
                // The dialog is built on the activity held by NotificationPermission, not on this
                // instance directly.
                final Dialog dialog = new Dialog(NotificationPermission.activity, R.style.NewDialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_permissions);
                Button btnProceedDialog = dialog.findViewById(R.id.dialog_conform_btn_yes);
                Button btnCancel = dialog.findViewById(R.id.dialog_conform_btn_no);
                btnProceedDialog.setOnClickListener(new DialogConfirmListener(dialog));
                btnCancel.setOnClickListener(new DismissDialogListener(dialog));
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface d) {
                        initBillingAndAds();
                    }
                });
                dialog.show();
            } else {
                initBillingAndAds();
            }
        }
    }

}
