/*
 * Builds a fixed list of eight entries once, when the object is first used. Each entry pairs an
 * ActivityInfo orientation constant with icon, title and description resources. Other code finds
 * an entry by comparing its id. entries and all return that same list.
 */
package app.orientation

import android.content.pm.ActivityInfo
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.talverel.rotationmanager.bc.R
import rotation.core.OrientationDefaults

/**
 * Every orientation the app can force. An entry's id is the ActivityInfo.SCREEN_ORIENTATION_*
 * value that the overlay applies and the settings store.
 */
object OrientationCatalog {
    /**
     * The ids here are all different, so a firstOrNull lookup by id finds at most one entry. A
     * value such as -3 finds none.
     */
    val orientations = listOf(
        OrientationEntity(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, R.drawable.ic_orientation_unspecified, R.string.orientation_unspecified, R.string.orientation_unspecified_description),
        OrientationEntity(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, R.drawable.ic_orientation_portrait, R.string.orientation_portrait, R.string.orientation_portrait_description),
        OrientationEntity(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, R.drawable.ic_orientation_landscape, R.string.orientation_landscape, R.string.orientation_landscape_description),
        OrientationEntity(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT, R.drawable.ic_orientation_reverse_portrait, R.string.orientation_reverse_portrait, R.string.orientation_reverse_portrait_description),
        OrientationEntity(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, R.drawable.ic_orientation_reverse_landscape, R.string.orientation_reverse_landscape, R.string.orientation_reverse_landscape_description),
        OrientationEntity(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, R.drawable.ic_orientation_sensor_portrait, R.string.orientation_sensor_portrait, R.string.orientation_sensor_portrait_description),
        OrientationEntity(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, R.drawable.ic_orientation_sensor_landscape, R.string.orientation_sensor_landscape, R.string.orientation_sensor_landscape_description),
        OrientationEntity(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR, R.drawable.ic_orientation_full_sensor, R.string.orientation_full_sensor, R.string.orientation_full_sensor_description)
    )
    /**
     * Both aliases return the same list instance, not a copy.
     */
    val entries: List<OrientationEntity> get() = orientations
    val all: List<OrientationEntity> get() = orientations

    data class OrientationEntity(
        val id: Int,
        @DrawableRes val iconRes: Int,
        @StringRes val titleRes: Int,
        @StringRes val description: Int
    ) {
        /**
         * value only forwards to id.
         */
        val value: Int get() = id
        /**
         * name returns the title's string resource id, an Int and not text; label is the property
         * that resolves the text.
         */
        @get:StringRes val name: Int get() = titleRes
        /** The title as text, for views that take a CharSequence. */
        val label: CharSequence get() = OrientationDefaults.appContext.getText(titleRes)
    }
}
