/*
 * Handles the purchase acknowledgement result on the start screen. Every result is logged with its
 * code and debug message. Only response code 0, the billing OK code, stores the REMOVE_ADS flag
 * and hides ads.
 */
package app.listeners;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.talverel.rotationmanager.bc.view.StartActivity;

import com.prefs.store.core.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

public final class BillingResultListener implements AcknowledgePurchaseResponseListener {
    public final StartActivity activity;

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        StartActivity ownerActivity = activity;
        int defaultCode = StartActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(ownerActivity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Log.e("result", billingResult.getResponseCode() + "::" + billingResult.getDebugMessage());
        // Any non-zero code leaves the flag untouched and the ads in place.
        if (billingResult.getResponseCode() == 0) {
            // Uses the same PreferenceStore key that the purchase query listener sets.
            PreferenceStore.getInstance().putBoolean("REMOVE_ADS", true);
            ownerActivity.hideAds();
        }
    }

    public BillingResultListener(StartActivity activity) {
        this.activity = activity;
    }
}
