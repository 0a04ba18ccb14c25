/*
 * Each constant pairs its drawable with its label. The setting stores the constant's name, so
 * renaming a constant leaves earlier stored names matching nothing, while adding one leaves them
 * intact.
 */
package rotation.prefs

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.talverel.rotationmanager.bc.R

/**
 * Shape drawn behind each orientation icon while the icon background is on; stored by name in
 * ICON_SHAPE_STRING.
 */
enum class IconShape(@DrawableRes val iconRes: Int, @StringRes val labelRes: Int) {
    CIRCLE(R.drawable.ic_shape_circle, R.string.icon_shape_circle),
    SQUARE(R.drawable.ic_shape_square, R.string.icon_shape_square),
    ROUNDED(R.drawable.ic_shape_rounded, R.string.icon_shape_rounded),
    DIAMOND(R.drawable.ic_shape_diamond, R.string.icon_shape_diamond)
}
