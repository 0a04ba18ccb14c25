// Stand-in for Google Play Billing's BillingClient (the store is not available): it answers unpaid, with no purchase unless a test records one.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class BillingClient {
    private static Context storeApplication;
    private static final Map<String, Purchase> STORE = new LinkedHashMap<>();

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
    }

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        /**
         * Ignored in this stub, whereas Play Billing uses it to allow pending purchases.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds even with no listener set; Play Billing's build throws in that case.
         */
        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    /**
     * For tests only: the user has bought the in-app product productId. Queries list the purchase
     * (PURCHASED, not yet acknowledged) and the next purchase flow for it reports it.
     */
    public static void recordPurchaseForTest(Context context, String productId) {
        store(context).put(productId, new Purchase(productId, UUID.randomUUID().toString()));
    }

    /** The store's purchases for the application that context belongs to. */
    private static Map<String, Purchase> store(Context context) {
        Context application = context.getApplicationContext();
        if (storeApplication != application) {
            storeApplication = application;
            STORE.clear();
        }
        return STORE;
    }

    /** Connects on the main looper; until then every call answers SERVICE_DISCONNECTED. */
    public void startConnection(BillingClientStateListener stateListener) {
        // Always connects on the next main-looper turn, with no store to reach, unlike Play
        // Billing, whose connection can fail.
        mainHandler.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        queryPurchasesAsync(params.productType, responseListener);
    }

    @Deprecated
    public void queryPurchasesAsync(String productType, PurchasesResponseListener responseListener) {
        BillingResult result = connectionResult();
        List<Purchase> purchases = new ArrayList<>();
        if (ready && ProductType.INAPP.equals(productType)) {
            purchases.addAll(store(context).values());
        }
        mainHandler.post(() -> responseListener.onQueryPurchasesResponse(result, purchases));
    }

    /** Answers details for each product asked for. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        BillingResult result = connectionResult();
        List<ProductDetails> details = new ArrayList<>();
        if (ready) {
            for (QueryProductDetailsParams.Product product : params.productList) {
                // Details are made for any product id, whereas Play Billing returns only products
                // the store knows.
                details.add(new ProductDetails(product.productId));
            }
        }
        mainHandler.post(() -> responseListener.onProductDetailsResponse(result, details));
    }

    /**
     * The flow ends without a purchase (USER_CANCELED), unless a test recorded one: the first flow
     * for it reports it, later ones answer ITEM_ALREADY_OWNED.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return connectionResult();
        }
        // No purchase screen opens and the activity is ignored, whereas Play Billing shows the
        // store's flow to the user.
        Purchase purchase = store(context).get(params.productDetailsParamsList.get(0).productDetails.getProductId());
        BillingResult result;
        List<Purchase> purchases = null;
        if (purchase == null) {
            result = new BillingResult(BillingResponseCode.USER_CANCELED, "The user left the purchase flow.");
        } else if (!purchase.reported) {
            purchase.reported = true;
            result = new BillingResult(BillingResponseCode.OK, "");
            purchases = new ArrayList<>(Collections.singletonList(purchase));
        } else {
            result = new BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED, "The item is already owned.");
        }
        List<Purchase> updated = purchases;
        mainHandler.post(() -> listener.onPurchasesUpdated(result, updated));
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        BillingResult result = connectionResult();
        if (ready) {
            result = new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "No purchase has this token.");
            for (Purchase purchase : store(context).values()) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                    purchase.acknowledged = true;
                    result = new BillingResult(BillingResponseCode.OK, "");
                }
            }
        }
        BillingResult answer = result;
        mainHandler.post(() -> responseListener.onAcknowledgePurchaseResponse(answer));
    }

    private BillingResult connectionResult() {
        return ready ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "The billing service is not connected yet.");
    }
}
