/*
 * which is the position of the tapped item and is used directly as an index into
 * IconShape.values(). The dialog's items must therefore list the shapes in enum order.
 */
package app.rotation.dialog

import android.content.DialogInterface
import androidx.core.os.bundleOf
import rotation.prefs.IconShape

/**
 * Hands the picked shape to whoever registered for the request key the dialog was given.
 */
class IconShapeSelectListener(private val dialog: IconShapeDialog) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        // Throws if the dialog was created without a request key argument.
        val requestKey = dialog.requireArguments().getString("KEY_REQUEST_KEY")!!
        dialog.parentFragmentManager.setFragmentResult(requestKey, bundleOf("RESULT_SHAPE" to IconShape.values()[which]))
    }
}
