/*
 * Confirmation dialog for resetting the layout. OK hands the choice to a ResetLayoutClickListener
 * built around this fragment, and Cancel has no listener, so it only dismisses.
 * ResetLayoutListener declares the callback a host implements to receive the confirmation.
 */
package app.rotation.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.talverel.rotationmanager.bc.R

class ResetLayoutDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.dialog_title_reset_layout)
        builder.setMessage(R.string.dialog_message_reset_layout)
        builder.setPositiveButton(R.string.ok, ResetLayoutClickListener(this))
        builder.setNegativeButton(R.string.cancel, null)
        return builder.create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface ResetLayoutListener {
        fun onResetLayoutConfirmed()
    }

    companion object {

        const val requestCode = 0
    }
}
