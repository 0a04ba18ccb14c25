/*
 * Declares inserting, listing and deleting per-package setting entities, deleting by package name.
 */
package app.settings.db

import rotation.settings.entity.PackageSettingEntity

interface PackageSettingDao {
    fun insert(packageSetting: PackageSettingEntity)

    fun getAll(): List<PackageSettingEntity>

    fun deleteByPackage(packageName: String)
}
