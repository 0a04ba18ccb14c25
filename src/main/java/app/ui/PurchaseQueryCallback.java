/*
 * Handles the answer to a purchases query by walking every returned purchase. When one holds the
 * ad-free product, REMOVE_ADS is set in PreferenceStore. Nothing on screen changes here; code that
 * reads the flag later sees the new value.
 */
package app.ui;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.prefs.store.core.PreferenceStore;
import com.talverel.rotationmanager.bc.SplashActivity;

import java.util.List;

/**
 * Stores the ad removal when the store lists it as purchased.
 */
public class PurchaseQueryCallback implements PurchasesResponseListener {

    public final SplashActivity activity;
    public PurchaseQueryCallback(SplashActivity a){
        activity = a;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        for (Purchase purchase : list) {
            // Both tests must pass. A pending purchase has another state and is skipped. Several
            // matching purchases only write true again.
            if (purchase.getProducts().contains("ad.free_remove.ads")
                    && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                PreferenceStore.getInstance().putBoolean("REMOVE_ADS", true);
            }
        }
    }
}
