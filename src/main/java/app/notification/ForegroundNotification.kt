/*
 * Puts the calling service in the foreground with an ongoing notification. Its expanded view is
 * the orientation picker from RemoteViewsBuilder, with the default orientation highlighted. On
 * Android O and later it first creates the low-importance CONTROL channel and drops the older
 * CHANNEL_ID one, so the notification posted on CONTROL has a channel to show in.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.os.Build
import androidx.core.app.NotificationCompat
import app.orientation.OrientationCatalog
import rotation.core.OrientationDefaults
import app.widget.RemoteViewsBuilder
import com.talverel.rotationmanager.bc.R
import rotation.prefs.RotationSettings

object ForegroundNotification {
  private const val NOTIFICATION_ID = 10

  fun startForegroundNotification(service: Service) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val name = service.getString(R.string.notification_channel_name)
      val channel = NotificationChannel("CONTROL", name, NotificationManager.IMPORTANCE_LOW).apply {
        enableLights(false)
        enableVibration(false)
      }

      val manager = service.getSystemService(NotificationManager::class.java)

      if (manager != null) {
        // Replace the "CHANNEL_ID" channel with the "CONTROL" channel
        if (manager.getNotificationChannel("CHANNEL_ID") != null) {
          manager.deleteNotificationChannel("CHANNEL_ID")
        }
        manager.createNotificationChannel(channel)
      }
    }

    // This one id drives both the highlighted slot in the custom view and the small icon below.
    val initialSelectedId = OrientationDefaults.defaultOrientationId

    // Priority only takes effect before Android O; from O on, the channel's low importance governs
    // instead.
    val notificationPriority = if (RotationSettings.isLowPriority()) {
      NotificationCompat.PRIORITY_LOW
    } else {
      NotificationCompat.PRIORITY_HIGH
    }

    val drawableId = when (RotationSettings.usesBlankIcon()) {
      true -> {
        R.drawable.ic_blank
      }
      false -> {
        // Falls back to the blank icon when the default id is not in the catalog.
        OrientationCatalog.orientations.firstOrNull { it.id == initialSelectedId }?.iconRes ?: R.drawable.ic_blank
      }
    }

    val remoteViews = RemoteViewsBuilder.buildRemoteViews(service, initialSelectedId, isNotification = true)

    val notificationBuilder = NotificationCompat.Builder(service, "CONTROL").apply {
      setDefaults(0)
      setContentTitle(service.getText(R.string.app_name))
      priority = notificationPriority
      setCustomBigContentView(remoteViews)
      setSmallIcon(drawableId)
      setOngoing(true)
    }

    service.startForeground(NOTIFICATION_ID, notificationBuilder.build())
  }
}
