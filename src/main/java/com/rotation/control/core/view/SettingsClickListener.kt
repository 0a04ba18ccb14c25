/*
 * Click handler for the main screen's settings row. It starts SettingActivity with an explicit
 * intent, and MainActivity stays underneath.
 */
package com.rotation.control.core.view

import android.content.Intent
import android.view.View
import com.talverel.rotationmanager.bc.view.SettingActivity
import com.talverel.rotationmanager.bc.view.MainActivity

/** Opens the settings hub. */
class SettingsClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.startActivity(Intent(activity, SettingActivity::class.java))
    }
}
