/*
 * Given a list position and a package name, opens an OrientationDialog with both passed as
 * fragment arguments, unless the activity is already destroyed.
 */
package app.listeners

import android.os.Bundle
import app.rotation.dialog.OrientationDialog
import app.rotation.util.NoticesParser
import com.talverel.rotationmanager.bc.view.EachAppActivity

class OrientationDialogLauncher(private val activity: EachAppActivity) : (Int, String) -> Unit {
    override fun invoke(position: Int, packageName: String) {
        if (!NoticesParser.isActivityDestroyed(activity)) {
            val fm = activity.supportFragmentManager
            // Skipping when state is saved avoids the IllegalStateException that show throws after
            // onSaveInstanceState. The tag lookup keeps a repeated call from opening a duplicate
            // dialog.
            if (!fm.isStateSaved && fm.findFragmentByTag("EachAppOrientationDialog") == null) {
                val newFragment = OrientationDialog()
                val bundle = Bundle()
                bundle.putInt("KEY_POSITION", position)
                bundle.putString("KEY_PACKAGE", packageName)
                newFragment.arguments = bundle
                newFragment.show(fm, "EachAppOrientationDialog")
            }
        }
    }
}
