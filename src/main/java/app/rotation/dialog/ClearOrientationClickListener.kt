/*
 * Passes the fixed value -3 to the adapter's onClickListener, the same callback that catalogue
 * rows call with an entry's value.
 */
package app.rotation.dialog

import android.view.View

/**
 * The clear row of the orientation dialog: -3 removes the app's own orientation.
 */
class ClearOrientationClickListener(private val adapter: OrientationDialog.OrientationAdapter) :
    View.OnClickListener {
    override fun onClick(view: View) {
        adapter.onClickListener(-3)
    }
}
