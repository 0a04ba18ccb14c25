package app.listeners

import android.util.Log
import f.e.b.b.a.m_2

class NativeAdLoadCallback : f.e.b.b.a.c_2() {
    /**
     * Only the failure is logged; no retry or view change happens here.
     */
    override fun b(loadAdError: m_2) {
        Log.e("Unified Native:", "Failed to load native ad!")
    }
}
