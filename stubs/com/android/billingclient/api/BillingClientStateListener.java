// Stand-in for Google Play Billing's BillingClientStateListener (the store is not available).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
