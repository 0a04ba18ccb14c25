/*
 * Both fields start null and live as long as the process, because they are plain fields of an
 * object.
 */
package rotation.tabs

/**
 * Browser packages and the default browser, looked up once per process by CustomTabsBinder.
 */
object CustomTabsCache {
    var browserPackages: Set<String>? = null
    var defaultPackage: String? = null
}
