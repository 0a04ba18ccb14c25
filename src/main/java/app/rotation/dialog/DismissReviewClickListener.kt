/*
 * Reads the stored cancel count, adds one, writes it back through the settings store, and then
 * dismisses.
 */
package app.rotation.dialog

import android.content.DialogInterface
import rotation.prefs.RotationSettings
import rotation.prefs.SettingKey

/**
 * The review prompt's cancel button: counts the refusal like a cancel, so the prompt waits for
 * its next interval (and stops after the second), then closes the dialog.
 */
object DismissReviewClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val rotationSettings = RotationSettings.settings
        // Example: a stored count of 1 becomes 2. The new value is based on the count read when
        // the click runs.
        rotationSettings.store.putInt(
            SettingKey.COUNT_REVIEW_DIALOG_CANCELED_INT,
            1 + rotationSettings.reviewDialogCanceledCount
        )
        dialog.dismiss()
    }
}
