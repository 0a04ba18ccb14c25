/*
 * Reacts to a newly foregrounded package by resolving its orientation. When orientation control is
 * enabled and that value differs from the current one, it applies the value, refreshes the
 * foreground notification and notifies EventRouter observers.
 */
package rotation.service

import app.notification.ForegroundNotification
import com.talverel.rotationmanager.bc.service.MainService
import rotation.event.EventRouter
import rotation.prefs.RotationSettings
import rotation.core.OrientationDefaults
import rotation.core.PerAppRotationStore

class ForegroundPackageHandler(private val service: MainService) : (String) -> Unit {
    override fun invoke(packageName: String) {
        val orientation =
            PerAppRotationStore.orientationFor(packageName).let {
                when (it) {
                    // -3 falls back to the default orientation setting
                    -3 -> RotationSettings.settings.getDefaultOrientation()
                    else -> it
                }
            }

        val enabled = OrientationDefaults.isEnabled()

        // only act if a change is detected!
        if (enabled) {
            // Comparing first avoids re-posting the notification and notifying observers when the
            // same orientation is already set.
            val changed = OrientationDefaults.getOrientation() != orientation

            if (changed) {
                OrientationDefaults.setOrientation(orientation)
                ForegroundNotification.startForegroundNotification(service)

                // Let observers know that the orientation changed.
                EventRouter.notifyUpdate()
            }
        }
    }

    /**
     * Alias for invoking the handler directly.
     */
    fun onPackageChanged(packageName: String) = invoke(packageName)
}
