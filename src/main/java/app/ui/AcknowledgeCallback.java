/*
 * The billing client calls this back after an acknowledge request, and it writes the flag through
 * PreferenceStore. Any response code other than 0 leaves the flag unchanged.
 */
package app.ui;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.prefs.store.core.PreferenceStore;
import com.talverel.rotationmanager.bc.SplashActivity;

/**
 * Stores the ad-free state once the store confirms the acknowledgement of a purchase made on the
 * splash; it does not navigate.
 */
public class AcknowledgeCallback implements AcknowledgePurchaseResponseListener {

    public final SplashActivity activity;
    public AcknowledgeCallback(SplashActivity a){
        activity = a;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) { // OK
            PreferenceStore.getInstance().putBoolean("REMOVE_ADS", true);
        }
    }
}
