/*
 * Wraps one TypedPreferences and supplies a default for each key. Most values can be reached under
 * several names that delegate to one getter, so each default lives in one place. The companion
 * holds the process-wide instance, which must be assigned before any companion helper or settings
 * reader runs. The colour defaults are read from ColorStore at call time and are not stored with
 * the value.
 */
package rotation.prefs

import android.content.pm.ActivityInfo

/**
 * Typed access to the app's settings. The screens, the service and the notification read the
 * same store, under the accessor names each of them uses.
 */
class RotationSettings(@JvmField val store: TypedPreferences<SettingKey>) {
    /**
     * Both are getters over store, so every name reaches the same preferences.
     */
    val preferences: TypedPreferences<SettingKey> get() = store
    val prefs: TypedPreferences<SettingKey> get() = store

    /**
     * Reads SCREEN_ORIENTATION_UNSPECIFIED until an orientation has been stored.
     */
    fun getOrientation(): Int = store.getInt(SettingKey.ORIENTATION_INT, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
    fun getDefaultOrientation(): Int = getOrientation()
    fun setOrientation(orientation: Int) = store.putInt(SettingKey.ORIENTATION_INT, orientation)

    /** Auto-start: the service is started with the app. */
    val isServiceEnabled: Boolean get() = store.getBoolean(SettingKey.RESIDENT_BOOLEAN, false)
    /**
     * Three more names for RESIDENT_BOOLEAN, all false until it is set.
     */
    fun isAutoStartEnabled(): Boolean = isServiceEnabled
    fun isResident(): Boolean = isServiceEnabled
    fun isAutoStart(): Boolean = isServiceEnabled

    /**
     * The only flag here that defaults to true, so the warning stays on until it is turned off.
     */
    fun isAutoRotateWarning(): Boolean = store.getBoolean(SettingKey.AUTO_ROTATE_WARNING_BOOLEAN, true)
    fun isAutoRotateWarningEnabled(): Boolean = isAutoRotateWarning()
    fun isUseBlankIcon(): Boolean = store.getBoolean(SettingKey.USE_BLANK_ICON_FOR_NOTIFICATION_BOOLEAN, false)
    fun isBlankIconEnabled(): Boolean = isUseBlankIcon()
    fun isNotifySecret(): Boolean = store.getBoolean(SettingKey.NOTIFY_SECRET_BOOLEAN, false)
    fun isNotificationPrivacyEnabled(): Boolean = isNotifySecret()
    fun isForegroundPackageEnabled(): Boolean = store.getBoolean(SettingKey.FOREGROUND_PACKAGE_ENABLED_BOOLEAN, false)
    fun isPackageCheckEnabled(): Boolean = isForegroundPackageEnabled()
    fun isIconize(): Boolean = store.getBoolean(SettingKey.ICONIZE_BOOLEAN, false)

    /** Colours default to the scheme the Application stores on a fresh install. */
    fun getForegroundColor(): Int = store.getInt(SettingKey.COLOR_FOREGROUND_INT, ColorStore.colorScheme.foreground)
    fun getBackgroundColor(): Int = store.getInt(SettingKey.COLOR_BACKGROUND_INT, ColorStore.colorScheme.background)
    /** Selected foreground (foreground_selected row). */
    fun getSelectedForegroundColor(): Int = store.getInt(SettingKey.COLOR_FOREGROUND_SELECTED_INT, ColorStore.colorScheme.selectedForeground)
    /** Selected background (background_selected row). */
    fun getSelectedBackgroundColor(): Int = store.getInt(SettingKey.COLOR_BACKGROUND_SELECTED_INT, ColorStore.colorScheme.selectedBackground)
    /** Background behind the shapes (base_layout row). */
    fun getBaseColor(): Int = store.getInt(SettingKey.COLOR_BASE_INT, ColorStore.colorScheme.base)

    /**
     * Zero until a cancel has been counted.
     */
    val reviewDialogCanceledCount: Int get() = store.getInt(SettingKey.COUNT_REVIEW_DIALOG_CANCELED_INT, 0)
    fun reviewCount(): Int = reviewDialogCanceledCount

    companion object {
        /**
         * Being lateinit, reading it before assignment throws
         * UninitializedPropertyAccessException.
         */
        lateinit var settings: RotationSettings

        /** A secret notification is also shown at low priority. */
        fun isLowPriority(): Boolean = settings.isNotifySecret()
        /**
         * Every helper reads through settings, so all of them share the one assigned instance.
         */
        fun usesBlankIcon(): Boolean = settings.isUseBlankIcon()
        fun usesShapes(): Boolean = settings.isIconize()
        fun unselectedForegroundColor(): Int = settings.getForegroundColor()
        fun plainBackgroundColor(): Int = settings.getBackgroundColor()
        fun selectedForegroundColor(): Int = settings.getSelectedForegroundColor()
        fun selectedBackgroundColor(): Int = settings.getSelectedBackgroundColor()
        fun shapesBackgroundColor(): Int = settings.getBaseColor()

        /** The 1 to 5 orientations the notification shows, stored as "a,b,c". */
        fun selectedOrientations(): List<Int> = settings.store.getString(
            SettingKey.ORIENTATION_LIST_STRING, ColorStore.orientations.joinToString(",")
        ).split(",").map { it.toInt() }

        /**
         * Returns the stored IconShape name, or CIRCLE's name when none is stored; turning it back
         * into a shape is left to the caller.
         */
        fun shapeName(): String = settings.store.getString(SettingKey.ICON_SHAPE_STRING, IconShape.CIRCLE.name)
    }
}
