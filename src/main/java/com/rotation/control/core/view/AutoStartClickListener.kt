/*
 * The auto-start value is read twice. The write stores its negation, and the later isAutoStart
 * check sees the new value. So only a change from off to on can start MainService, and turning
 * auto-start off leaves a running service alone.
 */
package com.rotation.control.core.view

import android.view.View
import com.talverel.rotationmanager.bc.service.MainService
import com.talverel.rotationmanager.bc.view.MainActivity
import rotation.core.OrientationDefaults
import rotation.prefs.SettingKey

/** Flips auto-start; turning it on also starts rotation control when it is not running. */
class AutoStartClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val settings = activity.settings
        settings.store.putBoolean(SettingKey.RESIDENT_BOOLEAN, !settings.isAutoStart())
        activity.updateAutoStartSwitch()
        if (settings.isAutoStart() && !OrientationDefaults.isRunning()) {
            MainService.start(activity)
        }
    }
}
