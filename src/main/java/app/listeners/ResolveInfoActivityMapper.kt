/*
 * Stateless singleton function that returns the ActivityInfo held by a ResolveInfo.
 */
package app.listeners

import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo

object ResolveInfoActivityMapper : (ResolveInfo) -> ActivityInfo {
    override fun invoke(resolveInfo: ResolveInfo): ActivityInfo {
        return resolveInfo.activityInfo
    }
}
