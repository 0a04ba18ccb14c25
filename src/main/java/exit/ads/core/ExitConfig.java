/*
 * These are plain static fields shared by the whole process, so each BACK overwrites them and the
 * exit screen reads whatever was written last.
 */
package exit.ads.core;

import android.content.Context;

/**
 * What the main menu hands the exit screen when BACK is pressed: itself, whether ads are removed,
 * and the native ad unit the exit screen loads.
 */
public final class ExitConfig {
    public static Context context;
    public static boolean removeAds;
    public static String adUnitId = "";
}
