/*
 * Logs an error when a native ad fails to load; other ad events keep AdListener's defaults.
 */
package app.listeners

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class NativeAdLoadCallback : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.e("Unified Native:", "Failed to load native ad!")
    }
}
