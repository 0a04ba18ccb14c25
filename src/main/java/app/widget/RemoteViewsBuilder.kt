/*
 * Builds the RemoteViews for either the notification or the home screen widget from
 * RotationSettings. Each selected orientation fills one slot with its icon, its title and a
 * broadcast to OrientationReceiver. Every slot is then styled as selected or unselected, plain or
 * shape-backed, and slots past the selection are hidden. A settings button that opens
 * StartActivity gets a colour chosen for contrast.
 */
package app.widget

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import app.rotation.util.NoticesParser.relativeLuminance
import app.orientation.OrientationCatalog
import com.talverel.rotationmanager.bc.R
import com.talverel.rotationmanager.bc.control.OrientationReceiver
import com.talverel.rotationmanager.bc.view.StartActivity
import rotation.prefs.IconShape
import rotation.prefs.RotationSettings

object RemoteViewsBuilder {
  fun buildRemoteViews(context: Context, selectedOrientationId: Int, isNotification: Boolean): RemoteViews {
    val unselectedForegroundColor = RotationSettings.unselectedForegroundColor()
    val selectedForegroundColor = RotationSettings.selectedForegroundColor()

    val layoutId = when (isNotification) {
      true -> R.layout.notification
      false -> R.layout.widget
    }

    val remoteViews = RemoteViews(context.packageName, layoutId)

    // Shapes mode and plain mode keep separate background colours; the one chosen here also
    // decides the settings icon colour below.
    val backgroundColor = when (RotationSettings.usesShapes()) {
      true -> RotationSettings.shapesBackgroundColor()
      false -> RotationSettings.plainBackgroundColor()
    }

    remoteViews.setInt(R.id.notification, "setBackgroundColor", backgroundColor)

    val selectedIds = RotationSettings.selectedOrientations()

    // Selected ids map by position to OrientationIds slots, so more than five selected ids would
    // index past that list and throw. An id missing from the catalog leaves that slot's icon,
    // title and click action as the layout defines them.
    selectedIds.forEachIndexed { index, orientationId ->
      val orientationIdHolder = OrientationIds.orientationIds[index]

      val orientation = OrientationCatalog.orientations.firstOrNull {
        it.id == orientationId
      }

      if (orientation != null) {
        remoteViews.setImageViewResource(orientationIdHolder.iconViewId, orientation.iconRes)
        remoteViews.setTextViewText(
          orientationIdHolder.titleViewId, context.getText(orientation.titleRes)
        )

        val actionIntent = Intent("com.talverel.rotationmanager.bc.ACTION_ORIENTATION")
        actionIntent.putExtra("EXTRA_ORIENTATION", orientationId)
        actionIntent.setClass(context, OrientationReceiver::class.java)
        // The request code is the orientation id, so each slot gets its own PendingIntent; intents
        // that differ only in extras would otherwise match one shared PendingIntent. Android 12
        // and later require an explicit mutability flag, which is why the code splits on version.
        val actionPendingIntent = when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
          true -> PendingIntent.getBroadcast(
            context, orientationId, actionIntent, PendingIntent.FLAG_MUTABLE
          )
          false -> PendingIntent.getBroadcast(
            context, orientationId, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT
          )
        }
        remoteViews.setOnClickPendingIntent(orientationIdHolder.viewId, actionPendingIntent)
      }
    }

    // indexOf gives -1 when the current id is not among the selected ones, and then no slot is
    // highlighted. For example, with selected ids [4, 7, 2] and current id 7, slot 2 is
    // highlighted and slots 4 and 5 are hidden.
    val selectedIndex = selectedIds.indexOf(selectedOrientationId)

    OrientationIds.orientationIds.forEachIndexed { index, orientationIdHolder ->
      val iconShape = IconShape.values().firstOrNull { it.name == RotationSettings.shapeName() } ?: IconShape.CIRCLE
      remoteViews.setImageViewResource(orientationIdHolder.shapeId, iconShape.iconRes)

      if (index == selectedIndex) {
        // In shapes mode the highlight is the tinted shape behind the icon, so the button
        // background stays transparent. In plain mode the button background itself carries the
        // highlight and the shape is removed.
        if (RotationSettings.usesShapes()) {
          remoteViews.setInt(orientationIdHolder.viewId, "setBackgroundColor", Color.TRANSPARENT)
          remoteViews.setViewVisibility(orientationIdHolder.shapeId, View.VISIBLE)
          remoteViews.setInt(
            orientationIdHolder.shapeId, "setColorFilter", RotationSettings
              .selectedBackgroundColor()
          )
        } else {
          remoteViews.setInt(orientationIdHolder.viewId, "setBackgroundColor", RotationSettings.selectedBackgroundColor())
          remoteViews.setViewVisibility(orientationIdHolder.shapeId, View.GONE)
        }
        remoteViews.setInt(orientationIdHolder.iconViewId, "setColorFilter", selectedForegroundColor)
        remoteViews.setTextColor(orientationIdHolder.titleViewId, selectedForegroundColor)
      } else {
        // Unselected slots in shapes mode still show the shape, tinted with the plain background
        // colour.
        if (RotationSettings.usesShapes()) {
          remoteViews.setViewVisibility(orientationIdHolder.shapeId, View.VISIBLE)
          remoteViews.setInt(
            orientationIdHolder.shapeId, "setColorFilter", RotationSettings
              .plainBackgroundColor()
          )
        } else {
          remoteViews.setViewVisibility(orientationIdHolder.shapeId, View.GONE)
        }
        remoteViews.setInt(orientationIdHolder.viewId, "setBackgroundColor", Color.TRANSPARENT)
        remoteViews.setInt(orientationIdHolder.iconViewId, "setColorFilter", unselectedForegroundColor)
        remoteViews.setTextColor(orientationIdHolder.titleViewId, unselectedForegroundColor)
      }

      if (RotationSettings.usesShapes().not()) {
        remoteViews.setViewVisibility(orientationIdHolder.titleViewId, View.VISIBLE)
      } else {
        remoteViews.setViewVisibility(orientationIdHolder.titleViewId, View.GONE)
      }

      if (index < selectedIds.size) {
        remoteViews.setViewVisibility(orientationIdHolder.viewId, View.VISIBLE)
      } else {
        remoteViews.setViewVisibility(orientationIdHolder.viewId, View.GONE)
      }
    }

    // White settings icon if it reaches a 3:1 contrast ratio against the background, else black
    val backgroundLuminance = relativeLuminance(backgroundColor)
    val whiteLuminance = relativeLuminance(Color.WHITE)
    // Dividing the lighter luminance by the darker keeps the ratio at 1 or more. If white scores
    // 1.0, a background at 0.3 gives 1.05 / 0.35 = 3.0, which just passes.
    val contrastRatio = if (backgroundLuminance > whiteLuminance) {
      (backgroundLuminance + 0.05f) / (whiteLuminance + 0.05f)
    } else {
      (whiteLuminance + 0.05f) / (backgroundLuminance + 0.05f)
    }
    val whitePasses = contrastRatio >= 3f

    // The contrast test only applies in shapes mode; plain mode uses the unselected foreground
    // colour, like the other icons.
    val settingsColor = when (RotationSettings.usesShapes()) {
      true -> when (whitePasses) {
        true -> Color.WHITE
        false -> Color.BLACK
      }
      false -> RotationSettings.unselectedForegroundColor()
    }

    remoteViews.setInt(R.id.remote_views_button_settings, "setBackgroundColor", Color.TRANSPARENT)
    remoteViews.setInt(
      R.id.remote_views_icon_settings, "setColorFilter", settingsColor
    )

    val activityIntent = Intent(context, StartActivity::class.java)
    activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // The single settings action uses the fixed request code 100, with the same mutability split
    // as the orientation intents.
    val activityPendingIntent = when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      true -> PendingIntent.getActivity(
        context,
        100,
        activityIntent,
        PendingIntent.FLAG_MUTABLE
      )
      false -> PendingIntent.getActivity(
        context,
        100,
        activityIntent,
        PendingIntent.FLAG_UPDATE_CURRENT
      )
    }

    remoteViews.setOnClickPendingIntent(
      R.id.remote_views_button_settings,
      activityPendingIntent
    )

    return remoteViews
  }
}
