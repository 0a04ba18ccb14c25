/*
 * Walks the returned details and launches a purchase for every entry whose product id matches. The
 * billing result code is not read.
 */
package app.ui;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.talverel.rotationmanager.bc.InfoActivity;

import java.util.Collections;
import java.util.List;

/**
 * Launches the billing flow for the ad-free product once its details arrive.
 */
public class ProductDetailsListener implements ProductDetailsResponseListener {

    public final InfoActivity activity;

    public ProductDetailsListener(InfoActivity a){
        activity = a;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        // An empty list launches nothing.
        for (ProductDetails productDetails : productDetailsList) {
            if ("ad.free_remove.ads".equals(productDetails.getProductId())) {
                // The flow params wrap exactly this one product in a singleton list.
                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(Collections.singletonList(BillingFlowParams.ProductDetailsParams
                                .newBuilder().setProductDetails(productDetails).build()))
                        .build();
                // The activity is passed so the purchase screen can be shown over it.
                activity.billingClient.launchBillingFlow(activity, flowParams);
            }
        }
    }
}
