package rotation.prefs

import android.content.pm.ActivityInfo

/**
 * Holds the global color scheme and the list of selectable orientations.
 */
object ColorStore {
    /**
     * Must be assigned before colorScheme is read, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var colorScheme: ColorScheme

    /**
     * List order sets the selectable sequence, starting with unspecified.
     */
    val orientations = listOf(
        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED,
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
        ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT,
        ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
    )

    class ColorScheme(
        val foreground: Int,
        val background: Int,
        val selectedForeground: Int,
        val selectedBackground: Int,
        val base: Int
    )
}
