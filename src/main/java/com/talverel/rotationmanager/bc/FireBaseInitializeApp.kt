/*
 * Sets up process-wide state when the application starts, in a fixed order inside onCreate. It
 * first fills the notification color scheme, then reconciles stored settings: when the stored
 * preferences version differs, it either copies a legacy SharedPreferences layout into the typed
 * keys or writes defaults. Only after that does it publish RotationSettings, the per-app Room
 * store, the custom-tabs lifecycle binder and the overlay window pieces held by
 * OrientationDefaults, so each of them sees settings already in their final form. The rest starts
 * the service when enabled, initializes ads, splits the native string into ad unit ids, records
 * whether the installer is on a fixed list, and constructs AppOpenManager.
 */
package com.talverel.rotationmanager.bc

import android.content.Context
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.PixelFormat
import android.os.Build
import android.os.StrictMode
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import androidx.preference.PreferenceManager
import androidx.room.Room
import app.ui.AppConstants
import com.google.android.gms.ads.MobileAds
import com.prefs.store.core.PreferenceStore
import com.talverel.rotationmanager.bc.room.database.PackageSettingsDatabase
import com.talverel.rotationmanager.bc.service.MainService
import com.talverel.rotationmanager.bc.tabs.CustomTabsBinder
import kotlinx.coroutines.launch
import rotation.core.OrientationDefaults
import rotation.core.PerAppRotationStore
import rotation.prefs.ColorStore
import rotation.prefs.LegacyKey
import rotation.prefs.PreferenceMigrator
import rotation.prefs.RotationSettings
import rotation.prefs.SettingKey
import rotation.prefs.TypedPreferences
import rotation.tabs.CustomTabsState

class FireBaseInitializeApp : MultiDexApplication() {

    /**
     * The companion's initializer runs when the class is loaded, so the native library is in place
     * before StringADMobCode is first called from onCreate.
     */
    companion object {
        init {
            System.loadLibrary("native-lib")
        }
    }
    /**
     * Implemented in the native library; onCreate splits its result on "::" and reads at least
     * eight entries from it.
     */
    external fun StringADMobCode(): String


    /**
     * The super call runs first, so the base context is already attached when MultiDex.install
     * receives this.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }


    override fun onCreate() {
        super.onCreate()

            StrictMode.setThreadPolicy(
                StrictMode.ThreadPolicy.LAX
            )
            StrictMode.setVmPolicy(
                StrictMode.VmPolicy.LAX
            )

            // Must be assigned before the migration block, because the default-writing path copies
            // its foreground, background and selected colors into the typed preferences.
            ColorStore.colorScheme = ColorStore.ColorScheme(
                ContextCompat.getColor(this, R.color.fg_notification),
                ContextCompat.getColor(this, R.color.bg_notification),
                ContextCompat.getColor(this, R.color.fg_notification),
                ContextCompat.getColor(this, R.color.bg_notification_selected),
                ContextCompat.getColor(this, R.color.bg_notification_base)
            )
            // Every settings read and write below goes through this one instance, which is later
            // handed to RotationSettings.
            val typedPreferences = TypedPreferences(this, SettingKey::class)

            val appVersionAtLastLaunched: Int =
                typedPreferences.getInt(SettingKey.APP_VERSION_AT_LAST_LAUNCHED_INT, 0)
            // The stored launch version is only compared and overwritten with 13 here; nothing
            // else in this method branches on the old value.
            if (appVersionAtLastLaunched != 13) {
                typedPreferences.putInt(
                    SettingKey.APP_VERSION_AT_LAST_LAUNCHED_INT,
                    13
                )
            }

            val preferencesVersion: Int = typedPreferences.getInt(SettingKey.PREFERENCES_VERSION_INT, 0)
            // Runs only when the stored version is anything but 3, including the 0 default on a
            // fresh install. The new version is written before the work, so a launch that stops
            // partway through will not repeat it.
            if (preferencesVersion != 3) {
                typedPreferences.putInt(SettingKey.PREFERENCES_VERSION_INT, 3)
                // Migrated legacy settings skip the defaults below.
                run migration@{
                    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
                    // An empty default file means there is no legacy data, so control falls
                    // straight through to the defaults.
                    if (sharedPreferences.all.isNotEmpty()) {
                        // Only legacy layout 2 is copied; any other non-empty legacy content is
                        // cleared below and replaced by defaults.
                        if (sharedPreferences.getInt("SETTINGS_VERSION", 0) == 2) {
                            // Each migrate call below pairs a LegacyKey with the SettingKey that
                            // replaces it.
                            val migrator = PreferenceMigrator(sharedPreferences, typedPreferences)
                            migrator.migrateInt(
                                LegacyKey.APP_VERSION_AT_INSTALL,
                                SettingKey.APP_VERSION_AT_INSTALL_INT
                            )
                            migrator.migrateLong(
                                LegacyKey.REVIEW_INTERVAL_RANDOM_FACTOR,
                                SettingKey.REVIEW_INTERVAL_RANDOM_FACTOR_LONG
                            )
                            migrator.migrateLong(
                                LegacyKey.TIME_FIRST_USE,
                                SettingKey.TIME_FIRST_USE_LONG
                            )
                            migrator.migrateLong(
                                LegacyKey.TIME_FIRST_REVIEW,
                                SettingKey.TIME_FIRST_REVIEW_LONG
                            )
                            migrator.migrateInt(
                                LegacyKey.COUNT_ORIENTATION_CHANGED,
                                SettingKey.COUNT_ORIENTATION_CHANGED_INT
                            )
                            migrator.migrateInt(
                                LegacyKey.COUNT_REVIEW_DIALOG_CANCELED,
                                SettingKey.COUNT_REVIEW_DIALOG_CANCELED_INT
                            )
                            migrator.migrateBoolean(
                                LegacyKey.REVIEW_REPORTED,
                                SettingKey.REVIEW_REPORTED_BOOLEAN
                            )
                            migrator.migrateBoolean(
                                LegacyKey.REVIEW_REVIEWED,
                                SettingKey.REVIEW_REVIEWED_BOOLEAN
                            )
                            migrator.migrateInt(
                                LegacyKey.ORIENTATION,
                                SettingKey.ORIENTATION_INT
                            )
                            migrator.migrateBoolean(
                                LegacyKey.RESIDENT,
                                SettingKey.RESIDENT_BOOLEAN
                            )
                            migrator.migrateInt(
                                LegacyKey.COLOR_FOREGROUND,
                                SettingKey.COLOR_FOREGROUND_INT
                            )
                            migrator.migrateInt(
                                LegacyKey.COLOR_BACKGROUND,
                                SettingKey.COLOR_BACKGROUND_INT
                            )
                            migrator.migrateInt(
                                LegacyKey.COLOR_FOREGROUND_SELECTED,
                                SettingKey.COLOR_FOREGROUND_SELECTED_INT
                            )
                            migrator.migrateInt(
                                LegacyKey.COLOR_BACKGROUND_SELECTED,
                                SettingKey.COLOR_BACKGROUND_SELECTED_INT
                            )
                            migrator.migrateBoolean(
                                LegacyKey.NOTIFY_SECRET,
                                SettingKey.NOTIFY_SECRET_BOOLEAN
                            )
                            migrator.migrateBoolean(
                                LegacyKey.AUTO_ROTATE_WARNING,
                                SettingKey.AUTO_ROTATE_WARNING_BOOLEAN
                            )
                            migrator.migrateBoolean(
                                LegacyKey.USE_BLANK_ICON_FOR_NOTIFICATION,
                                SettingKey.USE_BLANK_ICON_FOR_NOTIFICATION_BOOLEAN
                            )

                            // This must follow the ORIENTATION migration above, because it
                            // overwrites that result: a legacy orientation of -1 (UNSPECIFIED)
                            // with USE_FULL_SENSOR set becomes FULL_SENSOR (10).
                            if (sharedPreferences.getBoolean("USE_FULL_SENSOR", false)) {
                                if (sharedPreferences.getInt("ORIENTATION", 0) == -1) {
                                    typedPreferences.putInt(
                                        SettingKey.ORIENTATION_INT,
                                        ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
                                    )
                                }
                            }

                            // Works on a copy, so ColorStore.orientations itself is left
                            // unchanged. For example, a list 1,0,-1 with USE_FULL_SENSOR set is
                            // stored as "10,0,-1".
                            val orientations = ColorStore.orientations.toMutableList()
                            if (sharedPreferences.getBoolean("USE_FULL_SENSOR", false)) {
                                orientations[0] = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
                            }
                            typedPreferences.putString(
                                SettingKey.ORIENTATION_LIST_STRING,
                                orientations.joinToString(",")
                            )

                            // Clearing removes every key in the default SharedPreferences file,
                            // not only the legacy ones just copied.
                            sharedPreferences.edit().clear().apply()
                            return@migration
                        }
                        sharedPreferences.edit().clear().apply()
                    }

                    // Presence is tested by the raw key name on the underlying SharedPreferences,
                    // so an install version already stored survives, while every value below is
                    // overwritten unconditionally.
                    if (!typedPreferences.store.sharedPreferences.contains("APP_VERSION_AT_INSTALL_INT")) {
                        typedPreferences.putInt(
                            SettingKey.APP_VERSION_AT_INSTALL_INT,
                            13
                        )
                    }

                    // Timestamps and counters restart at zero, and the two review flags restart at
                    // false.
                    typedPreferences.putLong(SettingKey.TIME_FIRST_USE_LONG, 0L)
                    typedPreferences.putLong(SettingKey.TIME_FIRST_REVIEW_LONG, 0L)
                    typedPreferences.putInt(SettingKey.COUNT_ORIENTATION_CHANGED_INT, 0)
                    typedPreferences.putInt(SettingKey.COUNT_REVIEW_DIALOG_CANCELED_INT, 0)

                    typedPreferences.putBoolean(SettingKey.REVIEW_REPORTED_BOOLEAN, false)
                    typedPreferences.putBoolean(SettingKey.REVIEW_REVIEWED_BOOLEAN, false)

                    typedPreferences.putInt(SettingKey.ORIENTATION_INT, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)

                    typedPreferences.putBoolean(SettingKey.RESIDENT_BOOLEAN, false)

                    typedPreferences.putInt(
                        SettingKey.COLOR_FOREGROUND_INT,
                        ColorStore.colorScheme.foreground
                    )
                    typedPreferences.putInt(
                        SettingKey.COLOR_BACKGROUND_INT,
                        ColorStore.colorScheme.background
                    )
                    typedPreferences.putInt(
                        SettingKey.COLOR_FOREGROUND_SELECTED_INT,
                        ColorStore.colorScheme.selectedForeground
                    )
                    typedPreferences.putInt(
                        SettingKey.COLOR_BACKGROUND_SELECTED_INT,
                        ColorStore.colorScheme.selectedBackground
                    )

                    typedPreferences.putBoolean(SettingKey.NOTIFY_SECRET_BOOLEAN, false)

                    typedPreferences.putBoolean(SettingKey.AUTO_ROTATE_WARNING_BOOLEAN, true)

                    typedPreferences.putBoolean(SettingKey.USE_BLANK_ICON_FOR_NOTIFICATION_BOOLEAN, false)

                    typedPreferences.putString(
                        SettingKey.ORIENTATION_LIST_STRING,
                        ColorStore.orientations.joinToString(",")
                    )
                }
            }


            // Published only after migration or defaults are written, so the service start check
            // further down and the broadcast receivers read final values.
            RotationSettings.settings = RotationSettings(typedPreferences)

            // The database is only described here; Room opens it on first use, which happens
            // inside load below.
            PerAppRotationStore.database = Room.databaseBuilder(
                this@FireBaseInitializeApp,
                PackageSettingsDatabase::class.java,
                "package_settings.db"
            ).build()
            // The load runs on the store's own coroutine scope, so onCreate does not wait for it,
            // and early readers may see the store before loading finishes.
            PerAppRotationStore.scope.launch {
                PerAppRotationStore.load()
            }

            // The context is set before the binder is registered, since a process lifecycle event
            // can reach the binder as soon as it is added.
            CustomTabsState.context = applicationContext
            ProcessLifecycleOwner.get().lifecycle.addObserver(CustomTabsBinder())

             val appContext = applicationContext
             OrientationDefaults.appContext = appContext
             OrientationDefaults.view = View(appContext)
             // The !! throws if no WindowManager is returned, which would end onCreate here.
             OrientationDefaults.windowManager = ContextCompat.getSystemService(appContext, WindowManager::class.java)!!
             // The window is zero by zero pixels and uses the not-focusable and not-touchable
             // flags, so it takes no input. TYPE_APPLICATION_OVERLAY is required from API 26 (O),
             // and TYPE_SYSTEM_ALERT is used below that.
             OrientationDefaults.layoutParams = WindowManager.LayoutParams(
                 0,
                 0,
                 0,
                 0,
                 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                     WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                 } else {
                     WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
                 },
                 WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                         WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or
                         WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                         WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                 PixelFormat.TRANSLUCENT
             ).apply {
                 screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
             }
             // SCREEN_ON and SCREEN_OFF are only delivered to receivers registered at runtime.
             // Registering on the application context ties the receiver to the process.
             val filter = IntentFilter()
             filter.addAction("android.intent.action.SCREEN_ON")
             filter.addAction("android.intent.action.SCREEN_OFF")
             appContext.registerReceiver(OrientationDefaults.screenReceiver, filter)


        // The service is started only when the stored setting enables it, which is why
        // RotationSettings.settings must be assigned earlier.
        if (RotationSettings.settings.isServiceEnabled) {
            MainService.start(this@FireBaseInitializeApp)
        }
        // disableDeathOnFileUriExposure is a hidden method that exists from API 24 (N). It is
        // looked up by name, so a failure to find or invoke it is only printed and startup
        // continues.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                val m = StrictMode::class.java.getMethod("disableDeathOnFileUriExposure")
                m.invoke(null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The completion listener is empty, so nothing here waits for the initialization to
        // finish.
        MobileAds.initialize(this@FireBaseInitializeApp) { }

        // This is assigned before the PreferenceStore.getInstance() calls further down.
        PreferenceStore.preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)


        // ==========  ADS CODE HERE  Start fetch this Data form JNI ====================

        val data: String = StringADMobCode()
        // For example, "a::b::c" splits into [a, b, c]. Fewer than eight pieces makes the indexing
        // below throw, and that throw is not caught in onCreate.
        val dataArray: Array<String> = Regex("::").split(data).toTypedArray()

         // Entries 0, 1, 5 and 7 are not used here, but they must be present.
         dataArray[0]
         dataArray[1]
         // Indices 2, 3, 4 and 6 are the only ones whose values are kept, as the banner,
         // interstitial, native and app-open unit ids.
         AppConstants.bannerAdUnitId = dataArray[2]
         AppConstants.interstitialAdUnitId = dataArray[3]
         AppConstants.nativeAdUnitId = dataArray[4]
         dataArray[5]
         AppConstants.appOpenAdUnitId = dataArray[6]
         dataArray[7]


        // Check if installed from Google Play Store
        try {
            val context = applicationContext
            // The installer starts as an empty string, so a NameNotFoundException leaves a value
            // that matches no store and gives false.
            var installer: String? = ""
            try {
                val packageName = context.packageName
                val packageManager = context.packageManager
                // getInstallSourceInfo is used from API 30, and the older getInstallerPackageName
                // is used below that.
                installer = if (Build.VERSION.SDK_INT >= 30) {
                    packageManager.getInstallSourceInfo(packageName).installingPackageName
                } else {
                    packageManager.getInstallerPackageName(packageName)
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // the installer stays empty
            }
            // Comparisons ignore case. A null installer, as for a package with no recorded
            // installer, gives false; otherwise the result is true only for one of the six listed
            // package names.
            val isPlayStoreInstall = installer != null && (installer.equals("com.android.vending", true)
                    || installer.equals("com.sec.android.app.samsungapps", true)
                    || installer.equals("com.amazon.venezia", true)
                    || installer.equals("com.xiaomi.market", true)
                    || installer.equals("com.oppo.market", true)
                    || installer.equals("com.vivo.appstore", true))
            PreferenceStore.getInstance().putBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", isPlayStoreInstall)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any other failure in the check stores true rather than false.
            PreferenceStore.getInstance().putBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", true)

        }

        // Constructed last, after the AppConstants ad unit ids are assigned. The instance is not
        // kept in a field here.
        AppOpenManager(this@FireBaseInitializeApp)
    }
}
