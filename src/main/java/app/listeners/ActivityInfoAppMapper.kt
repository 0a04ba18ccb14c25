/*
 * Turns an ActivityInfo into an EachAppActivity.AppInfo, resolving the display label through the
 * given PackageManager and carrying the activity and its package name along unchanged.
 */
package app.listeners

import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import com.talverel.rotationmanager.bc.view.EachAppActivity

class ActivityInfoAppMapper(private val packageManager: PackageManager) :
    (ActivityInfo) -> EachAppActivity.AppInfo {
    override fun invoke(info: ActivityInfo): EachAppActivity.AppInfo {
        val label = info.loadLabel(packageManager).toString()
        val packageName = info.packageName
        return EachAppActivity.AppInfo(info, label, packageName)
    }
}
