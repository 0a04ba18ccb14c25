/*
 * The reviewed flag is written before the store page is opened, so it is set even if no page
 * opens. The store app's market URI is tried first. If no app handles it, the same details page is
 * opened as a web address for this package.
 */
package app.rotation.dialog

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import rotation.prefs.RotationSettings
import rotation.prefs.SettingKey

/**
 * Opens the app's store page for a review and remembers that the user went there, so the prompt
 * is not offered again.
 */
class ReviewClickListener(private val activity: Activity, private val settings: RotationSettings) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        settings.store.putBoolean(SettingKey.REVIEW_REVIEWED_BOOLEAN, true)
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName))
            )
        }
    }
}
