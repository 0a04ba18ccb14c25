/*
 * Builds a checkable row by inflating view_check_item into this layout. Its setters change the
 * checkbox, icon and name text, and each reaches its child view through findCachedView, so the
 * layout must contain those three ids.
 */
package app.checkitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.talverel.rotationmanager.bc.R

class CheckItemView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
  /**
   * Child views keyed by id. Each is filled on its first lookup and reused after that.
   */
  private val cachedViews = mutableMapOf<Int, View>()

  var orientation: Int = 0

  init {
    LayoutInflater.from(context).inflate(R.layout.view_check_item, this)
  }

  fun setChecked(checked: Boolean) {
    findCachedView<CheckBox>(R.id.checkbox).isChecked = checked
  }

  fun setIcon(@DrawableRes iconRes: Int) {
    findCachedView<ImageView>(R.id.icon).setImageResource(iconRes)
  }

  fun setText(@StringRes textRes: Int) {
    findCachedView<TextView>(R.id.name).setText(textRes)
  }

  /**
   * A missing id throws at the !! on its first lookup. The cast is unchecked, so a wrong T fails
   * only where the caller uses the result.
   */
  fun <T : View> findCachedView(@IdRes id: Int): T {
    return (cachedViews.getOrPut(id) {
      findViewById<View>(id)!!
    }) as T
  }
}
