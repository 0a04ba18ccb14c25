package rotation.prefs

/**
 * Type suffixes for the names of preference keys.
 */
val typeSuffixes = listOf("_BOOLEAN", "_INT", "_LONG", "_FLOAT", "_STRING")

/**
 * Check hook for a [key] and the [value] stored under it; it performs no check.
 */
fun <E : Enum<*>> validateKeyValue(key: E, value: Any) {
}
