/*
 * Pairs a package name with its stored orientation value.
 */
package rotation.settings.entity

data class PackageSettingEntity(
    @JvmField
    val packageName: String,
    @JvmField
    val orientation: Int
)
