/*
 * A thin wrapper over the colour picker library's builder. showAlpha decides whether the picker
 * offers an alpha slider, and show attaches the dialog to the given activity.
 */
package app.rotation.util

import androidx.fragment.app.FragmentActivity
import com.jaredrummler.android.colorpicker.ColorPickerDialog

/**
 * Opens the colour picker seeded with [color]; the chosen colour returns to the activity's
 * ColorPickerDialogListener under [requestId].
 */
object OptionSelector {

    @JvmStatic
    fun select(activity: FragmentActivity, requestId: Int, color: Int, showAlpha: Boolean) {
        ColorPickerDialog.newBuilder().setDialogId(requestId).setColor(color).setShowAlphaSlider(showAlpha).show(activity)
    }
}
