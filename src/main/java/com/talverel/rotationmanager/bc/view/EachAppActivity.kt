/*
 * Lists the launcher activities of other installed apps so the user can pick an orientation for
 * each one, and checks that usage access is granted. onCreate queries and sorts the apps on a
 * background coroutine, then on the main thread refreshes the stored orientations and installs
 * AppListAdapter. Each row takes its icon lazily and reads its orientation from
 * PerAppRotationStore. When a choice comes back through onItemSelected, that row is redrawn and
 * the service is restarted. On every resume, the switch is synced with the settings, the banner is
 * reloaded or hidden, and the usage-access check runs again.
 */
package com.talverel.rotationmanager.bc.view

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.ui.ActivityHolder
import app.ui.AppConstants
import app.orientation.OrientationCatalog
import rotation.core.OrientationDefaults
import rotation.core.PerAppRotationStore
import rotation.prefs.RotationSettings
import app.rotation.util.NoticesParser
import app.listeners.ActivityInfoAppMapper
import app.listeners.AppLabelComparator
import app.listeners.EachAppInfoClick
import app.listeners.EachAppPackageCheckClick
import app.listeners.OrientationDialogLauncher
import app.listeners.OtherPackageFilter
import app.listeners.ResolveInfoActivityMapper
import app.rotation.dialog.OrientationDialog
import app.rotation.dialog.UsageAccessDialog
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.talverel.rotationmanager.bc.R
import com.talverel.rotationmanager.bc.service.MainService
import com.talverel.rotationmanager.bc.view.view.SwitchMenuView
import com.prefs.store.core.PreferenceStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EachAppActivity : AppCompatActivity(), OrientationDialog.OnOrientationSelectedListener {
    /**
     * Resolved on first use, which in the shown code is onPostResume or onResume, so creating the
     * activity does not touch the settings.
     */
    private val settingsLazy = lazy { RotationSettings.settings }
    val settings: RotationSettings
        get() = settingsLazy.value

    /**
     * The apps query runs on this scope, and so does its main-thread continuation. Cancelling it
     * in onDestroy drops both, so a destroyed activity never receives an adapter.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Assigned only when the background query finishes. Anything that reads it, such as
     * onItemSelected, must run after the list has been shown.
     */
    private lateinit var adapter: AppListAdapter

    /**
     * Redraws only the row whose orientation changed. The service is restarted only when it is
     * enabled, so the new choice takes effect without switching the service on.
     */
    override fun onItemSelected(position: Int) {
        adapter.notifyItemRangeChanged(position, 1)
        if (OrientationDefaults.isServiceEnabled()) {
            MainService.start(this)
        }
    }

    private var adLayout: RelativeLayout? = null
    private var adRequest: AdRequest? = null
    /**
     * Raises the shared backPressed flag before finishing, and plays the slide animations in the
     * opposite direction from the ones used on entry.
     */
    override fun onBackPressed() {
        AppConstants.backPressed = true
        finish()
        overridePendingTransition(R.anim.activity_slide_from_left, R.anim.activity_slide_to_right)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        overridePendingTransition(R.anim.activity_slide_from_right, R.anim.activity_slide_to_left)
        setContentView(R.layout.activity_each_app)
        // The on-screen back arrow goes through onBackPressed, so it sets the same flag and plays
        // the same exit animation.
        findViewById<View>(R.id.img_back).setOnClickListener { onBackPressed() }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        findViewById<SwitchMenuView>(R.id.package_check).setOnClickListener(
            EachAppPackageCheckClick(this)
        )

        findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        )

        // PackageManager queries can be slow, so the list is built off the main thread and the
        // progress bar stays visible until it is ready.
        scope.launch {
            val intent = Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
            }
            // Before Android M the query uses flag 0, which returns only the entries the system
            // reports by default.
            val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PackageManager.MATCH_ALL else 0

            // Launcher activities of other apps, sorted by label
            val apps = packageManager.queryIntentActivities(intent, flag)
                .asSequence()
                .map(ResolveInfoActivityMapper)
                .filterNotNull()
                .filter(OtherPackageFilter(this@EachAppActivity))
                .map(ActivityInfoAppMapper(packageManager))
                .sortedWith(AppLabelComparator())
                .toList()

            // The views and the adapter must be touched on the main thread.
            withContext(Dispatchers.Main) {
                val packages = apps.map { it.packageName }
                // The current keys are copied into a list before the refresh is handed to the
                // store's own scope, together with the package names just found.
                val keys = PerAppRotationStore.orientations.keys.toList()
                PerAppRotationStore.scope.launch { PerAppRotationStore.refreshOrientations(keys, packages) }

                // OrientationDialogLauncher acts as the (position, package) click callback that
                // every row's click handler receives.
                adapter = AppListAdapter(
                    this@EachAppActivity,
                    apps,
                    OrientationDialogLauncher(this@EachAppActivity)
                )

                findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
                findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the query and any UI step still pending. Icon loads started by the adapter use
        // the adapter's separate scope and are not covered by this call.
        scope.cancel()
    }

    /**
     * icon is declared in the body, not in the constructor, so it is left out of equals, hashCode
     * and copy. It works as a mutable cache filled in by the adapter.
     */
    data class AppInfo(
        val activityInfo: ActivityInfo,
        val label: String,
        val packageName: String
    ) {
        var icon: Drawable? = null
    }
    class AppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Binds one AppInfo per row. The list is fixed at construction, so positions stay valid for
     * the adapter's lifetime.
     */
    class AppListAdapter(
        val context: Context,
        private val apps: List<AppInfo>,
        val listener: (Int, String) -> Unit
    ) : RecyclerView.Adapter<AppViewHolder>() {

        private val inflater = LayoutInflater.from(context)
        private val scope = CoroutineScope(Dispatchers.IO)
        var defaultIcon: Drawable? = null

        override fun getItemCount(): Int = apps.size

        override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
            holder.itemView.apply {
                val app = apps[position]

                // The position is stored on the recycled view so that a late icon load can tell
                // whether the view still shows the same row.
                tag = position

                // A cached icon is shown at once. Otherwise the icon loads on IO and is stored in
                // app.icon, so later binds of that row skip the load. Until the load finishes, the
                // recycled view keeps whatever image it held before.
                if (app.icon != null) {
                    findViewById<ImageView>(R.id.app_icon).setImageDrawable(app.icon)
                } else {
                    // Icons are loaded lazily; the tag tells whether the view was recycled meanwhile
                    scope.launch {
                        app.icon = app.activityInfo.loadIcon(context.packageManager)
                        withContext(Dispatchers.Main) {
                            // For example, row 5 starts a load, then the view is rebound to row
                            // 12. The tag now reads 12, the image is not applied, and row 5's icon
                            // stays cached for its next bind.
                            if (tag == position) {
                                findViewById<ImageView>(R.id.app_icon).setImageDrawable(app.icon)
                            }
                        }
                    }
                }

                findViewById<TextView>(R.id.app_name).text = app.label
                findViewById<TextView>(R.id.app_package).text = app.packageName

                val orientation = PerAppRotationStore.getOrientation(app.packageName)

                // -3 means no orientation is set for this app
                if (orientation != -3) {
                    // The stored integer is matched against OrientationCatalog values to find the
                    // icon and label to show.
                    val catalogEntry = OrientationCatalog.entries.find { it.value == orientation }
                    if (catalogEntry != null) {
                        findViewById<ImageView>(R.id.orientation_icon).setImageResource(catalogEntry.iconRes)
                        findViewById<TextView>(R.id.orientation_name).text = catalogEntry.label
                    }
                } else {
                    // Resource id 0 and empty text clear any orientation left over from the row
                    // this view showed before.
                    findViewById<ImageView>(R.id.orientation_icon).setImageResource(0)
                    findViewById<TextView>(R.id.orientation_name).text = ""
                }

                // A new listener is built on every bind, so it always carries this row's current
                // position and app.
                setOnClickListener(EachAppInfoClick(this@AppListAdapter, position, app))
            }
        }

        /**
         * attachToRoot is false because RecyclerView attaches the item view itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
            val itemView = inflater.inflate(R.layout.li_each_app, parent, false)
            return AppViewHolder(itemView)
        }
    }
    /**
     * The banner appears only if REMOVE_ADS is false, the device is online and
     * GOOGLE_PLAY_STORE_USERS_ONLY is true. For example, an online device with that flag false
     * falls through to hideAd.
     */
    fun loadAd() {
        if (!PreferenceStore.getInstance().getBoolean("REMOVE_ADS", false)) {
            val isOnline =
                ActivityHolder.isOnline(
                    this
                )
            if (isOnline) {
                if (PreferenceStore.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
                    val adRequest = AdRequest.Builder().build()
                    this.adRequest = adRequest
                    adLayout = findViewById<View>(R.id.ad_layout) as RelativeLayout
                    adLayout?.visibility = View.VISIBLE
                    val adView = AdView(this@EachAppActivity)
                    // The adaptive banner size comes from the current screen width in dp, so it is
                    // recomputed on every call.
                    val size = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                        this,
                        resources.configuration.screenWidthDp
                    )
                    // Both non-null assertions throw if the size or the ad unit id is missing.
                    adView.setAdSize(size!!)
                    adView.setAdUnitId(AppConstants.bannerAdUnitId!!)
                    adView.loadAd(adRequest)
                    // Earlier views are removed first, so calling this from each onResume replaces
                    // the banner instead of stacking new ones.
                    adLayout?.removeAllViews()
                    adLayout?.addView(adView)
                } else {
                    hideAd()
                }
            } else {
                hideAd()
            }
        } else {
            hideAd()
        }
    }

    /**
     * Throws if no view has this id.
     */
    fun findCachedViewById(id: Int): View = findViewById<View>(id)!!

    fun hideAd() {
        adLayout = findViewById<View>(R.id.ad_layout) as RelativeLayout
        adLayout?.visibility = View.GONE
    }

    /**
     * The action-bar home button finishes directly, without the backPressed flag and without the
     * slide animations of onBackPressed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        // Usage access is needed to detect the foreground app
        var hasPermission = false
        try {
            val myUid: Int = Process.myUid()
            val appOps = ContextCompat.getSystemService(
                this,
                AppOpsManager::class.java
            )
            val mode: Int? = if (appOps != null) {
                // On Android Q and later the check goes through unsafeCheckOpNoThrow. Earlier
                // versions keep checkOpNoThrow.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    appOps.unsafeCheckOpNoThrow(
                        "android:get_usage_stats",
                        myUid,
                        "com.talverel.rotationmanager.bc"
                    )
                } else {
                    appOps.checkOpNoThrow(
                        "android:get_usage_stats",
                        myUid,
                        "com.talverel.rotationmanager.bc"
                    )
                }
            } else {
                null
            }

            // Only AppOpsManager.MODE_ALLOWED counts as granted; a missing AppOpsManager, any
            // other mode or an exception leaves it false, so the dialog is offered.
            hasPermission = mode != null && mode == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
        }
        if (!hasPermission) {
            // Showing a DialogFragment commits a transaction, which throws once the state is
            // saved. The dialog is therefore offered only while the activity is alive and its
            // state is unsaved.
            if (!NoticesParser.isActivityDestroyed(this) &&
                !supportFragmentManager.isStateSaved
            ) {
                // The tag lookup keeps repeated resumes from stacking more than one copy of the
                // dialog.
                if (supportFragmentManager.findFragmentByTag("UsageAppPermissionDialog") == null) {
                    val dialog: UsageAccessDialog = UsageAccessDialog()
                    dialog.show(supportFragmentManager, "UsageAppPermissionDialog")
                }
            }
        } else if (settings.isPackageCheckEnabled()) {
            // Access may have just been granted: the service starts the per-app monitor now.
            MainService.update(this)
        }
    }

    override fun onResume() {
        try {
            super.onResume()
            // The switch is re-read on every resume, so a change made from another screen shows
            // here.
            findViewById<SwitchMenuView>(R.id.package_check).setChecked(settings.isPackageCheckEnabled())
            loadAd()
        } catch (e: Exception) {
            // Any exception from syncing the switch or loading the ad is caught and dropped, and
            // the activity stays open.
            e.toString()
        }
    }
}
