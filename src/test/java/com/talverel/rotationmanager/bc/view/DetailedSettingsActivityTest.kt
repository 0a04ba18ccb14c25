/*
 * Opens the detailed settings screen with MainService already started, so each change the screen
 * makes can be followed into the service's notification and overlay. A change is stored at once,
 * but the service sees it only after deliverCommand passes on the update request the screen made.
 * deliverCommand also reports whether a request was made, which several tests assert. Dialogs the
 * screen opens are reached as the latest shown dialog and confirmed with their positive button.
 */
package com.talverel.rotationmanager.bc.view

import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationCompat
import androidx.gridlayout.widget.GridLayout
import app.checkitem.CheckItemView
import com.talverel.rotationmanager.bc.R
import com.talverel.rotationmanager.bc.service.MainService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import rotation.core.OrientationDefaults
import rotation.prefs.ColorStore
import rotation.prefs.IconShape
import rotation.prefs.RotationSettings
import rotation.prefs.SettingKey

/** The detailed settings screen, with rotation control running so each change reaches the service. */
@RunWith(RobolectricTestRunner::class)
class DetailedSettingsActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val service = Robolectric.buildService(MainService::class.java).create()
    private val settings = RotationSettings.settings
    private lateinit var screen: DetailedSettingsActivity

    @Before
    fun startRotationControlAndOpenTheScreen() {
        ShadowSettings.setCanDrawOverlays(true)
        MainService.start(app)
        // The start command is consumed here, so a later deliverCommand sees only requests the
        // screen makes.
        deliverCommand()
        screen = Robolectric.buildActivity(DetailedSettingsActivity::class.java).setup().get()
    }

    @After
    fun forgetOverlay() {
        OrientationDefaults.clearState()
    }

    /** Hands the service the command MainService.update asked the system for, if it asked. */
    private fun deliverCommand(): Boolean {
        shadowOf(Looper.getMainLooper()).idle()
        // With no pending start, the screen did not ask the service to update, and the caller gets
        // false.
        val intent = shadowOf(app).nextStartedService ?: return false
        // Drops any further queued starts, so a later call sees only new requests.
        shadowOf(app).clearStartedServices()
        service.withIntent(intent).startCommand(0, 1)
        return true
    }

    private fun click(id: Int) {
        screen.findViewById<View>(id)!!.performClick()
        // Idles so that handlers and dialogs posted by the click have run.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun notificationStrip() =
        shadowOf(service.get()).lastForegroundNotification.bigContentView.apply(app, FrameLayout(app))

    /**
     * Presses OK on the last shown AlertDialog and lets its callback run.
     */
    private fun confirmLatestDialog() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun sampleStripChoosesTheOrientation() {
        // The screen has a sample strip with the same button ids as the notification, and its
        // third button picks Landscape.
        click(R.id.remote_views_button3)

        // The orientation is stored before any command reaches the service.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, settings.getOrientation())
        deliverCommand()
        // The overlay changes only after the update request is delivered.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, OrientationDefaults.layoutParams.screenOrientation)
    }

    @Test
    fun checkGridKeepsOneToFiveOrientationsStoredAndShown() {
        val grid = screen.findViewById<GridLayout>(R.id.check_holder)!!
        val items = (0 until grid.childCount).map { grid.getChildAt(it) as CheckItemView }
        // The grid offers eight orientations.
        assertEquals(8, items.size)

        // Five items start checked, so checking a sixth is refused with the max toast.
        items[5].performClick()
        assertEquals(app.getString(R.string.toast_select_item_max), ShadowToast.getTextOfLatestToast())
        (0..3).forEach { items[it].performClick() }
        // Unchecking the first four leaves only this one checked, so unchecking it is refused with
        // the min toast.
        items[4].performClick()
        assertEquals(app.getString(R.string.toast_select_item_min), ShadowToast.getTextOfLatestToast())
        // Checking one more item leaves two checked.
        items[6].performClick()

        // The stored list now holds two values, one for each checked item.
        assertEquals("8,6", settings.store.getString(SettingKey.ORIENTATION_LIST_STRING, ""))
        deliverCommand()
        val strip = notificationStrip()
        // The second slot's title follows the new list, and the third slot is hidden both in the
        // notification and in the screen's sample strip.
        assertEquals("Sensor landscape", strip.findViewById<TextView>(R.id.remote_views_title2)!!.text.toString())
        assertEquals(View.GONE, strip.findViewById<View>(R.id.remote_views_button3)!!.visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.remote_views_button3)!!.visibility)

        // Building the view from an attribute set checks that the XML constructor applies
        // attributes such as padding.
        val fromXml = CheckItemView(screen, Robolectric.buildAttributeSet().addAttribute(android.R.attr.paddingLeft, "7px").build())
        assertEquals(7, fromXml.paddingLeft)
    }

    @Test
    fun pickedColourIsStoredAndReachesTheNotification() {
        // The foreground row opens a colour picker dialog whose palette is a GridView.
        click(R.id.foreground)
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        val palette = picker.findViewById<GridView>(R.id.gridView)!!
        // The colour at palette position 3 is read from the adapter before it is picked.
        val chosen = palette.adapter.getItem(3) as Int
        // getView builds a cell for position 3; clicking its panel selects that colour, and OK
        // then confirms it.
        palette.adapter.getView(3, null, palette).findViewById<View>(R.id.cpv_color_panel_view)!!.performClick()
        confirmLatestDialog()

        assertEquals(chosen, settings.getForegroundColor())
        deliverCommand()
        // The notification's second title is drawn in the chosen foreground colour.
        assertEquals(chosen, notificationStrip().findViewById<TextView>(R.id.remote_views_title2)!!.currentTextColor)
    }

    @Test
    fun pickedIconShapeIsStored() {
        click(R.id.icon_shape)
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // The dialog lists the shapes in enum order, so the ordinal is the row to click.
        list.performItemClick(null, IconShape.DIAMOND.ordinal, 0)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(IconShape.DIAMOND.name, RotationSettings.shapeName())
        // The preview image is set from the shape's icon resource.
        assertEquals(IconShape.DIAMOND.iconRes, shadowOf(screen.iconPreview.drawable).createdFromResId)
        // A shape change also asks the service to update.
        assertEquals(true, deliverCommand())
    }

    @Test
    fun resetLayoutAndResetThemeRestoreTheDefaults() {
        // Non-default values, so that the resets have something to restore.
        settings.store.putString(SettingKey.ORIENTATION_LIST_STRING, "10")
        settings.store.putInt(SettingKey.COLOR_BACKGROUND_INT, Color.RED)
        settings.store.putInt(SettingKey.COLOR_BASE_INT, Color.GREEN)

        // Each reset asks for confirmation, which confirmLatestDialog gives.
        click(R.id.reset_layout)
        confirmLatestDialog()
        click(R.id.reset_theme)
        confirmLatestDialog()

        // Reset layout brings back the default five-slot list.
        assertEquals("-1,1,0,9,8", settings.store.getString(SettingKey.ORIENTATION_LIST_STRING, ""))
        assertEquals(ColorStore.colorScheme.background, settings.getBackgroundColor())
        assertEquals(ColorStore.colorScheme.base, settings.getBaseColor())
        // The confirmation fragment is gone once it has been confirmed.
        assertNull(screen.supportFragmentManager.findFragmentByTag("ResetLayoutDialog"))
    }

    @Test
    fun eachSwitchFlipsItsSettingAndTheNotificationOnesReachTheNotification() {
        // Each of these three switches makes the screen request a service update, which is
        // delivered before the next click.
        click(R.id.use_icon_background)
        assertEquals(true, deliverCommand())
        click(R.id.use_blank_icon_for_notification)
        assertEquals(true, deliverCommand())
        click(R.id.notification_privacy)
        assertEquals(true, deliverCommand())

        // use_icon_background shows the screen's base layout.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.base_layout)!!.visibility)
        val notification = shadowOf(service.get()).lastForegroundNotification
        // In the notification, the icon background shape is shown and the small icon is the blank
        // drawable, and privacy lowers the priority.
        assertEquals(View.VISIBLE, notificationStrip().findViewById<View>(R.id.remote_views_shape1)!!.visibility)
        assertEquals(R.drawable.ic_blank, notification.smallIcon.resId)
        assertEquals(NotificationCompat.PRIORITY_LOW, notification.priority)

        // The warning switch is checked only for flipping its stored value, whatever value it
        // starts with.
        val warning = settings.isAutoRotateWarning()
        click(R.id.auto_rotate_warning)
        assertNotEquals(warning, settings.isAutoRotateWarning())
    }

    @Test
    fun rowsOpenTheSystemPagesAndHelp() {
        click(R.id.system_notification)
        // The action string of the system page for an app's notification settings.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(app).nextStartedActivity.action)
        click(R.id.system_app)
        // The app row opens a page for this package's URI.
        assertEquals("package:" + app.packageName, shadowOf(app).nextStartedActivity.dataString)
        click(R.id.help_layout)
        assertEquals(HelpActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
