/*
 * Explains that usage access is needed. OK goes to an OpenUsageAccessListener given the host
 * activity, and Cancel goes to CancelUsageClickListener. Cancelling the dialog itself, by back or
 * an outside tap, finishes the host activity instead of leaving it open.
 */
package app.rotation.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.talverel.rotationmanager.bc.R

class UsageAccessDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity ?: throw IllegalStateException()
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.dialog_title_usage_access)
        builder.setMessage(R.string.dialog_message_usage_access)
        builder.setPositiveButton(R.string.ok, OpenUsageAccessListener(activity))
        builder.setNegativeButton(R.string.cancel, CancelUsageClickListener)
        return builder.create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCancel(dialog: DialogInterface) {
        // When the fragment is detached, activity is null and nothing is finished.
        activity?.finish()
    }

    companion object {
        const val requestCode = 0
    }
}
