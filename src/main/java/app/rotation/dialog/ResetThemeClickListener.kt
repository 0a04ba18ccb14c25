/*
 * Casts the hosting activity to ResetThemeListener. If the activity does not implement it, the
 * click throws a ClassCastException.
 */
package app.rotation.dialog

import android.content.DialogInterface

/**
 * Confirms the reset to the activity that opened the dialog.
 */
class ResetThemeClickListener(private val dialog: ResetThemeDialog) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        (dialog.requireActivity() as ResetThemeDialog.ResetThemeListener).onResetThemeConfirmed()
    }
}
