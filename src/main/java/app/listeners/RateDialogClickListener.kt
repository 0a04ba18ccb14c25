/*
 * On click, plays the activity's push animation on the tapped view and shows a custom dialog whose
 * texts are set in code as a purchase confirmation. The Purchase button goes to
 * ConfirmDialogClickListener, given both the activity and the dialog. The Cancel button goes to
 * ConformDialogDismissClick, given the dialog.
 */
package app.listeners

import android.app.Dialog
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.talverel.rotationmanager.bc.R
import com.talverel.rotationmanager.bc.view.StartActivity

class RateDialogClickListener(private val activity: StartActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        view.startAnimation(activity.pushAnimation)
        val dialog = Dialog(activity, R.style.TransparentBackground)
        // The title feature must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_rate)
        val yesBtn = dialog.findViewById<View>(R.id.dialog_conform_btn_yes) as Button
        val noBtn = dialog.findViewById<View>(R.id.dialog_conform_btn_no) as Button
        val txtTitle = dialog.findViewById<View>(R.id.dialog_conform_txt_header) as TextView
        val txtMessage = dialog.findViewById<View>(R.id.dialog_conform_txt_message) as TextView
        // Texts set here replace whatever the dialog_rate layout defines for these views.
        txtTitle.text = "Confirm Your In-App Purchase"
        txtMessage.text = "With purchasing this item all ads from application will be removed."
        yesBtn.text = "Purchase"
        noBtn.text = "Cancel"
        yesBtn.setOnClickListener(ConfirmDialogClickListener(activity, dialog))
        noBtn.setOnClickListener(ConformDialogDismissClick(dialog))
        dialog.show()
    }
}
