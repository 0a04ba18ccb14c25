/*
 * Keeps HelpActivity.interstitialAdHolder in step with the interstitial load result: a loaded ad
 * is stored on success, and the holder is cleared on failure so no stale ad remains.
 */
package app.listeners

import com.talverel.rotationmanager.bc.view.HelpActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadCallback(private val activity: HelpActivity) :
    InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        activity.interstitialAdHolder = null;
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        activity.interstitialAdHolder = interstitialAd
    }
}
