package com.talverel.rotationmanager.bc;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.widget.Button;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.consent_sdk.zzi;
import com.talverel.rotationmanager.bc.view.StartActivity;

import e.b.c.n;

import f.c.a.a.e_2;
import f.c.a.a.g_2;
import f.c.a.a.l_2;
import f.c.a.a.m_2;

import f.e.b.b.a.f_2;
import f.e.b.b.i.a.w93;
import f.e.b.b.i.g.b0;
import f.e.b.b.i.g.d0;
import f.e.b.b.i.g.f2;
import f.e.b.b.i.g.g2;
import f.e.b.b.i.g.h0;
import f.e.b.b.i.g.i_2;
import f.e.b.b.i.g.j0;
import f.e.b.b.i.g.j_2;
import f.e.b.b.i.g.k0;
import f.e.b.b.i.g.o;
import f.e.b.b.i.g.o0;
import f.e.b.b.i.g.p;
import f.e.b.b.i.g.p1;
import f.e.b.b.i.g.q;
import f.e.b.b.i.g.q1;
import f.e.b.b.i.g.r;
import f.e.b.b.i.g.r1;
import f.e.b.b.i.g.s1;
import f.e.b.b.i.g.u;
import f.e.b.b.i.g.x;
import f.e.b.b.i.g.x1;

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
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class SplashActivity extends n implements m_2 {
    public static final int DEFAULT_FLAG = 0;
    public f.e.b.b.a.c0.a interstitialAd;
    public f_2 adRequest;
    public boolean adLoadPending = false;
    public final AtomicBoolean initStarted = new AtomicBoolean(false);
    public e_2 purchaseClient;
    public boolean removeAdsPurchased = false;
    public f.e.b.e.b consentInformation;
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
                    e.j.b.b.d(NotificationPermission.activity, permissions, 1); // request notifications permission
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
        f.c.a.a.x options = new f.c.a.a.x(); // billing client options
        // The activity is passed as the purchase listener, so purchase updates are delivered to f
        // below.
        purchaseClient = new f.c.a.a.f_2(options, this, this, null); // create purchase client instance

        purchaseClient.e(new g_2() {
            @Override
            public void a(f.c.a.a.i_2 billingResult) {
                try {
                    f.c.a.a.o.a builder = new f.c.a.a.o.a();
                    builder.a = "inapp"; // query in-app purchases
                    purchaseClient.d(builder.a(), new l_2() {
                        @Override
                        public void a(f.c.a.a.i_2 billingResult, List<Purchase> list) {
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
            public void b() {

            }
        });

        // query purchases
        f.c.a.a.o.a builderCall = new f.c.a.a.o.a();
        builderCall.a = "inapp"; // query in-app purchases

        // This query is issued right away rather than inside the connection callback above, and it
        // reports to PurchaseQueryCallback instead of setting removeAdsPurchased.
        purchaseClient.d(builderCall.a(), new PurchaseQueryCallback(SplashActivity.this));

        // continue with existing flow using a delayed handoff
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // A fresh purchase result wins and is persisted. Next comes the stored preference.
                // Only when neither applies does consent and ad loading start.
                if (removeAdsPurchased) { // ads already removed
                    f.d.a.a.a.b().c("REMOVE_ADS", true); // save in prefs
                    // Navigate directly to main screen without ads
                    startAfterDelay();
                } else if (!f.d.a.a.a.b().a("REMOVE_ADS", false)) { // ads not removed
                    if (ActivityHolder.canShowAds(SplashActivity.this)) {
                        // Build the consent request parameters
                        f.e.b.e.c_2.a paramsBuilder = new f.e.b.e.c_2.a();
                        paramsBuilder.a = false;
                        f.e.b.e.c_2 params = new f.e.b.e.c_2(paramsBuilder);
                        f.e.b.e.b consentInformation = f.e.b.c.a.t(/* context= */ SplashActivity.this);
                        SplashActivity.this.consentInformation = consentInformation;
                        ConsentLoadCallback loadCallback = new ConsentLoadCallback(SplashActivity.this);
                        ConsentFailureCallback failureCallback = new ConsentFailureCallback(SplashActivity.this);

                        // Request a consent information update in the background
                        x1 consentInfoImpl = (x1) consentInformation;
                        synchronized (consentInfoImpl.d) {
                            consentInfoImpl.e = true;
                        }
                        g2 requester = consentInfoImpl.b;
                        // The consent request runs on the requester's executor. Its outcome goes
                        // to loadCallback or failureCallback, and this runnable returns without
                        // navigating.
                        requester.c.execute(new f2(requester, SplashActivity.this, params, loadCallback, failureCallback));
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
    public void f(f.c.a.a.i_2 billingResult, List<Purchase> list) {
        int responseCode = billingResult.a_4;
        if (responseCode == 0 && list != null) { // OK
            for (Purchase purchase : list) {
                if (purchase.b() == 1) { // purchased
                    AcknowledgeCallback listener = new AcknowledgeCallback(SplashActivity.this);
                    // Unacknowledged purchases are only acknowledged here and do not navigate.
                    // Only an already-acknowledged purchase carrying the ad-removal id saves the
                    // preference and opens the app.
                    if (!purchase.d()) {
                        String purchaseToken = purchase.c();
                        if (purchaseToken == null) {
                            // A missing token throws, which also skips any purchases later in the
                            // list.
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        f.c.a.a.a params = new f.c.a.a.a();
                        params.a = purchaseToken; // set token
                        purchaseClient.a(params, listener); // acknowledge purchase
                    } else { // already acknowledged
                        List<String> purchaseSkus = purchase.a();
                        if (purchaseSkus.contains("ad.free_remove.ads")) {
                            f.d.a.a.a.b().c("REMOVE_ADS", true); // save to prefs
                            startAfterDelay(); // start app
                        }
                    }
                }
            }
        } else if (responseCode == 1) { // user canceled
            Log.d(logTag, "User Canceled" + billingResult.a_4);
        } else if (responseCode == 7) { // item already owned
            // This branch stores the preference but does not navigate.
            f.d.a.a.a.b().c("REMOVE_ADS", true); // already purchased
        }
    }

    public final void loadInterstitialAd() {
        Log.e("SplashScreen", "Continue Ads process call!"); // debug
        boolean isGoogleService = f.d.a.a.a.b().a("GOOGLE_PLAY_STORE_USERS_ONLY", false);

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

            f_2.a builder = new f_2.a();
            adRequest = new f_2(builder);
            // This is set before the load starts so the watchdog posted above sees the load as
            // pending. Only openStartScreen clears it.
            adLoadPending = true;
            f.e.b.b.a.c0.a.b(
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
        if (!f.d.a.a.a.b().a("REMOVE_ADS", false)) {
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
        f.e.b.e.f_2 loadListeber = new f.e.b.e.f_2() {
            // Triggered when a consent form has been loaded.
            @Override
            public void a(f.e.b.e.a consentFormHandle) {
                if (((x1) consentInformation).a() == 2) { // consent required
                    SplashActivity activity = SplashActivity.this;
                    f.e.b.e.a.a_2 dismissListener = new f.e.b.e.a.a_2() {
                        @Override
                        public void a(f.e.b.e.d_2 loadAndShowError) {
                            showConsentForm();

                            // The consent form was dismissed; continue with ads.
                            f.d.a.a.a.b().c("ADS_CONSENT_SET", true);
                            // Consent is recorded as set before the interstitial is requested.
                            loadInterstitialAd();
                        }
                    };

                    // Display the loaded consent form in a full screen dialog.
                    f.e.b.b.i.g.w form = (f.e.b.b.i.g.w) consentFormHandle;
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        throw new IllegalStateException("Method must be call on main thread.");
                    }
                    // A form can be shown only once. A second attempt reports an error through
                    // dismissListener, which still saves consent and continues to the ad load.
                    if (!form.h.compareAndSet(false, true)) {
                        dismissListener.a(new zzi(3, form.l
                                ? "Privacy options form is being loading. Please try again later."
                                : "ConsentForm#show can only be invoked once.").a());
                    } else {
                        u lifecycleCallbacks = new u(form, activity);
                        form.a.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                        form.k.set(lifecycleCallbacks);
                        form.b.a = activity;
                        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                        dialog.setContentView(form.g);
                        // The form dialog cannot be dismissed by back or by an outside tap, so
                        // leaving it goes through the form and dismissListener.
                        dialog.setCancelable(false);
                        Window window = dialog.getWindow();
                        if (window == null) {
                            dismissListener.a(new zzi(3, "Activity with null windows is passed in.").a());
                        } else {
                            window.setLayout(-1, -1); // match parent
                            // A transparent background lets the translucent theme show through
                            // around the form.
                            window.setBackgroundDrawable(new ColorDrawable(0));
                            window.setFlags(16777216, 16777216); // hardware accelerated
                            form.j.set(dismissListener);
                            dialog.show();
                            form.f_4 = dialog;
                            form.g.a("UMP_messagePresented", "");
                        }
                    }
                }
            }
        };

        f.e.b.e.e_2 loadListeber1 = new f.e.b.e.e_2() {
            @Override
            public void b(f.e.b.e.d_2 formError) {
                // If the form fails to load, the app goes straight to ad-free routing without
                // showing consent.
                routeByAdFreeStatus(SplashActivity.this);

            }
        };

        // Build the consent form from the available form configuration.
        b0 formLoader = k0.a(this).c();
        // Form building must happen on the main thread and throws otherwise. The same rule is
        // enforced before showing the form.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        d0 formConfig = (d0) formLoader.c.get();
        // With no form configuration, the error listener runs and routing falls back to
        // routeByAdFreeStatus, so the app still proceeds.
        if (formConfig == null) {
            loadListeber1.b(new zzi(3, "No available form can be built.").a());
        } else {
            j_2 formBuilder = (j_2) formLoader.a.b();
            formBuilder.b = formConfig;
            w93.X(formConfig, d0.class);
            i_2 component = formBuilder.a;
            d0 config = formBuilder.b;
            s1 sharedProvider = q1.a(new j0(component.c));
            Objects.requireNonNull(config, "instance cannot be null");
            r1 configProvider = new r1(config);
            p1 formDelegate = new p1();
            p mainFactory = o.a;
            r workerFactory = q.a;
            o0 formFactory = new o0(component.c, sharedProvider, mainFactory, workerFactory,
                    component.j, component.k, formDelegate, component.d);
            h0 formHolder = new h0(sharedProvider, mainFactory, formFactory);
            s1 formProvider = q1.a(new x(component.c, component.e, sharedProvider, component.d,
                    configProvider, formHolder));
            // The delegate may be bound only once. A second binding throws.
            if (formDelegate.a != null) {
                throw new IllegalStateException();
            }
            formDelegate.a = formProvider;
            ((f.e.b.b.i.g.w) formDelegate.b()).a(loadListeber, loadListeber1);
        }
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
        // would show a rationale, nothing more happens here. Otherwise a custom dialog is shown.
        if (NotificationPermission.hasNotificationPermission()) { // permission granted
            initBillingAndAds(); // continue flow
        } else {
            boolean showRationale = false;
            boolean needsRationale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    && !((!e.j.b.g_2.R() && TextUtils.equals("android.permission.POST_NOTIFICATIONS",
                            "android.permission.POST_NOTIFICATIONS")) || Build.VERSION.SDK_INT < 23)
                    && e.j.b.b.c_2.c(NotificationPermission.activity, "android.permission.POST_NOTIFICATIONS");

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
                dialog.show();
            }
        }
    }

}
