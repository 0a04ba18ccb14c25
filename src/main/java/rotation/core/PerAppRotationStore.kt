/*
 * Keeps rotations as a concurrent cache of the table, so lookups need no database call. load
 * copies every row into the map, and refreshOrientations drops uninstalled packages from both the
 * map and the table. The top-level saveOrientation and removeOrientation write only the table.
 */
package rotation.core

import com.talverel.rotationmanager.bc.room.database.PackageSettingsDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import rotation.prefs.RotationSettings
import rotation.settings.entity.PackageSettingEntity
import java.util.concurrent.ConcurrentHashMap

/**
 * Per-app orientations: an in-memory map of the Room table package_settings. -3 means the
 * package has no orientation of its own.
 */
object PerAppRotationStore {
    lateinit var database: PackageSettingsDatabase
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    val rotations: MutableMap<String, Int> = ConcurrentHashMap()
    val orientations: MutableMap<String, Int> get() = rotations

    suspend fun load() {
        // Rows are merged over the existing entries, and keys absent from the table stay in the
        // map.
        database.settingsDao().getAll().forEach { rotations[it.packageName] = it.orientation }
    }

    /** Drops the rows of packages that are no longer installed. */
    suspend fun refreshOrientations(keys: List<String>, packages: List<String>) {
        // With keys ["a", "b"] and packages ["a"], "b" is removed from the map and its row is
        // deleted; the order of packages does not matter.
        keys.filter { it !in packages }.forEach {
            rotations.remove(it)
            removeOrientation(it)
        }
    }

    /**
     * A package without an entry reads -3.
     */
    fun getOrientation(packageName: String): Int = rotations[packageName] ?: -3
    fun orientationFor(packageName: String): Int = getOrientation(packageName)

    /** Per-app mode, switched on the per-app screen. */
    fun isEnabled(): Boolean = RotationSettings.settings.isForegroundPackageEnabled()
}

/**
 * Writes only the table, so rotations keeps its old value until it is updated or load runs again.
 */
suspend fun saveOrientation(packageName: String, orientation: Int) {
    PerAppRotationStore.database.settingsDao().insert(PackageSettingEntity(packageName, orientation))
}

suspend fun removeOrientation(packageName: String) {
    PerAppRotationStore.database.settingsDao().deleteByPackage(packageName)
}
