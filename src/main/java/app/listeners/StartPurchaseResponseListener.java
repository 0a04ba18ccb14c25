package app.listeners;

import com.talverel.rotationmanager.bc.view.StartActivity;
import f.c.a.a.BillingClient;
import f.c.a.a.BillingFlowParams;
import f.c.a.a.BillingResult;
import f.c.a.a.ProductDetails;
import f.c.a.a.ProductDetailsResponseListener;
import f.e.b.b.i.a.w93;

import java.util.ArrayList;
import java.util.List;

/**
 * Launches the billing flow only for a returned product whose id matches the ad-free product.
 * Other products are ignored, and an empty list launches nothing.
 */
public final class StartPurchaseResponseListener implements ProductDetailsResponseListener {
  public final StartActivity activity;
  
  @Override
  public final void onProductDetailsResponse(BillingResult billingResult, List productDetailsList) {
    StartActivity activity = this.activity;
    for (ProductDetails productDetails : (List<ProductDetails>) productDetailsList) {
      String productId = productDetails.c;
      // Launch the purchase flow for the ad-free product
      if ("ad.free_remove.ads".equals(productId)) {
        BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = new BillingFlowParams.ProductDetailsParams.Builder();
        paramsBuilder.setProductDetails(productDetails);
        // Both checks run on the builder fields before the params object is built; their messages
        // name product details and an offer token as required.
        w93.i0(paramsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.");
        w93.i0(paramsBuilder.b, "offerToken is required for constructing ProductDetailsParams.");
        e.c0.a.a.a.a.a.a.c_2 paramsList = e.c0.a.a.a.a.a.a.c_2.n(new BillingFlowParams.ProductDetailsParams(paramsBuilder));
        BillingFlowParams.Builder flowBuilder = new BillingFlowParams.Builder();
        // The single-entry params list is copied into a new ArrayList for the flow builder.
        flowBuilder.a = new ArrayList<>(paramsList);
        BillingFlowParams flowParams = flowBuilder.build();
        BillingClient billingClient = activity.billingClient;
        billingClient.launchBillingFlow(activity, flowParams);
      }
    }
  }
  
  public StartPurchaseResponseListener(StartActivity activity) {
    super();
    this.activity = activity;
  }
}
