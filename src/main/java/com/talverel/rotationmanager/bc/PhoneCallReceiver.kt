/*
 * Turns charger and wired-headset broadcasts into orientation changes for an abstract receiver.
 * Two flags in the default SharedPreferences ("third" for the charger, "second" for the headset)
 * switch each rule on. A separate named preferences file holds the chosen orientation as
 * "Unspecified", "Portrait" or "Landscape", which is mapped to an ActivityInfo constant and
 * written through RotationSettings.settings. Both rules then refresh the notification and
 * MainService, and any exception thrown in either rule is only logged.
 */
package com.talverel.rotationmanager.bc

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.util.Log
import android.widget.Toast
import app.listeners.NotificationSample
import com.talverel.rotationmanager.bc.service.MainService
import androidx.preference.PreferenceManager
import rotation.prefs.RotationSettings
import java.util.concurrent.TimeUnit

/**
 * [BroadcastReceiver] that applies the orientation chosen for the charging and wired headset states
 */
abstract class PhoneCallReceiver : BroadcastReceiver() {

    /**
     * Recreated on every broadcast, so it always wraps the context of the current call.
     */
    lateinit var notificationSample:NotificationSample
    /**
     * TimeUnit gives the value in Long milliseconds, so 21 days is 1,814,400,000 ms, and 42 days
     * (3,628,800,000 ms) would not fit in an Int.
     */
    private val FREQ = TimeUnit.DAYS.toMillis(21)
    private val FREQ2 = TimeUnit.DAYS.toMillis(42)
    private val FREQ3 = TimeUnit.DAYS.toMillis(14)

    // The context of the broadcast being received.
    private var receiverContext: Context? = null


    override fun onReceive(context: Context, intent: Intent?) {
            receiverContext = context
            try {
                notificationSample= NotificationSample(receiverContext!!)
                val defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context)
                // The "charge" and "headset" choices live in this named file, not in the default
                // preferences that hold the on/off flags.
                val prefs = context.getSharedPreferences(
                    "Easy Screen Rotation Manager",
                    Context.MODE_PRIVATE
                )


                // The "third" flag in the default preferences turns the charger rule on. When it
                // is off, the charger leaves the orientation alone.
                val chargerRuleEnabled = defaultPrefs.getBoolean("third", false)
                if (chargerRuleEnabled) {
                    // With the charger rule on, a null intent throws at the !! and goes straight
                    // to the catch, so the headset rule is skipped as well.
                    if (intent!!.action == Intent.ACTION_POWER_CONNECTED) {
                        // An unknown stored string matches none of the three branches and leaves
                        // the orientation unchanged, but the notification and service are still
                        // refreshed.
                        val Orient = prefs.getString("charge", "Unspecified")
                        Toast.makeText(context, Orient, Toast.LENGTH_SHORT).show()
                        val rotationSettings = RotationSettings.settings
                        if (Orient!! == "Unspecified") {
                            rotationSettings.setOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        } else if (Orient == "Portrait") {
                            rotationSettings.setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        } else if (Orient == "Landscape") {
                            rotationSettings.setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                        }
                        notificationSample.refreshNotification()
                        MainService.refresh(receiverContext!!)
                    } else if (intent.action == Intent.ACTION_POWER_DISCONNECTED) {
                        val rotationSettings = RotationSettings.settings
                        rotationSettings.setOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        notificationSample.refreshNotification()
                        MainService.refresh(receiverContext!!)
                        Toast.makeText(context, "power disconnected", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
                // The headset rule runs after the charger rule. With both enabled, a plugged
                // headset overwrites the orientation the charger rule set; unplugging resets it.
                val headsetRuleEnabled = defaultPrefs.getBoolean("second", false)
                if (headsetRuleEnabled) {
                    // The headset state is read from AudioManager when the broadcast arrives, not
                    // from the intent. Any action, including a power change, therefore applies the
                    // headset orientation while a wired headset is on.
                    val audioManager =
                        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    if (audioManager.isWiredHeadsetOn) {
                        val Orient = prefs.getString("headset", "Unspecified")
                        val rotationSettings = RotationSettings.settings
                        if (Orient!! == "Unspecified") {
                            rotationSettings.setOrientation(
                                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                            )
                        } else if (Orient == "Portrait") {
                            rotationSettings.setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        } else if (Orient == "Landscape") {
                            rotationSettings.setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                        }
                        // The headset path calls showNotification, while the charger path calls
                        // refreshNotification.
                        notificationSample.showNotification()
                        MainService.refresh(receiverContext!!)
                    } else if (intent?.action == Intent.ACTION_HEADSET_PLUG) {
                        val rotationSettings = RotationSettings.settings
                        rotationSettings.setOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                        )
                        notificationSample.showNotification()
                        MainService.refresh(receiverContext!!)
                    }
                }
            }catch (e:Exception){
                // Errors are logged with the tag "exception" and are not rethrown, so an
                // orientation already set before the failure stays in place.
                Log.e("exception",""+e)
            }


    }

}
