/*
 * Builds the settings intent with a package: URI for this package, so the page opens on this app's
 * own entry.
 */
package app.rotation.dialog

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import com.talverel.rotationmanager.bc.R

/**
 * Opens the system page where this app may be allowed to display over other apps; the main menu
 * checks the permission again when it resumes. Low-RAM devices may have no such page.
 */
class OpenOverlaySettingsListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // If no activity handles the intent, the exception is caught and a long toast reports that
        // the setting could not be opened. The listener does nothing else in that case.
        try {
            activity.startActivity(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
            )
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, R.string.toast_could_not_open_setting, Toast.LENGTH_LONG).show()
        }
    }
}
