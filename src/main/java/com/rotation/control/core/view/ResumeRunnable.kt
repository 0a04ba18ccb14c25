/*
 * Decides on resume whether the banner loads. loadAds runs only when all three checks pass, and
 * any failure hides the ad layout instead. For example, a user who is offline and not ad-free
 * still has the layout hidden.
 */
package com.rotation.control.core.view

import app.ui.ActivityHolder
import com.prefs.store.core.PreferenceStore
import com.talverel.rotationmanager.bc.view.MainActivity

/** The banner loads only when ads are not removed, the device is online and the app came from a store. */
class ResumeRunnable(private val activity: MainActivity) : Runnable {
    override fun run() {
        val store = PreferenceStore.getInstance()
        if (!store.getBoolean("REMOVE_ADS", false) && ActivityHolder.isOnline(activity)
            && store.getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
            activity.loadAds()
        } else {
            activity.hideAdLayout()
        }
    }
}
