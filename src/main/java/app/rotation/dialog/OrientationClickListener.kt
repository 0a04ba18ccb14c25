/*
 * Each row gets its own listener bound to one catalogue entry. A click passes that entry's id,
 * read through value, to the same adapter callback the clear row uses.
 */
package app.rotation.dialog

import android.view.View
import app.orientation.OrientationCatalog

/**
 * A catalogue row of the orientation dialog: hands the entry's orientation value to the adapter.
 */
class OrientationClickListener(
    private val adapter: OrientationDialog.OrientationAdapter,
    private val entry: OrientationCatalog.OrientationEntity
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.onClickListener(entry.value)
    }
}
