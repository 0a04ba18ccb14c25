/*
 * Returns true only for activities whose package differs from the hosting activity's package, so
 * this app's own entries are dropped.
 */
package app.listeners

import android.content.pm.ActivityInfo
import com.talverel.rotationmanager.bc.view.EachAppActivity

class OtherPackageFilter(private val activity: EachAppActivity) : (ActivityInfo) -> Boolean {
    override fun invoke(info: ActivityInfo): Boolean {
        return info.packageName != activity.packageName
    }
}
