// Stand-in for Google Play Billing's AcknowledgePurchaseResponseListener (the store is not available).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
