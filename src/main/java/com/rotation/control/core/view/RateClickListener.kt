/*
 * Shows a new RatingDialogFragment through the activity's support fragment manager under the tag
 * rating. The fragment manager can find it again by that tag.
 */
package com.rotation.control.core.view

import android.view.View
import app.rotation.util.RatingDialogFragment
import com.talverel.rotationmanager.bc.view.MainActivity

/** Rate in the exit dialog: opens the rating dialog (five stars go to the store listing). */
class RateClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        RatingDialogFragment().show(activity.supportFragmentManager, "rating")
    }
}
