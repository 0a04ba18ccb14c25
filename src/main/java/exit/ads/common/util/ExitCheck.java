/*
 * Asks Exit_ListActivity about the installer and passes its answer back unchanged, so any rule
 * about which installers count is decided there, not here.
 */
package exit.ads.common.util;

import android.content.Context;

import rb.exit.nativelibrary.Exit_ListActivity;

/**
 * The exit screen is worth opening only where it can show its ad: when the app was installed from
 * the installers that the exit screen accepts.
 */
public final class ExitCheck {
    public static boolean shouldShowExitScreen(Context context) {
        return Exit_ListActivity.isInstalledFromPlayStore(context);
    }
}
