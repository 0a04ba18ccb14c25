package app.listeners

import android.util.Log
import com.talverel.rotationmanager.bc.view.HelpActivity

class InterstitialFullScreenCallback(private val activity: HelpActivity) :
    f.e.b.b.a.l_2() {
    override fun a() {
        // Called when fullscreen content is dismissed.
        Log.e("TAG", "The ad was dismissed.")
        // The activity closes only on dismissal; a failed show leaves it open.
        activity.closeWithAnimation()
    }

    override fun b(adError: f.e.b.b.a.a) {
        // Called when fullscreen content failed to show.
        Log.e("TAG", "The ad failed to show.")
    }

    override fun c() {
        // Called when fullscreen content is shown.
        activity.interstitialAdHolder = null
        Log.e("TAG", "The ad was shown.")
    }
}
