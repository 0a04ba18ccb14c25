/*
 * Acts as the on/off toggle for rotation control, keyed on OrientationDefaults.isRunning. On API
 * 23 and above, starting needs the overlay permission. Without it, the permission dialog is shown
 * and nothing starts on this tap.
 */
package com.rotation.control.core.view

import android.os.Build
import android.provider.Settings
import android.view.View
import app.rotation.dialog.OverlayPermissionDialog
import com.talverel.rotationmanager.bc.service.MainService
import com.talverel.rotationmanager.bc.view.MainActivity
import rotation.core.OrientationDefaults
import rotation.prefs.SettingKey

/**
 * Starts rotation control, or asks for the overlay permission first; stops it when it runs, and
 * then also turns auto-start off.
 */
class StatusClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!OrientationDefaults.isRunning()) {
            // Overlay permission is granted implicitly below API 23
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity)) {
                MainService.start(activity)
            } else {
                OverlayPermissionDialog.show(activity)
            }
            return
        }
        // Auto-start is cleared only if it was on, and the switch is then redrawn to match the
        // stored value.
        MainService.stop(activity)
        if (activity.settings.isAutoStart()) {
            activity.settings.store.putBoolean(SettingKey.RESIDENT_BOOLEAN, false)
            activity.updateAutoStartSwitch()
        }
    }
}
