/*
 * Click handler for the main screen's detailed-settings row. It starts DetailedSettingsActivity
 * with an explicit intent and leaves MainActivity underneath.
 */
package com.rotation.control.core.view

import android.content.Intent
import android.view.View
import com.talverel.rotationmanager.bc.view.DetailedSettingsActivity
import com.talverel.rotationmanager.bc.view.MainActivity

/** Opens the detailed settings. */
class DetailedSettingClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.startActivity(Intent(activity, DetailedSettingsActivity::class.java))
    }
}
