/*
 * The snack bar action. completeUpdate installs the downloaded update and restarts the app.
 */
package com.rotation.control.core.view

import android.view.View
import com.talverel.rotationmanager.bc.view.MainActivity

/** Installs the downloaded update. */
class UpdateSnackBarClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.appUpdateManager.completeUpdate()
    }
}
