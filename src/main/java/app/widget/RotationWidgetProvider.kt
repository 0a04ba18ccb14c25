/*
 * Refreshes every placed instance of this widget with views from RemoteViewsBuilder. onUpdate runs
 * when the system asks and highlights the default orientation. updateWidgets lets other code push
 * a given selected orientation to all instances.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import androidx.core.content.getSystemService
import rotation.core.OrientationDefaults

class RotationWidgetProvider : AppWidgetProvider() {
  override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
    // Without a default, -3 is passed as the selected id, which leaves no slot highlighted unless
    // -3 is among the selected ids.
    val selectedOrientationId = when (OrientationDefaults.hasDefault) {
      true -> OrientationDefaults.defaultOrientationId
      false -> -3
    }

    appWidgetIds.forEach { widgetId ->
      appWidgetManager.updateAppWidget(
        widgetId, RemoteViewsBuilder.buildRemoteViews(context, selectedOrientationId, isNotification = false)
      )
    }
  }

  companion object {
    fun updateWidgets(context: Context, selectedOrientationId: Int) {
      // Throws if the AppWidgetManager service is unavailable.
      val appWidgetManager = context.getSystemService<AppWidgetManager>()!!
      val componentName = ComponentName(context, RotationWidgetProvider::class.java)
      val widgetIds = appWidgetManager.getAppWidgetIds(componentName)

      if (widgetIds != null) {
        widgetIds.forEach { widgetId ->
          appWidgetManager.updateAppWidget(
            widgetId, RemoteViewsBuilder.buildRemoteViews(context, selectedOrientationId, isNotification = false)
          )
        }
      }
    }
  }
}
