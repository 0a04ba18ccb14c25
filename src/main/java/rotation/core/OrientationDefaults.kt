/*
 * Holds the overlay window and whether it is on screen, so the service shows it once and
 * afterwards only updates it. applyOrientation adds the view on its first call and updates the
 * layout after that, while clearState resets the flags without touching any window. appContext,
 * view, windowManager and layoutParams are lateinit, so every call here needs them filled first.
 */
package rotation.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import app.widget.RotationWidgetProvider
import rotation.prefs.RotationSettings
import rotation.prefs.SettingKey

/**
 * The 0x0 overlay window whose screenOrientation forces the orientation, and the orientation it
 * holds. The Application fills the window fields once; the service shows, updates and removes it.
 */
object OrientationDefaults {
    lateinit var appContext: Context
    lateinit var view: View
    lateinit var windowManager: WindowManager
    lateinit var layoutParams: WindowManager.LayoutParams

    /** The screen coming back on re-applies the held orientation to the shown overlay. */
    val screenReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_SCREEN_ON && isOverlayShown()) windowManager.updateViewLayout(view, layoutParams)
        }
    }

    private var shown = false
    /**
     * -3 marks "no orientation held"; clearState puts it back.
     */
    private var current = -3

    fun isOverlayShown(): Boolean = shown
    /**
     * All these aliases read the same shown flag, whatever their names say.
     */
    fun isServiceRunning(): Boolean = shown
    fun isRunning(): Boolean = shown
    fun isServiceEnabled(): Boolean = shown
    fun isEnabled(): Boolean = shown
    val hasDefault: Boolean get() = shown

    /** The orientation the overlay holds; -3 while it is not shown. */
    fun currentOrientation(): Int = current
    fun getOrientation(): Int = current
    val defaultOrientationId: Int get() = current

    /**
     * Puts the overlay on screen with the orientation, or updates it. A change of a shown
     * overlay's orientation is counted for the review prompt; the widgets follow.
     */
    fun applyOrientation(orientation: Int) {
        // The orientation is set before addView or updateViewLayout, so the window receives it in
        // that same call.
        layoutParams.screenOrientation = orientation
        if (!shown) {
            windowManager.addView(view, layoutParams)
            shown = true
        } else {
            // Only real changes of a shown overlay are counted. If it holds 1, applying 0 raises
            // the count by one, applying 0 again adds nothing, and the first show is never
            // counted.
            if (current != orientation) {
                val store = RotationSettings.settings.store
                store.putInt(SettingKey.COUNT_ORIENTATION_CHANGED_INT, store.getInt(SettingKey.COUNT_ORIENTATION_CHANGED_INT, 0) + 1)
            }
            windowManager.updateViewLayout(view, layoutParams)
        }
        current = orientation
        // The widgets are refreshed on every call, even when the orientation did not change.
        RotationWidgetProvider.updateWidgets(appContext, orientation)
    }

    fun setOrientation(orientation: Int) = applyOrientation(orientation)

    /** Forgets the shown state after the overlay was removed; the window fields stay for a later start. */
    fun clearState() {
        // The view must already be removed from windowManager. Otherwise the next applyOrientation
        // sees shown as false and adds the view a second time.
        shown = false
        current = -3
    }
}
