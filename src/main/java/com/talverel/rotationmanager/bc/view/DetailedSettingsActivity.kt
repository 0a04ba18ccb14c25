/*
 * The activity inflates its binding, builds the sample strip and the orientation grid, and wires
 * one listener per row. It then shows the stored switch states, colours and shape. refreshItems,
 * onColorSelected, the two reset callbacks and invoke all follow one pattern. Each writes through
 * settings.store, redraws the local samples, then calls MainService.update so the live
 * notification follows. selectedOrientations is the working selection, and it is saved only when
 * refreshItems runs.
 */
package com.talverel.rotationmanager.bc.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.gridlayout.widget.GridLayout

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import com.talverel.rotationmanager.bc.R
import com.talverel.rotationmanager.bc.databinding.ActivityDetailedSettingsBinding
import com.talverel.rotationmanager.bc.service.MainService
import com.talverel.rotationmanager.bc.view.view.SwitchMenuView

import app.checkitem.CheckItemView
import app.listeners.AutoOptionClickListener
import app.listeners.AutoRotateWarningListener
import app.listeners.DetailedAppSettingsClick
import app.listeners.DetailedBlankIconClick
import app.listeners.DetailedHelpClick
import app.listeners.DetailedIconShapeClick
import app.listeners.DetailedIconToggleClick
import app.listeners.DetailedNotificationSampleClick
import app.listeners.DetailedNotifySecretClick
import app.listeners.DetailedOrientationClick
import app.listeners.DetailedResetThemeClick
import app.listeners.DetailedRotationClick
import app.listeners.LandscapeOptionClickListener
import app.listeners.NotificationSample
import app.listeners.NotificationSettingsClickListener
import app.listeners.OrientationCheckListener
import app.listeners.ResetLayoutClickListener
import app.listeners.ReverseOptionClickListener
import app.orientation.OrientationCatalog
import app.rotation.dialog.IconShapeDialog
import app.rotation.dialog.ResetLayoutDialog
import app.rotation.dialog.ResetThemeDialog
import rotation.prefs.ColorStore
import rotation.prefs.IconShape
import rotation.prefs.RotationSettings
import rotation.prefs.SettingKey

/**
 * How the notification looks: which orientations it shows, its colours and icon shapes, and its
 * switches. Each change is stored, drawn on the sample strip and handed to the service. The
 * activity also takes the picked icon shape (as a function) and the picked colour.
 */
class DetailedSettingsActivity : AppCompatActivity(), ResetLayoutDialog.ResetLayoutListener,
    ResetThemeDialog.ResetThemeListener, ColorPickerDialogListener, (IconShape) -> Unit {

    /**
     * Resolved lazily on first use; after that every access returns the same
     * RotationSettings.settings object.
     */
    val settings: RotationSettings by lazy { RotationSettings.settings }
    private lateinit var binding: ActivityDetailedSettingsBinding
    /**
     * Cache behind findCachedView: each id is looked up once, and later calls return the stored
     * view.
     */
    private val cachedViews = mutableMapOf<Int, View>()
    lateinit var iconizeSwitch: SwitchMenuView
    lateinit var iconPreview: ImageView
    lateinit var notificationSample: NotificationSample

    @JvmField
    val selectedOrientations: MutableList<Int> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailedSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        iconizeSwitch = binding.useIconBackground
        iconPreview = binding.iconShapeIcon
        notificationSample = NotificationSample(this)
        // Each sample option gets its own click handler that carries that option.
        notificationSample.items.forEach { it.view.setOnClickListener(DetailedNotificationSampleClick(this, it)) }
        // The list is filled before refreshCheckItems, which ticks each item by checking whether
        // it is in this list.
        selectedOrientations.addAll(RotationSettings.selectedOrientations())
        refreshCheckItems()

        binding.imgBack.setOnClickListener { finish() }
        binding.resetLayout.setOnClickListener(ResetLayoutClickListener(this))
        binding.foreground.setOnClickListener(DetailedRotationClick(this))
        binding.background.setOnClickListener(DetailedOrientationClick(this))
        binding.foregroundSelected.setOnClickListener(AutoOptionClickListener(this))
        binding.backgroundSelected.setOnClickListener(ReverseOptionClickListener(this))
        binding.baseLayout.setOnClickListener(LandscapeOptionClickListener(this))
        binding.useIconBackground.setOnClickListener(DetailedIconToggleClick(this))
        binding.iconShape.setOnClickListener(DetailedIconShapeClick(this))
        binding.resetTheme.setOnClickListener(DetailedResetThemeClick(this))
        binding.useBlankIconForNotification.setOnClickListener(DetailedBlankIconClick(this))
        binding.notificationPrivacy.setOnClickListener(DetailedNotifySecretClick(this))
        binding.autoRotateWarning.setOnClickListener(AutoRotateWarningListener(this))
        binding.systemNotification.setOnClickListener(NotificationSettingsClickListener(this))
        binding.systemApp.setOnClickListener(DetailedAppSettingsClick(this))
        binding.helpLayout.setOnClickListener(DetailedHelpClick(this))
        // A shape picked before the activity was recreated still arrives.
        IconShapeDialog.register(this, "DetailedSettingsFragment.REQUEST_KEY_SHAPE", this)

        // Icon mode decides whether the base-colour row shows and whether the shape preview is
        // active. For example, with it off, baseLayout is GONE and the preview is disabled at half
        // opacity.
        val iconize = settings.isIconize()
        iconizeSwitch.setChecked(iconize)
        binding.baseLayout.visibility = if (iconize) View.VISIBLE else View.GONE
        iconPreview.isEnabled = iconize
        iconPreview.alpha = if (iconize) 1.0F else 0.5F
        binding.useBlankIconForNotification.setChecked(settings.isUseBlankIcon())
        binding.notificationPrivacy.setChecked(settings.isNotifySecret())
        binding.autoRotateWarning.setChecked(settings.isAutoRotateWarning())
        // The stored colours and shape are drawn without calling the service, since nothing has
        // changed yet.
        showTheme()
    }

    /**
     * getOrPut caches the view on its first lookup, and the !! throws if the id is not in this
     * layout. The content view is set only once, so cached views stay valid.
     */
    fun findCachedView(@IdRes id: Int): View = cachedViews.getOrPut(id) { findViewById<View>(id)!! }

    /**
     * The same lookup as findCachedView, under a second name.
     */
    fun findCachedViewById(@IdRes id: Int): View = findCachedView(id)

    /** One check item per orientation of the catalogue, ticked when the notification shows it. */
    private fun refreshCheckItems() {
        // Clearing first lets the grid be rebuilt after a layout reset without doubling the items.
        binding.checkHolder.removeAllViews()
        OrientationCatalog.orientations.forEach { entry ->
            val item = CheckItemView(this)
            item.orientation = entry.id
            item.setIcon(entry.iconRes)
            item.setText(entry.titleRes)
            // For example, a catalogue id that appears in selectedOrientations starts ticked, and
            // every other id starts unticked.
            item.setChecked(entry.id in selectedOrientations)
            item.setOnClickListener(OrientationCheckListener(this, item))
            // Two columns of equal width; a long name wraps inside its column.
            binding.checkHolder.addView(item, GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f)).apply { width = 0 })
        }
    }

    /** Stores the orientations the notification shows, in the order they were ticked. */
    fun refreshItems() {
        // The list is saved comma-separated, so a selection of 3 then 1 is stored as "3,1".
        settings.store.putString(SettingKey.ORIENTATION_LIST_STRING, selectedOrientations.joinToString(","))
        // The sample is redrawn first and the service updated second, so both the strip and the
        // live notification follow the stored list.
        notificationSample.update()
        MainService.update(this)
    }

    private fun showTheme() {
        // Each colour filter tints a sample icon with its stored colour.
        binding.sampleForeground.setColorFilter(settings.getForegroundColor())
        binding.sampleBackground.setColorFilter(settings.getBackgroundColor())
        binding.sampleForegroundSelected.setColorFilter(settings.getSelectedForegroundColor())
        binding.sampleBackgroundSelected.setColorFilter(settings.getSelectedBackgroundColor())
        binding.sampleBase.setColorFilter(settings.getBaseColor())
        // valueOf throws if the stored name matches no IconShape constant.
        iconPreview.setImageResource(IconShape.valueOf(RotationSettings.shapeName()).iconRes)
    }

    /**
     * Used after every colour or shape change: local redraw first, then the sample strip, then the
     * service.
     */
    private fun refreshTheme() {
        showTheme()
        notificationSample.update()
        MainService.update(this)
    }

    override fun onResetLayoutConfirmed() {
        // The selection is replaced with ColorStore.orientations and the grid rebuilt to match.
        // refreshItems then saves the selection and notifies the service.
        selectedOrientations.clear()
        selectedOrientations.addAll(ColorStore.orientations)
        refreshCheckItems()
        refreshItems()
    }

    /** The colours go back to the scheme a fresh install stores. */
    override fun onResetThemeConfirmed() {
        val scheme = ColorStore.colorScheme
        // All five colour keys are written before refreshTheme, so the redraw and the service see
        // the whole scheme together.
        settings.store.putInt(SettingKey.COLOR_FOREGROUND_INT, scheme.foreground)
        settings.store.putInt(SettingKey.COLOR_BACKGROUND_INT, scheme.background)
        settings.store.putInt(SettingKey.COLOR_FOREGROUND_SELECTED_INT, scheme.selectedForeground)
        settings.store.putInt(SettingKey.COLOR_BACKGROUND_SELECTED_INT, scheme.selectedBackground)
        settings.store.putInt(SettingKey.COLOR_BASE_INT, scheme.base)
        refreshTheme()
    }

    /** The colour picker answers with the id of the row that opened it. */
    override fun onColorSelected(dialogId: Int, color: Int) {
        // For example, a picker opened from the background row answers R.id.background and writes
        // COLOR_BACKGROUND_INT. Any id not listed falls through to COLOR_BASE_INT.
        val key = when (dialogId) {
            R.id.foreground -> SettingKey.COLOR_FOREGROUND_INT
            R.id.background -> SettingKey.COLOR_BACKGROUND_INT
            R.id.foreground_selected -> SettingKey.COLOR_FOREGROUND_SELECTED_INT
            R.id.background_selected -> SettingKey.COLOR_BACKGROUND_SELECTED_INT
            else -> SettingKey.COLOR_BASE_INT
        }
        settings.store.putInt(key, color)
        refreshTheme()
    }

    /**
     * Closing the picker without choosing changes no setting.
     */
    override fun onDialogDismissed(dialogId: Int) {
    }

    /** The shape picked in IconShapeDialog. */
    override fun invoke(shape: IconShape) {
        // The shape is stored by enum name, which showTheme reads back through IconShape.valueOf.
        settings.store.putString(SettingKey.ICON_SHAPE_STRING, shape.name)
        refreshTheme()
    }
}
