package app.listeners

import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.talverel.rotationmanager.bc.view.HelpActivity

class InterstitialFullScreenCallback(private val activity: HelpActivity) :
    FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.e("TAG", "The ad was dismissed.")
        // The activity closes only on dismissal; a failed show leaves it open.
        activity.closeWithAnimation()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Called when fullscreen content failed to show.
        Log.e("TAG", "The ad failed to show.")
    }

    override fun onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        activity.interstitialAdHolder = null
        Log.e("TAG", "The ad was shown.")
    }
}
