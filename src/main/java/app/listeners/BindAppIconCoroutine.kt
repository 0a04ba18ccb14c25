/*
 * Loads an app row's icon, falling back to a default drawable shared through the adapter, and
 * stores it on the item. It then switches to the main dispatcher and shows the icon only if the
 * row view still belongs to the same position.
 */
package app.listeners

import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import com.talverel.rotationmanager.bc.R
import com.talverel.rotationmanager.bc.view.EachAppActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun bindAppIcon(
    item: EachAppActivity.AppInfo,
    adapter: EachAppActivity.AppListAdapter,
    view: View,
    position: Int
) {
    // The default drawable is loaded once and cached in adapter.defaultIcon through also, so later
    // fallbacks reuse it.
    val icon = item.activityInfo.loadIcon(adapter.context.packageManager)
        ?: adapter.defaultIcon ?: AppCompatResources.getDrawable(adapter.context, R.drawable.ic_launcher_default)!!
            .also { adapter.defaultIcon = it }

    item.icon = icon

    // Views may only be touched on the main thread.
    withContext(Dispatchers.Main) {
        // The row may have been recycled for another position in the meantime
        if (view.tag == position) {
            val icon = view.findViewById<ImageView>(R.id.app_icon)
            icon.setImageDrawable(item.icon)
        }
    }
}
