/*
 * Click handler for one sample option on the main screen. The orientation is written first, so the
 * sample redraw and MainService.update that follow can pick up the new value.
 */
package com.rotation.control.core.view

import android.view.View
import app.listeners.NotificationSample
import com.talverel.rotationmanager.bc.service.MainService
import com.talverel.rotationmanager.bc.view.MainActivity
import rotation.prefs.SettingKey

/** Stores the tapped sample's orientation, redraws the sample and updates the service. */
class NotificationSampleClickListener(
    private val activity: MainActivity,
    private val item: NotificationSample.SampleOption
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.settings.store.putInt(SettingKey.ORIENTATION_INT, item.orientation)
        activity.notificationSample.update()
        MainService.update(activity)
    }
}
