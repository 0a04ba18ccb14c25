/*
 * Response code 0 is the billing library's OK code. Any other code leaves both the stored flag and
 * the ad views unchanged.
 */
package app.ui;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.prefs.store.core.PreferenceStore;
import com.talverel.rotationmanager.bc.InfoActivity;

/**
 * An acknowledged purchase sets REMOVE_ADS and hides the ads.
 */
public class AcknowledgeListener implements AcknowledgePurchaseResponseListener {

    public final InfoActivity activity;

    public AcknowledgeListener(InfoActivity a){
        activity = a;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            PreferenceStore.getInstance().putBoolean("REMOVE_ADS", true);
            // The response may arrive off the main thread, so hiding the views is posted with
            // runOnUiThread.
            activity.runOnUiThread(activity::hideAdViews);
        }
    }
}
