/*
 * Binds to a Custom Tabs service when the observed lifecycle starts and unbinds when it stops,
 * keeping connection state in CustomTabsState. Browser packages are those handling a browsable
 * http VIEW intent, cached in CustomTabsCache. Candidates are the browsers that also offer the
 * Custom Tabs service. A single candidate is used directly. With several, the default browser is
 * tried first, then CustomTabsState.preferredPackages.
 */
package com.talverel.rotationmanager.bc.tabs

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.browser.customtabs.CustomTabsClient
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import rotation.tabs.CustomTabsCache
import rotation.tabs.CustomTabsState

class CustomTabsBinder : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        if (!CustomTabsState.bound) {
            val context = CustomTabsState.context

            // Computed once and cached. On Android 6 and later, MATCH_ALL lists every handler, not
            // only the default ones.
            var browserPackages = CustomTabsCache.browserPackages ?: run {
                val flags =
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) 0 else PackageManager.MATCH_ALL
                val activityIntent = Intent(
                    /* action = */
                    Intent.ACTION_VIEW,
                    /* uri = */
                    Uri.parse("http://www.example.com/")
                ).apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                }
                context.packageManager.queryIntentActivities(activityIntent, flags)
                    .mapNotNull { it.activityInfo?.packageName }.toSet()
                    .also { CustomTabsCache.browserPackages = it }
            }


            val customTabsPackages = context.packageManager.queryIntentServices(
                /* intent = */
                Intent(/* action= */"android.support.customtabs.action.CustomTabsService"),
                /* flags = */
                0
            ).mapNotNull { it.serviceInfo?.packageName }


            var mutualPackages = mutableListOf<String>()
            // Keeps the order of customTabsPackages. For example, services A, B, C with browsers
            // {B, C} give [B, C].
            for (name in customTabsPackages) if (browserPackages.contains(name)) mutualPackages.add(
                name
            )


            // With two or more candidates, the cached default wins. Failing that, the system
            // default for an http link is resolved, kept only if it is a known browser, and
            // cached.
            val preferredPackage: String? = when (mutualPackages.size) {
                0 -> null
                1 -> mutualPackages[0]
                else -> CustomTabsCache.defaultPackage.let { preferredPackage ->
                    if (preferredPackage != null) preferredPackage
                    else {
                        val activityIntent = Intent(
                            /* action = */
                            Intent.ACTION_VIEW,
                            /* uri = */
                            Uri.parse("http://www.example.com/")
                        )
                        activityIntent.addCategory(Intent.CATEGORY_BROWSABLE)

                        // A resolved package outside the browser set is discarded, so nothing is
                        // cached for it.
                        context.packageManager.resolveActivity(
                            /* intent = */
                            activityIntent,
                            /* flags = */
                            0
                        )?.activityInfo?.packageName?.takeIf { preferredPackage ->
                            CustomTabsCache.browserPackages.let { cachedBrowserPackages ->
                                cachedBrowserPackages ?: run {
                                    // Repeats the browser query from the top in case the cache is
                                    // still empty at this point.
                                    val value: Set<String> = context.packageManager
                                        .queryIntentActivities(
                                            /* intent = */
                                            Intent(
                                                /* action = */
                                                Intent.ACTION_VIEW,
                                                /* uri = */
                                                Uri.parse("http://www.example.com/")
                                            ).apply {
                                                addCategory(Intent.CATEGORY_BROWSABLE)
                                            },
                                            /* flags = */
                                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) 0 else PackageManager.MATCH_ALL
                                        )
                                        .mapNotNull { info -> info.activityInfo?.packageName }
                                        .toSet()


                                    value.also { CustomTabsCache.browserPackages = it }
                                }
                            }.contains(preferredPackage)
                        }?.also { preferredPackage ->
                            CustomTabsCache.defaultPackage = preferredPackage
                        }
                    }
                }.let { preferredPackage ->
                    if (mutualPackages.contains(preferredPackage)) preferredPackage
                    else {
                        // Reached when the default is null or not a candidate, for example default
                        // C with candidates [A, B]. The result is the first preferredPackages
                        // entry that is a candidate, or null if there is none.
                        CustomTabsState.preferredPackages.firstOrNull { mutualPackages.contains(it) }
                    }
                }
            }


            // Stored even when null, in which case no service is bound.
            CustomTabsState.packageName = preferredPackage
            if (preferredPackage != null) {
                // If binding fails, bound stays false and the next onStart repeats the whole
                // selection.
                CustomTabsState.bound = CustomTabsClient.bindCustomTabsService(
                    CustomTabsState.context,
                    preferredPackage,
                    CustomTabsState
                )
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // A connection that was never bound is not passed to unbindService. The session is dropped
        // along with the binding.
        if (CustomTabsState.bound) {
            CustomTabsState.context.unbindService(CustomTabsState)
            CustomTabsState.bound = false
            CustomTabsState.session = null
        }
    }

}
