/*
 * A stateless object shared by all dialogs. It dismisses whichever dialog calls it, whatever the
 * button was.
 */
package app.rotation.dialog

import android.content.DialogInterface

/**
 * The usage-access dialog's cancel button: only closes the dialog.
 */
object CancelUsageClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
