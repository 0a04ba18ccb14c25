/*
 * Watches which app is in front and passes each change on once. Each poll reads the recent usage
 * events, keeps the newest move to the foreground and compares it with the package stored in the
 * settings. A package is therefore reported only when it differs from the last one stored, even
 * after the monitor is recreated. The poll reschedules itself on the main looper every second, and
 * screenReceiver cancels it or restarts it.
 */
package rotation.core

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import rotation.prefs.RotationSettings
import rotation.prefs.SettingKey
import rotation.service.ForegroundPackageHandler

/**
 * Polls UsageStatsManager for the app in the foreground while running and the screen is on. A
 * new foreground package is stored in FOREGROUND_PACKAGE_STRING and handed to the handler.
 */
class ForegroundMonitor(val context: Context, val packageHandler: ForegroundPackageHandler) {
    var running = false
    val settings: RotationSettings = RotationSettings.settings
    val handler = Handler(Looper.getMainLooper())

    val pollRunnable: Runnable = object : Runnable {
        override fun run() {
            // Once running is false, this return skips the reschedule below, so the chain stops.
            if (!running) return
            val now = System.currentTimeMillis()
            // The query window reaches ten poll intervals back, 10 000 ms, so a switch is still
            // found when a poll runs late.
            val events = ContextCompat.getSystemService(context, UsageStatsManager::class.java)
                ?.queryEvents(now - POLL_INTERVAL * 10, now)
            var foreground: String? = null
            val event = UsageEvents.Event()
            while (events != null && events.getNextEvent(event)) {
                // Events come oldest first, so the last match left in foreground is the most
                // recent switch.
                if (event.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND) foreground = event.packageName
            }
            if (foreground != null && foreground != settings.store.getString(SettingKey.FOREGROUND_PACKAGE_STRING, "")) {
                settings.store.putString(SettingKey.FOREGROUND_PACKAGE_STRING, foreground)
                packageHandler(foreground)
            }
            handler.postDelayed(this, POLL_INTERVAL)
        }
    }

    /** Polling pauses while the screen is off and resumes when it comes back on. */
    val screenReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            handler.removeCallbacks(pollRunnable)
            // Every broadcast first removes the pending poll, so a screen-on never leaves two
            // chains running.
            if (intent.action == Intent.ACTION_SCREEN_ON) handler.postDelayed(pollRunnable, POLL_INTERVAL)
        }
    }

    /**
     * Only raises the flag; polling begins once pollRunnable is posted, which screenReceiver does
     * on screen-on.
     */
    fun prepare() {
        running = true
    }

    companion object {
        const val POLL_INTERVAL: Long = 1000L
    }
}
