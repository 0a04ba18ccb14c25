/*
 * Casts the hosting activity to ResetLayoutListener. If the activity does not implement it, the
 * click throws a ClassCastException.
 */
package app.rotation.dialog

import android.content.DialogInterface

/**
 * Confirms the reset to the activity that opened the dialog.
 */
class ResetLayoutClickListener(private val dialog: ResetLayoutDialog) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        (dialog.requireActivity() as ResetLayoutDialog.ResetLayoutListener).onResetLayoutConfirmed()
    }
}
