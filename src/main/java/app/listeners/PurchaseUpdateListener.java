/*
 * Purchases-query callback that sets the REMOVE_ADS flag in the PreferenceStore when any returned
 * purchase includes the ad.free_remove.ads product in the PURCHASED state. It only ever writes
 * true. An empty or unmatched list leaves any earlier value unchanged.
 */
package app.listeners;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.talverel.rotationmanager.bc.view.StartActivity;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import com.prefs.store.core.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseUpdateListener implements PurchasesResponseListener {
    /**
     * Holds no state, so a single shared instance serves every query.
     */
    public static final PurchaseUpdateListener INSTANCE = new PurchaseUpdateListener();

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        int defaultCode = StartActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(purchases, "purchases");
        if (!((Collection<?>) purchases).isEmpty()) {
            Iterator it = ((Iterable) purchases).iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                List<String> products = purchase.getProducts();
                Intrinsics.checkNotNullExpressionValue(products, "purchase.products");
                // Purchases in other states are skipped. The loop continues after a match, so
                // several matches just write the same value again.
                if (products.contains("ad.free_remove.ads")
                        && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    PreferenceStore.getInstance().putBoolean("REMOVE_ADS", true);
                }
            }
        }
    }
}
