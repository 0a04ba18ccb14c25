/*
 * Click handler for the main screen's info image. It plays MainActivity's push animation on the
 * tapped view and opens InfoActivity at the same time; the animation does not delay the start.
 */
package com.rotation.control.core.view

import android.content.Intent
import android.view.View
import com.talverel.rotationmanager.bc.InfoActivity
import com.talverel.rotationmanager.bc.view.MainActivity

/** Opens the info screen. */
class InfoImageClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        view.startAnimation(activity.pushAnimation)
        activity.startActivity(Intent(activity, InfoActivity::class.java))
    }
}
