/*
 * Covers the per-app orientation screen: the list of launchable apps it builds, the dialog that
 * sets or clears one app's orientation, the switch for per-app mode and the prompt for usage
 * access. The list is built off the main thread, so tests poll the main looper until the adapter
 * appears. They then lay the RecyclerView out by hand so that its rows exist as child views.
 * Choices go to PerAppRotationStore, whose in-memory map changes at once while its database rows
 * are written later, which is why the tests poll storedRows.
 */
package com.talverel.rotationmanager.bc.view

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.orientation.OrientationCatalog
import com.talverel.rotationmanager.bc.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rotation.core.PerAppRotationStore
import rotation.prefs.RotationSettings

@RunWith(RobolectricTestRunner::class)
class EachAppActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun forgetRotations() {
        // The store's map is kept across tests, so the entries chosen here are removed.
        PerAppRotationStore.rotations.clear()
    }

    /**
     * Registers a launcher activity for the package with the given label, so the package manager
     * returns it for the MAIN and LAUNCHER query.
     */
    private fun installLauncherApp(packageName: String, label: String) {
        val info = ActivityInfo().apply {
            this.packageName = packageName
            name = "$packageName.Main"
            nonLocalizedLabel = label
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName }
        }
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
            ResolveInfo().apply { activityInfo = info })
    }

    /** Runs the main looper until the list built on the IO thread is shown, then lays it out. */
    private fun shownList(activity: EachAppActivity): RecyclerView {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Up to 200 passes, sleeping 10 ms while the adapter is unset, give the background build
        // about two seconds; once the adapter is set, the remaining passes only idle the looper.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list.adapter == null) Thread.sleep(10)
        }
        // Rows exist as children only after a layout pass, which rowText and choose need.
        layOut(list)
        return list
    }

    private fun layOut(view: View) {
        // A fixed size of 1000 by 1000 pixels, large enough for the few rows these tests use.
        val spec = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        view.measure(spec, spec)
        view.layout(0, 0, 1000, 1000)
    }

    private fun rowText(list: RecyclerView, row: Int, id: Int) =
        list.getChildAt(row).findViewById<TextView>(id)!!.text.toString()

    /** Taps a row of the app list and then a row of the orientation dialog it opens. */
    private fun choose(activity: EachAppActivity, list: RecyclerView, row: Int, dialogRow: Int) {
        list.getChildAt(row).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The row click shows the orientation dialog as a fragment with this tag.
        val fragment = activity.supportFragmentManager.findFragmentByTag("EachAppOrientationDialog") as DialogFragment
        // The dialog's rows are a RecyclerView nested somewhere in its window, found by a
        // depth-first search.
        val rows = ((fragment.dialog as AlertDialog).window!!.decorView as ViewGroup).findRecycler()
        // The dialog's list also needs a layout pass before its view holders exist.
        layOut(rows)
        rows.findViewHolderForAdapterPosition(dialogRow)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The row's text is rebound after the choice, and a new layout pass lets the test read it.
        layOut(list)
    }

    private fun ViewGroup.findRecycler(): RecyclerView {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is RecyclerView) return child
            // A subtree without a RecyclerView throws, and runCatching swallows that so the search
            // goes on with the next sibling; a list that is found returns from the whole search.
            if (child is ViewGroup) runCatching { return child.findRecycler() }
        }
        // Thrown when no child holds a RecyclerView.
        throw NoSuchElementException()
    }

    private fun storedRows() = runBlocking(Dispatchers.IO) {
        // Reads the database rows off the main thread as a map from package to orientation.
        PerAppRotationStore.database.settingsDao().getAll().associate { it.packageName to it.orientation }
    }

    @Test
    fun listShowsOtherLaunchableAppsSortedByLabel() {
        installLauncherApp("org.example.maps", "Maps")
        // The app's own package is installed as well, to check that it is left out of the list.
        installLauncherApp(app.packageName, "Rotation Control")
        installLauncherApp("org.example.camera", "Camera")

        val activity = Robolectric.buildActivity(EachAppActivity::class.java).setup().get()
        val list = shownList(activity)

        // Three packages are installed, but only two are listed.
        assertEquals(2, list.adapter!!.itemCount)
        // Rows are ordered by label, so Camera comes before Maps.
        assertEquals("Camera", rowText(list, 0, R.id.app_name))
        assertEquals("org.example.maps", rowText(list, 1, R.id.app_package))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress_bar)!!.visibility)
    }

    @Test
    fun choosingAndClearingAnAppsOrientationIsStoredAndShown() {
        installLauncherApp("org.example.maps", "Maps")
        val activity = Robolectric.buildActivity(EachAppActivity::class.java).setup().get()
        val list = shownList(activity)

        // The dialog lists the catalog's entries in order, so the index of Landscape is its row.
        choose(activity, list, 0, OrientationCatalog.entries.indexOfFirst { it.value == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE })
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, PerAppRotationStore.getOrientation("org.example.maps"))
        assertEquals("Landscape", rowText(list, 0, R.id.orientation_name))
        // The row is written to the database asynchronously, so the test waits up to about a
        // second for it.
        repeat(100) { if (storedRows().isEmpty()) Thread.sleep(10) }
        assertEquals(mapOf("org.example.maps" to ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE), storedRows())

        // Position entries.size is the row after the catalog, and choosing it clears the app's
        // orientation.
        choose(activity, list, 0, OrientationCatalog.entries.size)
        // A cleared package reports -3 and shows an empty orientation name.
        assertEquals(-3, PerAppRotationStore.getOrientation("org.example.maps"))
        assertEquals("", rowText(list, 0, R.id.orientation_name))
        // Waits for the database row to be deleted.
        repeat(100) { if (storedRows().isNotEmpty()) Thread.sleep(10) }
        assertTrue(storedRows().isEmpty())
    }

    @Test
    fun perAppSwitchStoresItsSetting() {
        val activity = Robolectric.buildActivity(EachAppActivity::class.java).setup().get()
        val switchRow = activity.findViewById<View>(R.id.package_check)!!

        // Clicking anywhere on the row toggles the switch and stores the setting.
        switchRow.performClick()
        assertTrue(RotationSettings.settings.isForegroundPackageEnabled())
        assertTrue(switchRow.findViewById<Switch>(R.id.menu_switch)!!.isChecked)
        switchRow.performClick()
        assertEquals(false, RotationSettings.settings.isForegroundPackageEnabled())
    }

    @Test
    fun withoutUsageAccessTheScreenOffersTheSystemSetting() {
        val appOps = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // Usage access is refused through the app-ops shadow, so opening the screen shows the
        // permission dialog.
        shadowOf(appOps).setMode("android:get_usage_stats", Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        val controller = Robolectric.buildActivity(EachAppActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (controller.get().supportFragmentManager.findFragmentByTag("UsageAppPermissionDialog") as DialogFragment)
            .dialog as AlertDialog

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The positive button opens the system's usage access page.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(controller.get()).nextStartedActivity.action)

        // With access granted, coming back offers nothing more.
        shadowOf(appOps).setMode("android:get_usage_stats", Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // Pausing and resuming makes the screen check access again, and with access granted no
        // permission dialog is left.
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("UsageAppPermissionDialog"))
    }
}
