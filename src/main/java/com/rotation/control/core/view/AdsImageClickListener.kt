/*
 * Handles the main screen's remove-ads image. A tap plays the push animation and shows a
 * confirmation dialog built on the rating dialog's layout with purchase texts. Purchase asks
 * MainActivity's billingClient for the details of the single in-app product. It then launches the
 * billing flow for the matching entry. Cancel is closed through ConformDialogDismissClick.
 */
package com.rotation.control.core.view

import android.app.Dialog
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import app.listeners.ConformDialogDismissClick
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.QueryProductDetailsParams
import com.talverel.rotationmanager.bc.R
import com.talverel.rotationmanager.bc.view.MainActivity

/**
 * Asks to confirm the ad-free purchase; Purchase looks up the product and starts its billing
 * flow, whose result reaches MainActivity.onPurchasesUpdated.
 */
class AdsImageClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        view.startAnimation(activity.pushAnimation)
        val dialog = Dialog(activity, R.style.TransparentBackground)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_rate)
        // The !! asserts that these ids exist in dialog_rate. A missing view throws here at once,
        // not later on a click.
        val yesBtn = dialog.findViewById<Button>(R.id.dialog_conform_btn_yes)!!
        val noBtn = dialog.findViewById<Button>(R.id.dialog_conform_btn_no)!!
        dialog.findViewById<TextView>(R.id.dialog_conform_txt_header)!!.text = "Confirm Your In-App Purchase"
        dialog.findViewById<TextView>(R.id.dialog_conform_txt_message)!!.text =
            "With purchasing this item all ads from application will be removed."
        yesBtn.text = "Purchase"
        noBtn.text = "Cancel"
        yesBtn.setOnClickListener {
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId("ad.free_remove.ads")
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
            val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
            // The query runs asynchronously, and the lambda looks only at the returned list. If
            // the list is empty, no billing flow starts and the user sees nothing more.
            activity.billingClient!!.queryProductDetailsAsync(params) { _, productDetailsList ->
                for (productDetails in productDetailsList) {
                    // Only the one product was requested, so at most one matching entry launches a
                    // flow.
                    if (productDetails.productId == "ad.free_remove.ads") {
                        val detailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .build()
                        // billingClient is read again when the details arrive, not captured at the
                        // time of the click.
                        activity.billingClient!!.launchBillingFlow(activity,
                            BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(detailsParams)).build())
                    }
                }
            }
            // This runs right after the query is sent, so the dialog closes before any product
            // details return.
            dialog.dismiss()
        }
        noBtn.setOnClickListener(ConformDialogDismissClick(dialog))
        dialog.show()
    }
}
