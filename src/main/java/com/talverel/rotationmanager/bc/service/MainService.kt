/*
 * The companion methods update the widgets and send a start or stop intent to this service.
 * onStartCommand then either tears everything down or applies the saved orientation and manages an
 * optional ForegroundMonitor. A monitor is built only when per-app rotation is enabled and usage
 * access is granted. It is registered for screen on and off broadcasts, prepared, and fed the last
 * saved foreground package. The monitor field is the only state kept across calls.
 */
package com.talverel.rotationmanager.bc.service

import android.app.AppOpsManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.talverel.rotationmanager.bc.R
import rotation.core.ForegroundMonitor
import rotation.core.OrientationDefaults
import rotation.core.PerAppRotationStore
import rotation.event.EventRouter
import rotation.prefs.RotationSettings
import rotation.prefs.SettingKey
import rotation.service.ForegroundPackageHandler
import app.notification.ForegroundNotification.startForegroundNotification
import app.widget.RotationWidgetProvider

/**
 * Foreground service that applies the saved orientation and, while PerAppRotationStore reports
 * enabled and usage access is granted, keeps a ForegroundMonitor polling.
 */
class MainService : Service() {
    /**
     * Set only after its screen receiver is registered, and set back to null right after each
     * unregister.
     */
    var monitor: ForegroundMonitor? = null

    override fun onBind(intent: Intent): IBinder =
        throw UnsupportedOperationException("Not yet implemented")

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForegroundNotification(this)

        val canDrawOverlays = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            true
        else
            Settings.canDrawOverlays(this)

        // A null intent, as delivered when the system recreates a START_STICKY service, counts as
        // a start, and so does any action other than ACTION_STOP.
        var stop = !canDrawOverlays || (if (intent == null) {
            false
        } else {
            intent.action == "ACTION_STOP"
        })

        if (stop) {
            if (OrientationDefaults.isOverlayShown()) {
                OrientationDefaults.windowManager.removeViewImmediate(OrientationDefaults.view)
            }

            OrientationDefaults.clearState()

            // Removes the notification along with foreground status. The service then stops itself
            // and returns START_NOT_STICKY, so it is not recreated.
            stopForeground(true)
            EventRouter.notifyUpdate()
            monitor?.let {
                it.running = false
                it.context.unregisterReceiver(it.screenReceiver)
            }
            monitor = null
            stopSelf()
            return START_NOT_STICKY
        }

        // The setting is read fresh on every start, so a value stored just before start(), as
        // OrientationReceiver does, is applied here.
        val state = RotationSettings.settings.getOrientation()

        OrientationDefaults.applyOrientation(state)

        startForegroundNotification(this)

        EventRouter.notifyUpdate()

        // An existing monitor is torn down once PerAppRotationStore reports disabled; a new one is
        // created only when it reports enabled and none exists.
        if (monitor != null) {
            if (!PerAppRotationStore.isEnabled()) {
                monitor?.let {
                    it.running = false
                    it.context.unregisterReceiver(it.screenReceiver)
                }
                monitor = null
            }
        } else if (PerAppRotationStore.isEnabled()) {
            // Stays null when no AppOpsManager is available, and null is treated as missing
            // permission.
            var mode: Int? = null
            try {
                val uid = Process.myUid()
                val appOpsManager = ContextCompat.getSystemService(this, AppOpsManager::class.java)
                if (appOpsManager != null) {
                    mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                        appOpsManager.unsafeCheckOpNoThrow(
                                AppOpsManager.OPSTR_GET_USAGE_STATS,
                                uid,
                                "com.talverel.rotationmanager.bc"
                        )
                    else
                        @Suppress("DEPRECATION")
                        appOpsManager.checkOpNoThrow(
                                AppOpsManager.OPSTR_GET_USAGE_STATS,
                                uid,
                                "com.talverel.rotationmanager.bc"
                        )
                }
                if (mode == null) {
                    stop = true
                } else {
                    stop = mode != AppOpsManager.MODE_ALLOWED
                }
            } catch (e: Exception) {
                stop = true
            }
            // Here stop only suppresses the monitor. The service keeps running and returns
            // START_STICKY, and since monitor stays null, the next start repeats the check.
            if (stop) {
                Toast.makeText(
                        /* context = */
                        this,
                        /* resId = */
                        R.string.toast_no_permission_to_usage_access,
                        /* duration = */
                        Toast.LENGTH_LONG
                ).show()
            } else {
                val newMonitor = ForegroundMonitor(this, ForegroundPackageHandler(this))
                // This is the receiver that both teardown paths unregister, so it is registered
                // before the monitor is stored.
                newMonitor.context.registerReceiver(
                        newMonitor.screenReceiver,
                        IntentFilter().apply {
                            addAction(Intent.ACTION_SCREEN_ON)
                            addAction(Intent.ACTION_SCREEN_OFF)
                        }
                )
                newMonitor.prepare()
                // Seeds the handler with the stored foreground package, or an empty string if none
                // is saved, before any poll is posted.
                newMonitor.packageHandler.onPackageChanged(
                        newMonitor.settings.preferences.getString(SettingKey.FOREGROUND_PACKAGE_STRING, "")
                )
                // Polling is only scheduled right away while the screen is on.
                val powerManager = ContextCompat.getSystemService(newMonitor.context, PowerManager::class.java)
                if (powerManager != null && powerManager.isInteractive) {
                    newMonitor.handler.postDelayed(newMonitor.pollRunnable, ForegroundMonitor.POLL_INTERVAL)
                }
                monitor = newMonitor
            }
        }

        // When the system recreates the service, the restart arrives with a null intent and takes
        // the start path.
        return START_STICKY
    }

    companion object {


        @JvmStatic
        fun start(context: Context) {
            RotationWidgetProvider.updateWidgets(context, OrientationDefaults.currentOrientation())
            sendAction(context, "ACTION_START")
        }

        @JvmStatic
        fun stop(context: Context) {
            // The stop intent is sent only while the overlay is shown. Otherwise only the widgets
            // change, and they receive the fixed value -3 rather than the current orientation.
            RotationWidgetProvider.updateWidgets(context, -3)
            if (OrientationDefaults.isOverlayShown())
            sendAction(context, "ACTION_STOP")
        }

        @JvmStatic
        fun refresh(context: Context) {
            // With the overlay shown this is a full start that re-applies the saved orientation.
            // Otherwise the service is not contacted.
            if (OrientationDefaults.isOverlayShown()) {
                start(context)
            } else {
                RotationWidgetProvider.updateWidgets(
                    context,
                    OrientationDefaults.currentOrientation()
                )
            }
        }

        /** The name the settings screens use for refresh. */
        @JvmStatic
        fun update(context: Context) = refresh(context)

        /**
         * From Android 8, startForegroundService obliges the service to enter the foreground soon
         * after it starts. onStartCommand calls startForegroundNotification as its first step.
         */
        fun sendAction(context: Context, action: String) {
            Intent(context, MainService::class.java).apply {
                 this.action = action

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(this)
                } else {
                    context.startService(this)
                }
            }
        }

    }

}
