/*
 * The service registers a receiver in onCreate for power connect, power disconnect and headset
 * plug. onStartCommand moves the service to the foreground with a fixed notification, and
 * onDestroy unregisters the same receiver. So the receiver lives exactly as long as this service
 * instance.
 */
package com.talverel.rotationmanager.bc

import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import androidx.core.app.NotificationCompat

/**
 * Foreground service that PhoneOrientationActivity starts. While it runs, the charger and headset
 * rules of PhoneCallReceiver follow those broadcasts, which reach only receivers registered at run
 * time.
 */
class MyForeGroundService : Service() {
    /**
     * A single instance is kept in a field, so onDestroy unregisters the very object that onCreate
     * registered. Unregistering a receiver that was never registered throws.
     */
    private val receiver = object : PhoneCallReceiver() {}

    override fun onCreate() {
        super.onCreate()
        registerReceiver(receiver, IntentFilter().apply {
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
            addAction(Intent.ACTION_HEADSET_PLUG)
        })
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Every startForegroundService needs a startForeground, on the channel the activity made.
        startForeground(
            11, NotificationCompat.Builder(this, "test_channel_01")
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(getString(R.string.setting_phone_orientation_title))
                .setContentText(getString(R.string.phone_orientation_service_text))
                .build()
        )
        // START_STICKY asks the system to recreate the service after it is killed. It then calls
        // onStartCommand again with a null intent.
        return START_STICKY
    }

    override fun onDestroy() {
        unregisterReceiver(receiver)
        super.onDestroy()
    }

    /**
     * Binding is not offered; the service is only ever started.
     */
    override fun onBind(intent: Intent): IBinder? = null
}
