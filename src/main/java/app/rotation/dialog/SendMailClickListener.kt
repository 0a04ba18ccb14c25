/*
 * The reported flag is written before any mail app is looked for, so it stays set even when none
 * exists. The intent is a mailto URI with the app name as its subject. If no handler is found, the
 * exception is caught and nothing else happens.
 */
package app.rotation.dialog

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.talverel.rotationmanager.bc.R
import rotation.prefs.RotationSettings
import rotation.prefs.SettingKey

/**
 * Opens a feedback mail to the developer and remembers that the user reported, so the prompt is
 * not offered again.
 */
class SendMailClickListener(private val activity: Activity, private val settings: RotationSettings) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        settings.store.putBoolean(SettingKey.REVIEW_REPORTED_BOOLEAN, true)
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@mail.example"))
            .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }
}
