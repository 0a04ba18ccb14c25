/*
 * A singleton that is itself the service connection, so the process has at most one session. The
 * session is created on connect and dropped when the service goes away.
 */
package rotation.tabs

import android.content.ComponentName
import android.content.Context
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession

/**
 * Connection to the bound Custom Tabs service; CustomTabsBinder binds and unbinds it with the
 * process lifecycle.
 */
object CustomTabsState : CustomTabsServiceConnection() {
    lateinit var context: Context
    var bound = false
    var packageName: String? = null
    var session: CustomTabsSession? = null
    val preferredPackages = listOf("com.android.chrome", "com.chrome.beta", "com.chrome.dev")

    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        // The browser is warmed up before a session is asked for; 0 is the flags argument.
        client.warmup(0)
        // A null callback means no navigation events come back to this app.
        session = client.newSession(null)
    }

    override fun onServiceDisconnected(name: ComponentName) {
        // Clearing session makes later readers see null in place of a session whose service is
        // gone.
        bound = false
        session = null
    }
}
