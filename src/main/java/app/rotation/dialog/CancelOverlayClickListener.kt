/*
 * A stateless singleton, so one instance serves every dialog. It ignores which button index was
 * pressed.
 */
package app.rotation.dialog

import android.content.DialogInterface

/**
 * The overlay-permission dialog's cancel button: only closes the dialog.
 */
object CancelOverlayClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
