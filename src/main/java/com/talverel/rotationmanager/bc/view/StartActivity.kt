/*
 * Serves as the main menu screen: it wires click listeners onto the menu rows, starts or stops
 * MainService depending on overlay permission and the auto-start setting, and keeps the status
 * texts in sync through an EVENT_UPDATE subscription. A BillingClient detects the ad-removal
 * purchase. The REMOVE_ADS preference is the state shared across the class: onPurchasesUpdated
 * writes it, and loadNativeAd and onBackPressed read it to decide between showing ads, hiding
 * them, or running the exit-ad flow. Play in-app update progress reaches onStateUpdate and is
 * shown in a snack bar. onCreate must run before the other methods, because it assigns
 * notificationSample, billingClient, hostActivity and ExitConfig.context, which they dereference.
 */
package com.talverel.rotationmanager.bc.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle

import app.ui.ActivityHolder
import app.ui.AppConstants
import rotation.event.EventRouter
import rotation.event.RouterEvent
import rotation.trial.RotationDurations
import rotation.prefs.RotationSettings
import rotation.prefs.SettingKey
import rotation.core.OrientationDefaults
import app.rotation.util.NoticesParser
import app.listeners.AccelerometerCautionRunnable
import app.listeners.AppUpdateListener
import app.listeners.BillingResultListener
import app.rotation.core.base.view.BillingStateListener
import app.listeners.InfoClickListener
import app.listeners.NativeAdLoadCallback
import app.rotation.core.base.view.NativeAdLoadedListener
import app.listeners.NotificationSample
import app.listeners.PurchaseUpdateListener.INSTANCE as PurchasesQueryListener
import app.listeners.ResidentToggleListener
import app.listeners.RateDialogClickListener
import app.listeners.StartDetailedClick
import app.listeners.StartEachAppClick
import app.listeners.StartLaunchClick
import app.listeners.StartOrientationClick
import app.listeners.StartPurchaseResponseListener
import app.listeners.StartSettingClick
import app.rotation.dialog.OverlayPermissionDialog
import app.rotation.dialog.ReviewDialog

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.tasks.TaskExecutors
import com.talverel.rotationmanager.bc.R
import com.talverel.rotationmanager.bc.service.MainService
import com.talverel.rotationmanager.bc.view.view.SwitchMenuView

import com.prefs.store.core.PreferenceStore

import exit.ads.common.util.ExitCheck
import exit.ads.core.ExitConfig
import exit.ads.core.ExitResetRunnable
import exit.ads.core.ExitState

import rb.exit.nativelibrary.Exit_ListActivity as ExitAppActivity

/**
 * Implementing InstallStateUpdatedListener lets appUpdateManager.registerListener(this) in
 * onCreate deliver onStateUpdate. Implementing PurchasesUpdatedListener lets the billing client
 * built with setListener(this) deliver onPurchasesUpdated.
 */
class StartActivity : AppCompatActivity(), InstallStateUpdatedListener, PurchasesUpdatedListener {
    companion object {
        /**
         * Used as the fallback for the orientation-change counter in refreshStatusUi, so a missing
         * counter reads as 0 and can never reach the threshold of 10.
         */
        const val DEFAULT_CODE = 0
    }

    /**
     * Assigned in onCreate. onResume and the updateEvent subscription both call
     * notificationSample.update(), so they depend on onCreate having run first.
     */
    lateinit var notificationSample: NotificationSample
    var settingsLayout: RelativeLayout? = null
    /**
     * Set to this activity in onCreate. Every non-exit-ad branch of onBackPressed dereferences it
     * with !!.
     */
    var hostActivity: Activity? = null
    /**
     * Assigned only inside hideAds, so it stays null until the ads are hidden at least once.
     */
    var adLayout: RelativeLayout? = null
    /**
     * Not assigned by this class's own methods. onPause and onDestroy call destroy on it whenever
     * it is non-null.
     */
    var nativeAd: NativeAd? = null
    /**
     * Rebuilt on every loadNativeAd call that gets past all three gates.
     */
    var adRequest: AdRequest? = null

    @JvmField
    var billingClient: BillingClient? = null
    var infoImage: ImageView? = null
    var adFreeImage: ImageView? = null
    @JvmField
    var pushAnimation: Animation? = null

    /**
     * Checks if Remove Ads is purchased or not and populates the ads
     */
    fun loadNativeAd() {
        // Ads load only when all three gates pass: REMOVE_ADS is false, the device is online, and
        // GOOGLE_PLAY_STORE_USERS_ONLY is true. That last flag defaults to false, so nothing loads
        // until it has been written. Each failed gate calls hideAds instead.
        if (!PreferenceStore.getInstance().getBoolean("REMOVE_ADS", false)) {
            val isOnline = ActivityHolder.isOnline(this)
            if (isOnline) {
                if (PreferenceStore.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
                    // nativeAdUnitId is forced with !!, so it must be set before this point.
                    // Loaded ads go to NativeAdLoadedListener, and video ads start muted.
                    val builder = AdLoader.Builder(this, AppConstants.nativeAdUnitId!!)
                    builder.forNativeAd(NativeAdLoadedListener(this))
                    val videoOptions = VideoOptions.Builder()
                        .setStartMuted(true)
                        .build()
                    builder.withNativeAdOptions(
                        NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
                    )
                    // NativeAdLoadCallback is attached as the ad listener for load events. The
                    // request is built fresh each time.
                    val adLoader = builder.withAdListener(NativeAdLoadCallback()).build()
                    adRequest = AdRequest.Builder().build()
                    adLoader.loadAd(adRequest!!)
                } else {
                    hideAds()
                }
            } else {
                hideAds()
            }
        } else {
            hideAds()
        }
    }


    fun hideAds() {
        // The views are looked up again on every call, so this works as long as setContentView has
        // run. As a side effect it assigns the adLayout and adFreeImage fields.
        adLayout = findViewById<RelativeLayout>(R.id.ad_layout)
        adLayout!!.visibility = View.GONE

        // The ad-free button is hidden along with the ad container, so once ads are off the
        // purchase entry point disappears too.
        adFreeImage = findViewById(R.id.img_ad_free)
        adFreeImage!!.visibility = View.GONE
    }

    fun queryProducts() {
        // Requests details for the single in-app product "ad.free_remove.ads", the same id that
        // onPurchasesUpdated checks. StartPurchaseResponseListener receives the result.
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId("ad.free_remove.ads")
            .setProductType("inapp")
            .build()
        val productList = listOf(product)
        val products = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()
        billingClient!!.queryProductDetailsAsync(products, StartPurchaseResponseListener(this))
    }

    fun updateAutoStartSwitch() {
        // Called from onResume, so an auto-start change made on another screen shows up when
        // returning here.
        findViewById<SwitchMenuView>(R.id.auto_start).setChecked(settings.isAutoStartEnabled())
    }

    fun refreshStatusUi() {
        // The button text, its background and the description text all follow
        // OrientationDefaults.isRunning(). This method runs on each resume and on each
        // EVENT_UPDATE.
        if (OrientationDefaults.isRunning()) {
            findViewById<Button>(R.id.status_button).setText(R.string.button_status_stop)
            findViewById<Button>(R.id.status_button)
                .setBackgroundResource(R.drawable.bg_stop_button)
            findViewById<TextView>(R.id.status_description).setText(R.string.menu_description_status_running)
        } else {
            findViewById<Button>(R.id.status_button).setText(R.string.button_status_start)
            findViewById<Button>(R.id.status_button)
                .setBackgroundResource(R.drawable.bg_start_button)
            findViewById<TextView>(R.id.status_description).setText(R.string.menu_description_status_waiting)
        }

        // Offer the review dialog once the service has been used for long enough
        if ((OrientationDefaults.isRunning() && (lifecycle.currentState == Lifecycle.State.RESUMED))) {
            // The review offer is skipped entirely once the user has reported or reviewed.
            // Otherwise it needs fewer than 2 earlier offers and at least 10 recorded orientation
            // changes.
            val currentSettings = RotationSettings.settings
            if (!(currentSettings.prefs.getBoolean(SettingKey.REVIEW_REPORTED_BOOLEAN, false) || currentSettings.prefs.getBoolean(
                    SettingKey.REVIEW_REVIEWED_BOOLEAN,
                    false
                ))) {
                if ((currentSettings.reviewCount() < 2) &&
                    (currentSettings.prefs.getInt(
                        SettingKey.COUNT_ORIENTATION_CHANGED_INT,
                        DEFAULT_CODE
                    ) >= 10)
                ) {
                    // The first offer (reviewCount 0) waits until midPeriodMillis plus the stored
                    // random factor has passed since TIME_FIRST_USE_LONG. The second offer (count
                    // 1) waits longPeriodMillis from TIME_FIRST_REVIEW_LONG. A missing timestamp
                    // reads as 0, so the elapsed time equals currentTime and the wait counts as
                    // passed. Example: if the first review was at T, a call at T +
                    // longPeriodMillis − 1 returns early, and a call 1 ms later goes on.
                    val currentTime = System.currentTimeMillis()
                    if (currentSettings.reviewCount() == 0) {
                        if ((currentTime - currentSettings.prefs.getLong(
                                SettingKey.TIME_FIRST_USE_LONG,
                                0
                            )) < (RotationDurations.midPeriodMillis + currentSettings.prefs.getLong(
                                SettingKey.REVIEW_INTERVAL_RANDOM_FACTOR_LONG,
                                0
                            ))
                        ) {
                            return
                        }
                    }
                    if (currentSettings.reviewCount() == 1) {
                        if ((currentTime - currentSettings.prefs.getLong(
                                SettingKey.TIME_FIRST_REVIEW_LONG,
                                0
                            )) < RotationDurations.longPeriodMillis
                        ) {
                            return
                        }
                    }
                    // The first offer's time is stored before the activity-state check, so the
                    // second offer's wait starts even if the dialog is skipped now.
                    if (currentSettings.reviewCount() == 0) {
                        currentSettings.prefs.putLong(
                            SettingKey.TIME_FIRST_REVIEW_LONG,
                            currentTime
                        )
                    }
                    // The dialog is shown only when the activity is not destroyed and its fragment
                    // state is not saved, because DialogFragment.show commits a transaction, which
                    // throws after state saving. The tag check means repeated refreshes never
                    // stack a second ReviewDialog.
                    if (!NoticesParser.isActivityDestroyed(this)) {
                        val fragmentManager = supportFragmentManager
                        if (!(fragmentManager.isStateSaved) && (fragmentManager.findFragmentByTag("ReviewDialog") == null)) {
                            val reviewDialog = ReviewDialog()
                            reviewDialog.show(fragmentManager, "ReviewDialog")
                        }
                    }
                }
            }
        }
    }

    /**
     * Resolved on first use to the same RotationSettings.settings object that onCreate and
     * refreshStatusUi read directly.
     */
    val settings: RotationSettings by lazy {
        RotationSettings.settings
    }

    /**
     * Created on first access from applicationContext rather than from the activity.
     */
    val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(applicationContext)
    }

    @JvmField
    val handler = Handler(Looper.getMainLooper())
    @JvmField
    val handlerTask: Runnable = AccelerometerCautionRunnable(this)

    /**
     * Returns findViewById(id) directly; nothing is stored between calls.
     */
    fun findCachedView(id: Int): View = findViewById(id)

    /**
     * Subscribed in onCreate and unsubscribed in onDestroy. Each EVENT_UPDATE refreshes the status
     * UI and the notification samples.
     */
    val updateEvent = EventRouter.EventObserver(RouterEvent.EVENT_UPDATE)

    /**
     * The snack bar becomes clickable only once the update is downloaded; tapping it installs the
     * update.
     */
    fun showUpdateDownloaded() {
        // The update button is enabled only at this point. Tapping the snack bar calls
        // completeUpdate, which installs the downloaded flexible update.
        findViewById<ConstraintLayout>(R.id.update_snack_bar).visibility = View.VISIBLE
        findViewById<Button>(R.id.update_button).isEnabled = true
        findViewById<TextView>(R.id.update_title).setText(R.string.status_update_downloaded)
        findViewById<ConstraintLayout>(R.id.update_snack_bar)
            .setOnClickListener { appUpdateManager.completeUpdate() }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Only the OK, USER_CANCELED and ITEM_ALREADY_OWNED response codes are handled; every
        // other code falls through with no effect.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (purchases != null) {
                    for (purchase in purchases) {
                        // Only PURCHASED items are acted on; pending purchases match no branch and
                        // are left alone.
                        when (purchase.purchaseState) {
                            Purchase.PurchaseState.PURCHASED -> {
                                // Built for every purchased item but passed on only when the
                                // purchase still needs acknowledging.
                                val acknowledgeListener = BillingResultListener(this)
                                if (!purchase.isAcknowledged) {
                                    val acknowledgePurchaseParams = AcknowledgePurchaseParams
                                        .newBuilder()
                                        .setPurchaseToken(purchase.purchaseToken)
                                        .build()
                                    billingClient!!.acknowledgePurchase(
                                        acknowledgePurchaseParams,
                                        acknowledgeListener
                                    )
                                } else {
                                    // REMOVE_ADS is written here only for purchases that are
                                    // already acknowledged and contain the ad-removal product id.
                                    if (purchase.products.contains("ad.free_remove.ads")) {
                                        PreferenceStore.getInstance()
                                            .putBoolean("REMOVE_ADS", true)
                                        hideAds()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                // A cancelled purchase flow needs no handling.
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                // This branch sets REMOVE_ADS and hides the ads without inspecting the purchases
                // list or any product id.
                PreferenceStore.getInstance().putBoolean("REMOVE_ADS", true)
                hideAds()
            }
        }
    }


    override fun onStateUpdate(state: InstallState) {
        // PENDING leaves the snack bar unchanged, DOWNLOADING updates its title, and DOWNLOADED
        // shows the install prompt. Every other status hides the snack bar.
        when (state.installStatus()) {
            InstallStatus.PENDING -> {
            }
            InstallStatus.DOWNLOADED -> {
                showUpdateDownloaded()
            }
            InstallStatus.DOWNLOADING -> {
                findViewById<TextView>(R.id.update_title)
                    .setText(R.string.status_update_downloading)
            }
            else -> {
                findViewById<ConstraintLayout>(R.id.update_snack_bar).visibility = View.GONE
            }
        }
    }

    /**
     * Results carrying this request code are consumed without calling super; all other codes go to
     * super.onActivityResult.
     */
    private val updateActivityResultCode = 100
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {

            updateActivityResultCode -> {
                // The result of the in-app update flow needs no handling.
            }

            else -> super.onActivityResult(requestCode, resultCode, data)

        }
    }

    override fun onBackPressed() {
        // The exit-ad flow runs only when ads still apply, meaning ads are not removed, the device
        // is online and the Play-users flag is true. Every other case hands off to
        // ActivityHolder.handleBackPress.
        val removeAds = PreferenceStore.getInstance().getBoolean("REMOVE_ADS", false)
        if (!removeAds) {
            val isOnline = ActivityHolder.isOnline(this)
            if (isOnline) {
                if (PreferenceStore.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
                    // This branch is reached only when removeAds is false, so ExitConfig.removeAds
                    // is always set to false here.
                    ExitConfig.removeAds = removeAds
                    ExitConfig.adUnitId = AppConstants.nativeAdUnitId!!.trim()
                    // Show the exit screen when possible, otherwise require a second BACK press
                    if (ExitCheck.shouldShowExitScreen(ExitConfig.context)) {
                        // ExitConfig.context is set to this activity in onCreate and onResume,
                        // which the Activity casts below rely on.
                        val intent = Intent(ExitConfig.context, ExitAppActivity::class.java)
                        // Starts the exit list screen and finishes this activity with a slide
                        // transition.
                        ExitConfig.context.startActivity(intent)
                        (ExitConfig.context as Activity).finish()
                        (ExitConfig.context as Activity).overridePendingTransition(
                            R.anim.exit_slide_in_left,
                            R.anim.exit_slide_out_right
                        )
                    } else if (ExitState.backPressedOnce) {
                        (ExitConfig.context as Activity).finish()
                        (ExitConfig.context as Activity).overridePendingTransition(
                            R.anim.exit_slide_in_left,
                            R.anim.exit_slide_out_right
                        )
                    } else {
                        // The first press only sets the flag and shows a toast. A press while the
                        // flag is still set takes the branch above and finishes the activity. The
                        // no-argument Handler binds to the calling thread's looper, which here is
                        // the main thread.
                        ExitState.backPressedOnce = true
                        Toast.makeText(
                            ExitConfig.context,
                            "Please click BACK again to exit",
                            Toast.LENGTH_SHORT
                        ).show()
                        Handler().postDelayed(ExitResetRunnable(), 2000L)
                    }
                } else {
                    ActivityHolder.handleBackPress(this@StartActivity, hostActivity!!)
                }
            } else {
                ActivityHolder.handleBackPress(this@StartActivity, hostActivity!!)
            }
        } else {
            ActivityHolder.handleBackPress(this@StartActivity, hostActivity!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setContentView must come before every findViewById in this method and in hideAds.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)
        hostActivity = this@StartActivity
        // Cleared on every creation of this screen.
        AppConstants.startFlag = false

        ExitConfig.context = this
        pushAnimation = AnimationUtils.loadAnimation(this, R.anim.view_push)
        infoImage = findViewById<ImageView>(R.id.img_info)
        adFreeImage = findViewById<ImageView>(R.id.img_ad_free)

        // The billing library requires enablePendingPurchases before build, and setListener(this)
        // routes purchase updates to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build()
        billingClient!!.startConnection(BillingStateListener())

        // Asks for the purchases the user already owns; PurchasesQueryListener handles the result.
        billingClient!!.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType("inapp")
                .build(),
            PurchasesQueryListener
        )

        notificationSample = NotificationSample(this)
        settingsLayout = findViewById(R.id.rel_Settings)
        settingsLayout!!.setOnClickListener(StartSettingClick(this))
        findViewById<ConstraintLayout>(R.id.status).setOnClickListener(StartLaunchClick(this))

        findViewById<SwitchMenuView>(R.id.auto_start).setOnClickListener(ResidentToggleListener(this))
        findViewById<ConstraintLayout>(R.id.detailed_setting).setOnClickListener(
            StartDetailedClick(this)
        )
        // Each sample item gets its own click listener, which carries that item.
        for (item in notificationSample.items) {
            item.view.setOnClickListener(StartOrientationClick(this, item))
        }
        findViewById<ConstraintLayout>(R.id.each_app).setOnClickListener(StartEachAppClick(this))
        updateEvent.subscribe {
            refreshStatusUi()
            notificationSample.update()
        }
        // Below API 23 the overlay permission is granted at install time, and the short-circuit
        // keeps Settings.canDrawOverlays, an API 23 call, from running there.
        val canDrawOverlays =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)

        // Without overlay permission the service is stopped and the update check is skipped. With
        // it, the service starts only if auto-start is on, and update info is fetched on the main
        // thread.
        if (!canDrawOverlays) {
            MainService.stop(this)
        } else {
            if (RotationSettings.settings.isAutoStartEnabled()) {
                MainService.start(this)
            }
            appUpdateManager.appUpdateInfo
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, AppUpdateListener(this, this))
            // Routes install progress to onStateUpdate.
            appUpdateManager.registerListener(this)
        }
        infoImage!!.setOnClickListener(InfoClickListener(this))
        adFreeImage!!.setOnClickListener(RateDialogClickListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the router from calling refreshStatusUi on this activity after it has been
        // destroyed.
        updateEvent.unsubscribe()
        // Destroy the native ad when leaving the activity.
        if (nativeAd != null) {
            Log.e("Destroy :", "Native Ad destroyed...")
            nativeAd!!.destroy()
        }
    }

    override fun onPause() {
        super.onPause()
        // Destroy the native ad when the activity is paused.
        if (nativeAd != null) {
            Log.e("Pause :", "Native Ad paused...")
            nativeAd!!.destroy()
        }
    }

    /**
     * The NewApi warning is suppressed because the SDK check above Settings.canDrawOverlays guards
     * the call.
     */
    @SuppressLint("NewApi")
    override fun onPostResume() {
        super.onPostResume()
        val canDrawOverlays =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)
        if (!canDrawOverlays) {
            // While the permission is missing, the dialog is shown again on every resume.
            OverlayPermissionDialog.show(this)
        }
    }

    override fun onResume() {
        try {
            // Any exception thrown in this block is caught and discarded, so a failing step
            // silently skips the steps after it, including loadNativeAd.
            super.onResume()
            // Another menu may have taken the exit flow's context since this one was created.
            ExitConfig.context = this
            notificationSample.update()
            // Removing before posting prevents an earlier resume's pending runnable from running
            // alongside the new one.
            handler.removeCallbacks(handlerTask)
            handler.post(handlerTask)
            refreshStatusUi()
            updateAutoStartSwitch()

            loadNativeAd()
        } catch (error: Exception) {
            error.toString()
        }
    }
}
