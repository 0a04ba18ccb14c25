/*
 * Receives product details from the billing library and launches the purchase flow on the start
 * screen for each product whose ID matches the fixed ad-removal ID. Every other product in the
 * list is ignored. The billing result argument is never read; only the returned list decides what
 * happens, and an empty list launches nothing.
 */
package app.listeners;

import com.talverel.rotationmanager.bc.view.StartActivity;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StartPurchaseResponseListener implements ProductDetailsResponseListener {
  public final StartActivity activity;
  
  @Override
  public final void onProductDetailsResponse(BillingResult billingResult, List productDetailsList) {
    StartActivity activity = this.activity;
    // The list arrives raw-typed and is cast to product details; every matching entry in it
    // launches a flow.
    for (ProductDetails productDetails : (List<ProductDetails>) productDetailsList) {
      String productId = productDetails.getProductId();
      // Launch the purchase flow for the ad-free product
      if ("ad.free_remove.ads".equals(productId)) {
        BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
        paramsBuilder.setProductDetails(productDetails);
        // The flow expects a list of product parameters; here it holds one entry, which is copied
        // into an ArrayList before being set on the builder.
        List<BillingFlowParams.ProductDetailsParams> paramsList = Collections.singletonList(paramsBuilder.build());
        BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
        flowBuilder.setProductDetailsParamsList(new ArrayList<>(paramsList));
        BillingFlowParams flowParams = flowBuilder.build();
        BillingClient billingClient = activity.billingClient;
        // The flow is launched with the start activity so the purchase screen opens over it, using
        // the billing client that the start activity holds.
        billingClient.launchBillingFlow(activity, flowParams);
      }
    }
  }
  
  public StartPurchaseResponseListener(StartActivity activity) {
    super();
    this.activity = activity;
  }
}
