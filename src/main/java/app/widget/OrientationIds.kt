/*
 * Lists the view ids of the five orientation slots in display order. RemoteViewsBuilder pairs the
 * n-th selected orientation with the n-th entry here, so this list caps how many orientations can
 * be shown.
 */
package app.widget

import androidx.annotation.IdRes
import com.talverel.rotationmanager.bc.R

object OrientationIds {
  val orientationIds = listOf(
    OrientationId(
      viewId = R.id.remote_views_button1,
      iconViewId = R.id.remote_views_icon1,
      titleViewId = R.id.remote_views_title1,
      shapeId = R.id.remote_views_shape1
    ),
    OrientationId(
      viewId = R.id.remote_views_button2,
      iconViewId = R.id.remote_views_icon2,
      titleViewId = R.id.remote_views_title2,
      shapeId = R.id.remote_views_shape2
    ),
    OrientationId(
      viewId = R.id.remote_views_button3,
      iconViewId = R.id.remote_views_icon3,
      titleViewId = R.id.remote_views_title3,
      shapeId = R.id.remote_views_shape3
    ),
    OrientationId(
      viewId = R.id.remote_views_button4,
      iconViewId = R.id.remote_views_icon4,
      titleViewId = R.id.remote_views_title4,
      shapeId = R.id.remote_views_shape4
    ),
    OrientationId(
      viewId = R.id.remote_views_button5,
      iconViewId = R.id.remote_views_icon5,
      titleViewId = R.id.remote_views_title5,
      shapeId = R.id.remote_views_shape5
    )
  )

  /**
   * One slot's ids: the clickable button, which also carries the plain-mode highlight, its icon
   * and title, and the shape image drawn behind the icon in shapes mode.
   */
  data class OrientationId(
    @IdRes val viewId: Int,
    @IdRes val iconViewId: Int,
    @IdRes val titleViewId: Int,
    @IdRes val shapeId: Int
  )
}
