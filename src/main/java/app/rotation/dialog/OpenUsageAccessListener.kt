/*
 * The intent carries no package URI, so it opens the general usage-access page rather than this
 * app's entry. If no activity handles it, a long toast reports this instead of letting the
 * exception escape.
 */
package app.rotation.dialog

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.widget.Toast
import com.talverel.rotationmanager.bc.R

/**
 * Opens the system usage-access settings, where the user lets this app see the foreground app.
 */
class OpenUsageAccessListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        try {
            activity.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, R.string.toast_could_not_open_setting, Toast.LENGTH_LONG).show()
        }
    }
}
