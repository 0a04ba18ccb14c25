/*
 * Asks the user to grant the overlay permission. The positive button hands off to
 * OpenOverlaySettingsListener and the negative button to CancelOverlayClickListener. The message
 * is chosen by device class, and cancelling the dialog forwards a back press to the host. show()
 * is the entry point: it puts up at most one instance, and only while the activity and its
 * fragment manager can still take a transaction.
 */
package app.rotation.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.rotation.util.NoticesParser.isActivityDestroyed
import com.talverel.rotationmanager.bc.R

class OverlayPermissionDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity ?: throw IllegalStateException()
        val message: Int
        // The alternate message applies only on API 29 or later, and only when the device reports
        // FEATURE_RAM_LOW; every other device gets the default message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && activity.packageManager.hasSystemFeature(
                PackageManager.FEATURE_RAM_LOW
            )
        ) {
            message = R.string.dialog_message_overlay_permission_go
        } else {
            message = R.string.dialog_message_overlay_permission
        }

        val builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.dialog_title_overlay_permission)
        builder.setMessage(message)
        builder.setPositiveButton(
            R.string.dialog_button_open_settings,
            OpenOverlaySettingsListener(activity)
        )
        builder.setNegativeButton(R.string.cancel, CancelOverlayClickListener)
        return builder.create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCancel(dialog: DialogInterface) {
        // Cancelling by back or by an outside tap passes a back press on to the host activity.
        activity?.onBackPressed()
    }

    companion object {

        const val requestCode = 0

        @JvmStatic
        fun show(activity: FragmentActivity) {
            if (isActivityDestroyed(activity)) {
                return
            }

            val fragmentManager = activity.supportFragmentManager
            // Showing after state is saved would throw when the transaction commits, so the call
            // is dropped instead.
            if (fragmentManager.isStateSaved) {
                return
            }

            // The fixed tag acts as a guard: if an instance is already added under it, a second
            // call does nothing.
            val fragment = fragmentManager.findFragmentByTag("OverlayPermissionDialog")
            if (fragment != null) {
                return
            }
            OverlayPermissionDialog().show(fragmentManager, "OverlayPermissionDialog")
        }
    }
}
