package com.rotation.control.core.view

import android.app.Dialog
import android.view.View
import com.talverel.rotationmanager.bc.view.MainActivity

/** Yes in the exit dialog: closes it and leaves the screen. */
class ExitConfirmClickListener(private val activity: MainActivity, private val dialog: Dialog) :
    View.OnClickListener {
    /**
     * The dialog is dismissed before the activity finishes, so its window is not left attached to
     * a finishing activity.
     */
    override fun onClick(view: View) {
        dialog.dismiss()
        activity.finish()
    }
}
