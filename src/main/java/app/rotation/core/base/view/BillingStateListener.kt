/*
 * Both callbacks are empty. The setup result is ignored, and a disconnection starts no
 * reconnection from this class.
 */
package app.rotation.core.base.view

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/**
 * The main menu's billing connection needs no handling: purchases are queried and bought through
 * the client once it is connected.
 */
class BillingStateListener : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
    }

    override fun onBillingServiceDisconnected() {
    }
}
