/*
 * Invites the user to review the app, showing an inflated layout_review view under the app icon
 * and name. The positive and neutral buttons hand off to ReviewClickListener and
 * SendMailClickListener, each given the activity and the shared RotationSettings instance. The
 * negative button uses DismissReviewClickListener. Each cancel adds one to a stored count of
 * cancelled review prompts.
 */
package app.rotation.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.talverel.rotationmanager.bc.R
import rotation.prefs.RotationSettings
import rotation.prefs.SettingKey

class ReviewDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity ?: throw IllegalStateException()
        val parent = activity.window.decorView as ViewGroup
        // Inflating against the decor view with attachToRoot false lets the root's layout params
        // resolve without adding the view there; the dialog then takes the view through setView.
        val view = activity.layoutInflater.inflate(R.layout.layout_review, parent, false)
        val rotationSettings = RotationSettings.settings

        val builder2 = AlertDialog.Builder(activity)
        builder2.setIcon(R.drawable.ic_launcher)
        builder2.setTitle(R.string.app_name)
        builder2.setView(view)
        builder2.setPositiveButton(
            R.string.dialog_button_review, ReviewClickListener(activity, rotationSettings)
        )
        builder2.setNeutralButton(
            R.string.dialog_button_send_mail, SendMailClickListener(activity, rotationSettings)
        )
        builder2.setNegativeButton(R.string.cancel, DismissReviewClickListener)
        return builder2.create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCancel(dialog: DialogInterface) {
        val rotationSettings = RotationSettings.settings
        // Reads the current count and writes count + 1, so 2 becomes 3. This runs on cancel (back
        // or an outside tap), not when a button is pressed.
        rotationSettings.store.putInt(
            SettingKey.COUNT_REVIEW_DIALOG_CANCELED_INT,
            1 + rotationSettings.reviewDialogCanceledCount
        )
    }

    companion object {
        const val requestCode = 0
    }
}
