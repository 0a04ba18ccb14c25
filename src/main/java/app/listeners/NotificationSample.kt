/*
 * Reads the rotation settings and repaints each slot of the strip: its icon, title, colours, shape
 * and visibility. Construction finds one view for each entry in OrientationIds and draws once.
 * Every later update redraws from the settings as they stand at that moment. A slot's index in
 * items matches the same index in OrientationIds and in the selected orientations.
 */
package app.listeners

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.orientation.OrientationCatalog
import app.widget.OrientationIds
import com.talverel.rotationmanager.bc.R
import rotation.prefs.IconShape
import rotation.prefs.RotationSettings

/**
 * In-app copy of the notification's orientation strip, drawn on the views of an included
 * layout_remote_views with the same settings as RemoteViewsBuilder. The slot of the stored
 * orientation is highlighted. Given a context that is no activity, it has no views to draw.
 */
class NotificationSample(context: Context) {
    /**
     * The as? cast gives null for a context that is not an activity. In that case items is empty
     * and update returns at once, so the class does nothing.
     */
    private val activity = context as? Activity

    /** One option per slot; its orientation follows the selected orientations on each update. */
    val items: List<SampleOption> = if (activity == null) emptyList() else
        OrientationIds.orientationIds.map { SampleOption(-3, activity.findViewById<View>(it.viewId)!!) }

    /**
     * Runs after items is initialised, because Kotlin runs property initialisers and init blocks
     * in declaration order. The first draw therefore happens during construction.
     */
    init {
        update()
    }

    fun update() {
        val activity = activity ?: return
        // Inside the app the strip needs no button that opens the app.
        activity.findViewById<View>(R.id.remote_views_button_settings)!!.visibility = View.GONE
        // shapes sets the style of the whole strip. With shapes, titles are hidden and each slot
        // shows a tinted shape. Without shapes, titles are shown and the selected slot's own
        // background is coloured.
        val shapes = RotationSettings.usesShapes()
        activity.findViewById<View>(R.id.notification)!!.setBackgroundColor(
            if (shapes) RotationSettings.shapesBackgroundColor() else RotationSettings.plainBackgroundColor()
        )
        // Slots are matched to the selected orientations by index. There are as many slots as
        // OrientationIds lists, which can be more than the number selected.
        val selectedIds = RotationSettings.selectedOrientations()
        val current = RotationSettings.settings.getOrientation()
        // An unknown or missing stored shape name falls back to CIRCLE.
        val iconShape = IconShape.values().firstOrNull { it.name == RotationSettings.shapeName() } ?: IconShape.CIRCLE
        items.forEachIndexed { index, item ->
            val ids = OrientationIds.orientationIds[index]
            val icon = activity.findViewById<ImageView>(ids.iconViewId)!!
            val title = activity.findViewById<TextView>(ids.titleViewId)!!
            val shape = activity.findViewById<ImageView>(ids.shapeId)!!
            // A slot beyond the selection gets -3, which matches no catalogue id. Its icon and
            // title then keep what they showed before, and the final step of the loop hides the
            // slot.
            item.orientation = selectedIds.getOrNull(index) ?: -3
            OrientationCatalog.orientations.firstOrNull { it.id == item.orientation }?.let {
                icon.setImageResource(it.iconRes)
                title.setText(it.titleRes)
            }
            // Example: if the stored orientation is portrait and slot 1 holds portrait, only slot
            // 1 gets the selected colours. If the stored orientation is in no slot, no slot is
            // highlighted.
            val selected = item.orientation == current
            val foreground = if (selected) RotationSettings.selectedForegroundColor() else RotationSettings.unselectedForegroundColor()
            val background = if (selected) RotationSettings.selectedBackgroundColor() else RotationSettings.plainBackgroundColor()
            icon.setColorFilter(foreground)
            title.setTextColor(foreground)
            title.visibility = if (shapes) View.GONE else View.VISIBLE
            shape.setImageResource(iconShape.iconRes)
            shape.setColorFilter(background)
            shape.visibility = if (shapes) View.VISIBLE else View.GONE
            // In shape mode the tinted shape carries the highlight, so the slot itself stays
            // transparent.
            item.view.setBackgroundColor(if (selected && !shapes) background else Color.TRANSPARENT)
            // Example: with three selected orientations and five slots, slots 0 to 2 are shown and
            // slots 3 and 4 are hidden.
            item.view.visibility = if (index < selectedIds.size) View.VISIBLE else View.GONE
        }
    }

    /**
     * All three of these only call update, which redraws every slot from the current settings.
     */
    fun refresh() = update()
    fun refreshNotification() = update()
    fun showNotification() = update()

    /**
     * orientation is rewritten on every update. layout returns the same view object as view.
     */
    class SampleOption(@JvmField var orientation: Int, val view: View) {
        val layout: View get() = view
    }
}
