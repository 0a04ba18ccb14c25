/*
 * Runs the same purchase check as the splash callback, but for the info screen. After REMOVE_ADS
 * is set, the screen's ad views are also hidden. The hide is posted through runOnUiThread, so it
 * runs on the main thread whichever thread delivers the billing callback.
 */
package app.ui;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.prefs.store.core.PreferenceStore;
import com.talverel.rotationmanager.bc.InfoActivity;

import java.util.List;

/**
 * Restores the ad-free state from the store's purchases: a purchased ad-free product sets
 * REMOVE_ADS and hides the ads.
 */
public class PurchasesListener implements PurchasesResponseListener {

    public final InfoActivity activity;

    public PurchasesListener(InfoActivity a){
        activity = a;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            if (purchase.getProducts().contains("ad.free_remove.ads")
                    && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                // The flag is written before the hide is posted, so the stored state is set even
                // if the screen goes away before the posted work runs.
                PreferenceStore.getInstance().putBoolean("REMOVE_ADS", true);
                activity.runOnUiThread(activity::hideAdViews);
            }
        }
    }
}
