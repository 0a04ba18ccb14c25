/*
 * A check that reschedules itself on mainHandler. Each run shows or hides the caution text, then
 * posts itself again after 5000 ms. Leaving the resumed state or turning the warning off ends the
 * loop, because those paths return before posting again.
 */
package com.rotation.control.core.view

import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.talverel.rotationmanager.bc.R
import com.talverel.rotationmanager.bc.view.MainActivity

/**
 * While the screen is resumed, shows the caution when auto-rotate is off (and the warning is
 * wanted), checking again every 5 s.
 */
class ViewUpdateRunnable(private val activity: MainActivity) : Runnable {
    override fun run() {
        if (activity.lifecycle.currentState != Lifecycle.State.RESUMED) {
            return
        }
        val caution = activity.findViewById<TextView>(R.id.caution)!!
        if (!activity.settings.isAutoRotateWarning()) {
            caution.visibility = View.GONE
            return
        }
        // Setting not readable: treat auto-rotate as enabled
        val rotationLocked = try {
            // ACCELEROMETER_ROTATION is 1 when auto-rotate is on and 0 when it is locked. So 0
            // makes rotationLocked true and shows the caution.
            Settings.System.getInt(activity.contentResolver, Settings.System.ACCELEROMETER_ROTATION) == 0
        } catch (e: Exception) {
            false
        }
        caution.visibility = if (rotationLocked) View.VISIBLE else View.GONE
        activity.mainHandler.postDelayed(this, 5000L)
    }
}
