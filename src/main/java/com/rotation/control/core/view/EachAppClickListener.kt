/*
 * Click handler for the main screen's per-app row. It starts EachAppActivity with an explicit
 * intent, and MainActivity stays underneath.
 */
package com.rotation.control.core.view

import android.content.Intent
import android.view.View
import com.talverel.rotationmanager.bc.view.EachAppActivity
import com.talverel.rotationmanager.bc.view.MainActivity

/** Opens the per-app orientations. */
class EachAppClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.startActivity(Intent(activity, EachAppActivity::class.java))
    }
}
