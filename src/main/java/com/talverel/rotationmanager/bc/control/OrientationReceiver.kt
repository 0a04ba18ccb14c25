/*
 * Handles one broadcast action: it stores the orientation carried in the intent as the saved
 * setting, then starts MainService, which reads that setting back and applies it. Any exception is
 * logged, not thrown.
 */
package com.talverel.rotationmanager.bc.control

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.talverel.rotationmanager.bc.service.MainService
import rotation.prefs.RotationSettings

class OrientationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        try {
            when (intent.action) {
                "com.talverel.rotationmanager.bc.ACTION_ORIENTATION" -> {
                    val orientation =
                            intent.getIntExtra("EXTRA_ORIENTATION", -1)
                    RotationSettings.settings.setOrientation(orientation)
                    MainService.start(context)
                }
            }
        } catch (e: Exception) {
            Log.e("OrientationReceiver", "Orientation not applied", e)
        }
    }
}
