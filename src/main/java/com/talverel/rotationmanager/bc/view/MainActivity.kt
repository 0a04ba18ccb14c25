/*
 * Runs the app's main menu screen. onCreate wires click listeners, subscribes to update events,
 * stops or starts the service depending on overlay permission and the auto-start setting, starts
 * in-app update checks and connects to Play Billing. Each onResume refreshes the status, switch
 * and sample views, reposts updateRunnable and reloads ad ids and the ad type from
 * PreferenceStore; loadAds later uses that type ("1" or "2") to pick the banner kind. The billing
 * callbacks record the remove-ads product as REMOVE_ADS and may hide the ad layout.
 * updateStatusViews also uses stored counters and timestamps to decide when to show the review
 * dialog.
 */
package com.talverel.rotationmanager.bc.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.listener.StateUpdatedListener
import com.google.android.play.core.tasks.TaskExecutors
import com.talverel.rotationmanager.bc.R
import com.talverel.rotationmanager.bc.service.MainService
import com.talverel.rotationmanager.bc.view.view.SwitchMenuView

import com.prefs.store.core.PreferenceStore
import com.rotation.control.core.AdConfig
import rotation.event.EventRouter.ChannelEventObserver as StatusObserver
import rotation.event.EventRouter as StatusObservers
import rotation.trial.RotationDurations as ReviewConfig
import rotation.prefs.RotationSettings as AppSettings
import rotation.prefs.SettingKey as PreferenceKey
import rotation.core.OrientationDefaults as ServiceStatus
import app.rotation.util.NoticesParser
import com.rotation.control.core.view.AcknowledgeListener
import com.rotation.control.core.view.AdsImageClickListener
import com.rotation.control.core.view.AppUpdateInfoListener
import com.rotation.control.core.view.AutoStartClickListener
import com.rotation.control.core.view.DelayHandler
import com.rotation.control.core.view.DetailedSettingClickListener
import com.rotation.control.core.view.EachAppClickListener
import app.listeners.ConformDialogDismissClick as ExitCancelClickListener
import com.rotation.control.core.view.ExitConfirmClickListener
import com.rotation.control.core.view.ExitDialogRunnable
import com.rotation.control.core.view.InfoImageClickListener
import app.listeners.NotificationSample
import com.rotation.control.core.view.NotificationSampleClickListener
import com.rotation.control.core.view.RateClickListener
import com.rotation.control.core.view.ResumeRunnable
import com.rotation.control.core.view.SettingsClickListener
import com.rotation.control.core.view.StatusClickListener
import com.rotation.control.core.view.UpdateSnackBarClickListener
import com.rotation.control.core.view.ViewUpdateRunnable
import app.rotation.dialog.OverlayPermissionDialog
import app.rotation.dialog.ReviewDialog

import app.ui.ActivityHolder

/**
 * This activity shows the main menu.
 * This shows list of option that often used by user.
 * You also can move the other related activity.
 */
class MainActivity : AppCompatActivity(), StateUpdatedListener<InstallState>, PurchasesUpdatedListener,
    PurchasesResponseListener {

    // --------------------------------------------------------------------------------
    // ACCESSORS
    // --------------------------------------------------------------------------------

    val settings: AppSettings by lazy { AppSettings.settings }

    /**
     * Created in onCreate before any click listener or the update observer uses it; onResume and
     * the observer both call update() on it.
     */
    lateinit var notificationSample: NotificationSample

    /**
     * Bound in onCreate, where it gets the settings click listener.
     */
    var settingsLayout: RelativeLayout? = null

    /**
     * Looked up again by id in hideAdLayout and loadAds each time, not cached once.
     */
    var adLayout: RelativeLayout? = null
    /**
     * loadAds builds only one of these two requests per call, chosen by AdConfig.adType; the other
     * keeps its earlier value, null at first.
     */
    var adRequest: AdRequest? = null
    var adManagerRequest: AdManagerAdRequest? = null
    /**
     * Used when the ad type is "1"; adManagerView below is used for type "2".
     */
    var adView: AdView? = null
    var adManagerView: AdManagerAdView? = null
    /**
     * Destroyed in onPause and onDestroy whenever it is non-null.
     */
    var nativeAd: NativeAd? = null
    var nativeAdRequest: AdRequest? = null
    var nativeAdManagerRequest: AdManagerAdRequest? = null


    /**
     * Bound at the end of onCreate, after billing setup; their click listeners receive this
     * activity.
     */
    lateinit var adsImage: ImageView
    lateinit var infoImage: ImageView
    /**
     * Loaded from R.anim.view_push in onCreate; being lateinit, reading it before then throws.
     */
    lateinit var pushAnimation: Animation

    /**
     * Built in onCreate with this activity as the purchases listener; the !! in onPurchasesUpdated
     * relies on it being set by then.
     */
    var billingClient: BillingClient? = null

    /**
     * Posted to mainHandler in onResume and removed in onPause.
     */
    val updateRunnable: Runnable = ViewUpdateRunnable(this)

    /**
     * Bound only when onBackPressed builds an exit dialog, so it refers to the layout of the
     * latest dialog.
     */
    lateinit var nativeAdLayout: RelativeLayout

    /**
     * Manager for in-app updates.
     */
    val appUpdateManager: AppUpdateManager by lazy {
        // Created on first access, from the application context rather than from the activity.
        AppUpdateManagerFactory.create(this.applicationContext)
    }

    /**
     * The main handler.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The update event.
     */
    val updateEvent: StatusObserver = StatusObservers.create()

    // --------------------------------------------------------------------------------
    // CALLBACKS
    // --------------------------------------------------------------------------------

    class BillingConnectionListener : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
        }

        override fun onBillingServiceDisconnected() {
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Both holders point at this instance; each newly created MainActivity overwrites them.
        AdConfig.activity = this
        ActivityHolder.activity = this


        // Ready for animation
        pushAnimation = AnimationUtils.loadAnimation(this, R.anim.view_push)

        // Items for notification appearance
        notificationSample = NotificationSample(this)

        settingsLayout = findViewById<RelativeLayout>(R.id.rel_Settings)
        settingsLayout!!.setOnClickListener (SettingsClickListener(this@MainActivity))

        // Switch
        findViewById<ConstraintLayout>(R.id.status).setOnClickListener (StatusClickListener(this@MainActivity))
        findViewById<SwitchMenuView>(R.id.auto_start).setOnClickListener (AutoStartClickListener(this@MainActivity))

        // Each option
        findViewById<ConstraintLayout>(R.id.detailed_setting).setOnClickListener (DetailedSettingClickListener(this@MainActivity))
        // Each sample item's layout gets its own listener that carries that item.
        for (i in notificationSample.items) {
            i.layout.setOnClickListener(NotificationSampleClickListener(this@MainActivity, i))
        }
        findViewById<ConstraintLayout>(R.id.each_app).setOnClickListener (EachAppClickListener(this@MainActivity))

        // Each update event refreshes the status views and samples. The observer is
        // released in onDestroy.
        updateEvent.observe {
            updateStatusViews()
            notificationSample.update()
            Unit
        }

        // Ensure to have permission on android 6.0
        val canDrawOverlays = when {
            // Before Android 6.0 (API 23) overlay drawing needs no runtime grant, so the check
            // counts as passed.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> true
            else -> Settings.canDrawOverlays(this)
        }
        // Without overlay permission the service is stopped. With it, the service starts only when
        // auto-start is set, and the update checks are set up only in this branch.
        if (!canDrawOverlays) {
            MainService.stop(this)
        } else {
            if (AppSettings.settings.isAutoStart()) {
                MainService.start(this)
            }
            // The update info result is delivered on the main thread to AppUpdateInfoListener,
            // which gets this activity for both parameters.
            appUpdateManager.appUpdateInfo
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, AppUpdateInfoListener(this, this))
            // Install progress events are routed to onStateUpdate from here on.
            appUpdateManager.registerListener(::onStateUpdate)
        }

        // Purchase changes arrive in onPurchasesUpdated through setListener(this); the query below
        // reports to onQueryPurchasesResponse.
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        billingClient!!.startConnection(BillingConnectionListener())
        // Queries the "inapp" product type; the result arrives asynchronously in
        // onQueryPurchasesResponse.
        billingClient!!.queryPurchasesAsync("inapp", this)

        adsImage = findViewById(R.id.img_ads)
        infoImage = findViewById(R.id.img_info)

        adsImage.setOnClickListener (AdsImageClickListener(this@MainActivity))
        infoImage.setOnClickListener (InfoImageClickListener(this@MainActivity))
    }

    /**
     * Releases the observer registered in onCreate and destroys the native ad if one is held.
     */
    override fun onDestroy() {
        super.onDestroy()
        updateEvent.release()
        if (nativeAd != null) {
            Log.e("Destroy :", "Native Ad destroyed...")
            nativeAd!!.destroy()
        }
    }

    /**
     * Removing the pending updateRunnable keeps it from running while the screen is paused;
     * onResume posts it again.
     */
    override fun onPause() {
        super.onPause()
        /** Stops to update view.  */
        mainHandler.removeCallbacks(updateRunnable)
        if (nativeAd != null) {
            Log.e("Pause :", "Native Ad paused...")
            nativeAd!!.destroy()
        }
    }

    /**
     * Runs after every onResume, so the permission dialog is shown again each time the screen
     * returns while overlay permission is missing. The lint suppression covers
     * Settings.canDrawOverlays, which the SDK check guards.
     */
    @SuppressLint("NewApi")
    override fun onPostResume() {
        super.onPostResume()

        // Ensure to have permission on android 6.0
        val canDrawOverlays = when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> true
            else -> Settings.canDrawOverlays(this)
        }

        if (!canDrawOverlays) {
            OverlayPermissionDialog.show(this)
        }
    }

    override fun onResume() {

        // An exception at any step is logged, and the remaining steps of the block are skipped.
        try {
            super.onResume()
            notificationSample.update()
            // Removing before posting leaves at most one copy queued from this path, even across
            // repeated resumes.
            mainHandler.removeCallbacks(updateRunnable)
            mainHandler.post(updateRunnable)
            updateStatusViews()
            updateAutoStartSwitch()

            // Ad ids and type are read again on every resume, so values stored elsewhere apply
            // from the next resume. A missing key keeps the id the Application set, and a missing
            // type means AdMob ("1").
            AdConfig.bannerUnitId = PreferenceStore.getInstance().getString("banner", AdConfig.bannerUnitId)
            AdConfig.interstitialId = PreferenceStore.getInstance().getString("interstitial", AdConfig.interstitialId)
            AdConfig.nativeId = PreferenceStore.getInstance().getString("native", AdConfig.nativeId)
            PreferenceStore.getInstance().getString("reward", "")
            AdConfig.openId = PreferenceStore.getInstance().getString("open", AdConfig.openId)
            AdConfig.adType = PreferenceStore.getInstance().getString("type", "1")
            AdConfig.extraId = PreferenceStore.getInstance().getString(AdConfig.extraId, "")
            // onResume runs on the main thread, so runOnUiThread runs ResumeRunnable at once,
            // after the ad settings above are updated.
            runOnUiThread(ResumeRunnable(this))
        } catch (e: Exception) {
            Log.e("MainActivity", "Resume not completed", e)
        }
    }

    /**
     * Results with request code 100 are consumed here and never reach super.onActivityResult; all
     * other codes are passed on.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 100) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * Instead of finishing, each back press builds and shows a new exit dialog.
     */
    override fun onBackPressed() {
        val dialog = Dialog(this, R.style.TransparentBackground)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_exit)
        val dialogConfirmButtonYes = dialog.findViewById<View>(R.id.dialog_conform_btn_yes) as Button
        val dialogConfirmButtonNo = dialog.findViewById<View>(R.id.dialog_conform_btn_no) as Button
        val dialogRateButtonYes = dialog.findViewById<View>(R.id.dialog_rate_btn_yes) as Button
        val dialogConformHeader = dialog.findViewById<View>(R.id.dialog_conform_txt_header) as TextView
        val dialogConformHeaderMessage = dialog.findViewById<View>(R.id.dialog_conform_txt_message) as TextView
        // The typeface is loaded from assets again on every back press and applied to all three
        // buttons and both texts.
        val typeFace = Typeface.createFromAsset(assets, "Roboto-Regular.ttf")
        // The dialog's native ad container is made visible before the dialog is shown.
        nativeAdLayout = dialog.findViewById<View>(R.id.rel_native_adlayout) as RelativeLayout
        nativeAdLayout.visibility = View.VISIBLE
        val handler = DelayHandler(Looper.getMainLooper())
        // ExitDialogRunnable gets this dialog and runs 1000 ms later on the main looper, after
        // dialog.show() below has already run.
        handler.postDelayed(ExitDialogRunnable(this, dialog), 1000)
        dialogConfirmButtonYes.typeface = typeFace
        dialogConfirmButtonNo.typeface = typeFace
        dialogRateButtonYes.typeface = typeFace
        dialogConformHeader.typeface = typeFace
        dialogConformHeaderMessage.typeface = typeFace
        dialogConformHeader.text = "Do you want to exit from the app?"
        dialogConformHeaderMessage.text = "Tell others what you think about this app"
        dialogConfirmButtonYes.text = "Yes"
        dialogConfirmButtonNo.text = "No"
        // "Yes" leads to the exit confirmation and "No" to the cancel listener, and both get the
        // dialog. The rate button gets only the activity.
        dialogRateButtonYes.setOnClickListener (RateClickListener(this))
        dialogConfirmButtonYes.setOnClickListener (ExitConfirmClickListener(this, dialog))
        dialogConfirmButtonNo.setOnClickListener (ExitCancelClickListener(dialog))
        dialog.show()
    }

    // ----------------------------------------------------------------------
    // PRIVATE METHODS
    // ----------------------------------------------------------------------

    fun hideAdLayout() {
        // Sets the banner container to GONE, so it takes no space. It is called from the purchase
        // callbacks once remove-ads is known.
        adLayout = findViewById<View>(R.id.ad_layout) as RelativeLayout
        adLayout!!.visibility = View.GONE
    }

    /**
     * Example: with adType "2" and SHOW_NON_PERSONALIZE_ADS true, it builds an AdManagerAdRequest
     * carrying the npa extras and puts a new AdManagerAdView into ad_layout. Any type other than
     * "1" or "2" builds no request and adds no view. Exceptions are printed and swallowed.
     */
    fun loadAds() {
        try {

            val extras = Bundle()
            // "npa" set to "1" is the AdMob extra that asks for non-personalized ads; it is
            // attached only when the stored preference is true.
            extras.putString("npa", "1")
            if (PreferenceStore.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                //showing non personalize ads
                if (AdConfig.adType == "1") {
                    val builder: AdRequest.Builder = AdRequest
                        .Builder()
                    builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                    adRequest = builder
                        .build()
                } else if (AdConfig.adType == "2") {
                    val builder: AdManagerAdRequest.Builder = AdManagerAdRequest.Builder()
                    builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                    adManagerRequest = builder
                        .build()
                }
            } else {
                //showing personalize ads
                if (AdConfig.adType == "1") {
                    adRequest = AdRequest.Builder().build()
                } else if (AdConfig.adType == "2") {
                    adManagerRequest = AdManagerAdRequest.Builder().build()
                }
            }
            //show Admob banner ads
            if (AdConfig.adType == "1") {
                adView =
                    AdView(this)
                adView!!.setAdSize(AdSize.BANNER)
                adView!!.setAdUnitId(AdConfig.bannerUnitId)
                // adRequest was just built in the matching type-"1" branch above, so the !! holds
                // for this type.
                adView!!.loadAd(adRequest!!)
                val p: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                adLayout = findViewById<View>(R.id.ad_layout) as RelativeLayout
                // Clearing first means repeated calls leave only one banner in the container.
                adLayout!!.removeAllViews()
                adLayout!!.addView(adView, p)
            } else if (AdConfig.adType == "2") { //show ad manager banner ads

                adManagerView =
                    AdManagerAdView(this)
                adManagerView!!.setAdSize(AdSize.BANNER)
                adManagerView!!.setAdUnitId(AdConfig.bannerUnitId)
                adManagerView!!.loadAd(adManagerRequest!!)
                val p: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                adLayout = findViewById<View>(R.id.ad_layout) as RelativeLayout
                adLayout!!.removeAllViews()
                adLayout!!.addView(adManagerView, p)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Updates the attach-to-auto-star switch.
     */
    fun updateAutoStartSwitch() {
        // Reads the stored auto-start flag, so the switch reflects the setting rather than whether
        // the service is running.
        val currentStatus = settings.isAutoStart()

        val view = findViewById<SwitchMenuView>(R.id.auto_start)

        view.setChecked(currentStatus)
    }

    /**
     * Updates status.
     */
    fun updateStatusViews() {
        // The button text, background and description follow ServiceStatus.isRunning(), which is
        // checked separately for each view update.
        if (ServiceStatus.isRunning()) {
            // The service is working.
            findViewById<Button>(R.id.status_button).setText(R.string.button_status_stop)
            findViewById<Button>(R.id.status_button).setBackgroundResource(R.drawable.bg_stop_button)
            findViewById<TextView>(R.id.status_description).setText(R.string.menu_description_status_running)
        } else {
            // The service is not working.
            findViewById<Button>(R.id.status_button).setText(R.string.button_status_start)
            findViewById<Button>(R.id.status_button).setBackgroundResource(R.drawable.bg_start_button)
            findViewById<TextView>(R.id.status_description).setText(R.string.menu_description_status_waiting)
        }

        // Checks and shows a review dialog.
        if (ServiceStatus.isRunning() && lifecycle.currentState == Lifecycle.State.RESUMED) {
            val settings = AppSettings.settings
            if (!settings.preferences.getBoolean(PreferenceKey.REVIEW_REPORTED_BOOLEAN, false)
                && !settings.preferences.getBoolean(PreferenceKey.REVIEW_REVIEWED_BOOLEAN, false)
                && settings.reviewCount() < 2
                && settings.preferences.getInt(PreferenceKey.COUNT_ORIENTATION_CHANGED_INT, 0) >= 10) {
                val now = System.currentTimeMillis()
                // For the first showing, the wait is measured from first use. Example: with first
                // use at 1000, now at 5000, a base interval of 3000 and a random factor of 500,
                // the allowed time is 3500; 4000 is not below 3500, so the method continues.
                if (settings.reviewCount() == 0) {
                    val intervalSinceFirstOpen =
                        now - settings.preferences.getLong(PreferenceKey.TIME_FIRST_USE_LONG, 0L)
                    val allowTime = ReviewConfig.firstReviewInterval +
                            settings.preferences.getLong(PreferenceKey.REVIEW_INTERVAL_RANDOM_FACTOR_LONG, 0L)
                    if (intervalSinceFirstOpen < allowTime) {
                        // No valid to show.
                        return
                    }
                }
                // For the second showing, the wait is measured from the time the first review
                // dialog was stored, using secondReviewInterval alone.
                if (settings.reviewCount() == 1) {
                    val intervalSinceFirstShowing =
                        now - settings.preferences.getLong(PreferenceKey.TIME_FIRST_REVIEW_LONG, 0L)
                    if (intervalSinceFirstShowing < ReviewConfig.secondReviewInterval) {
                        // No valid to show.
                        return
                    }
                }
                // Only the first qualifying pass stores this time. reviewCount is read but never
                // changed in this method.
                if (settings.reviewCount() == 0) {
                    // Stores the time the review dialog is shown first.
                    settings.preferences.putLong(PreferenceKey.TIME_FIRST_REVIEW_LONG, now)
                }
                if (!NoticesParser.isActivityDestroyed(this)) {
                    val fm = supportFragmentManager
                    // isStateSaved prevents showing a fragment after state has been saved, which
                    // would throw. The tag lookup prevents adding a second ReviewDialog while one
                    // is present.
                    if (!fm.isStateSaved && fm.findFragmentByTag("ReviewDialog") == null) {
                        val dialog = ReviewDialog()
                        dialog.show(fm, "ReviewDialog")
                    }
                }
            }
        }
    }

    // ----------------------------------------------------------------------
    // INTERFACES
    // ----------------------------------------------------------------------

    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {

        // Purchases are processed only for OK with a non-null list. USER_CANCELED does nothing,
        // and other codes fall through unhandled.
        val responseCode = billingResult.responseCode
        if (responseCode == BillingClient.BillingResponseCode.OK && list != null) {
            for (purchase in list) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    // Only PURCHASED items count. Unacknowledged ones are sent for acknowledgement
                    // with AcknowledgeListener; already acknowledged ones are checked by product
                    // id.
                    val acknowledgeListener = AcknowledgeListener(this@MainActivity)
                    if (!purchase.isAcknowledged) {
                        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                        billingClient!!.acknowledgePurchase(acknowledgePurchaseParams, acknowledgeListener)
                    } else {
                        // Only the first product id of the purchase is compared.
                        val id = purchase.products[0]
                        if (id == "ad.free_remove.ads") {
                            PreferenceStore.getInstance().putBoolean("REMOVE_ADS", true)
                            hideAdLayout()
                        }
                    }
                }
            }
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {

        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // ITEM_ALREADY_OWNED sets REMOVE_ADS without checking which product is owned.
            PreferenceStore.getInstance().putBoolean("REMOVE_ADS", true)
            hideAdLayout()

        }
    }

    override fun onStateUpdate(state: InstallState) {
        // PENDING changes nothing and DOWNLOADING only retitles the bar. DOWNLOADED reveals the
        // snack bar; any other status, such as INSTALLED or FAILED, hides it.
        when (state.installStatus()) {
            InstallStatus.PENDING -> {
                // Nothing to show while pending.
            }

            InstallStatus.DOWNLOADING -> {
                findViewById<TextView>(R.id.update_title).setText(R.string.status_update_downloading)
            }

            InstallStatus.DOWNLOADED -> {
                showUpdateSnackBar()
            }
            else -> {
                findViewById<ConstraintLayout>(R.id.update_snack_bar).visibility= View.GONE
            }
        }
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, list: MutableList<Purchase>) {

        // The response code is not examined. Any returned purchase whose first product id matches
        // sets REMOVE_ADS; unlike onPurchasesUpdated, the ad layout is not hidden here.
        if (!list.isEmpty()) {
            for (purchase in list) {
                val id = purchase.products[0]
                if (id == "ad.free_remove.ads") {
                    PreferenceStore.getInstance().putBoolean("REMOVE_ADS", true)
                }
            }
        }
    }

    /**
     * Called when the download finishes. It enables the update button, sets the downloaded title,
     * and gives the whole snack bar an UpdateSnackBarClickListener holding this activity.
     */
    fun showUpdateSnackBar() {
        val snackBar = findViewById<ConstraintLayout>(R.id.update_snack_bar)
        snackBar.visibility = View.VISIBLE

        findViewById<Button>(R.id.update_button).isEnabled = true
        findViewById<TextView>(R.id.update_title).setText(R.string.status_update_downloaded)
        snackBar.setOnClickListener (UpdateSnackBarClickListener(this))
    }
}
