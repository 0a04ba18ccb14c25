package rotation.settings.entity

/**
 * Stored orientation for one package, kept as a raw Int.
 */
data class PackageSettingEntity(
    val packageName: String,
    val orientation: Int
)
