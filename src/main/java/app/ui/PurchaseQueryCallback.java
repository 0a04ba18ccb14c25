package app.ui;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.talverel.rotationmanager.bc.SplashActivity;

import java.util.List;

/**
 * Marks the ad removal as purchased on the splash when the store lists it as purchased.
 */
public class PurchaseQueryCallback implements PurchasesResponseListener {

    public final SplashActivity activity;
    public PurchaseQueryCallback(SplashActivity a){
        activity = a;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        for (Purchase purchase : list) {
            if (purchase.getProducts().contains("ad.free_remove.ads")
                    && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                activity.removeAdsPurchased = true;
            }
        }
    }
}
