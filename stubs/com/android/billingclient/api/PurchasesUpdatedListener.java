// Stand-in for Google Play Billing's PurchasesUpdatedListener (the store is not available).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
