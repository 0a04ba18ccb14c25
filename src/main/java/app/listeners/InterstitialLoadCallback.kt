package app.listeners

import com.talverel.rotationmanager.bc.view.HelpActivity
import f.e.b.b.a.c0.a
import f.e.b.b.a.m_2

class InterstitialLoadCallback(private val activity: HelpActivity) :
    f.e.b.b.a.c0.b() {
    /**
     * The holder ends up holding the last successfully loaded ad, or null after a failure.
     */
    override fun a(loadAdError: m_2) {
        activity.interstitialAdHolder = null;
    }

    override fun b(interstitialAd: a) {
        activity.interstitialAdHolder = interstitialAd
    }
}
