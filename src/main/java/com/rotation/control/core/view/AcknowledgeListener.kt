/*
 * Callback for acknowledging a purchase. On an OK response it sets REMOVE_ADS and hides
 * MainActivity's ad layout. Any other response code leaves both the flag and the ads as they were,
 * so the ads stay.
 */
package com.rotation.control.core.view

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.prefs.store.core.PreferenceStore
import com.talverel.rotationmanager.bc.view.MainActivity

/** An acknowledged ad-free purchase removes the ads. */
class AcknowledgeListener(private val activity: MainActivity) : AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            PreferenceStore.getInstance().putBoolean("REMOVE_ADS", true)
            activity.hideAdLayout()
        }
    }
}
