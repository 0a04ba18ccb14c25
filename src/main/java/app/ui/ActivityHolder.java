package app.ui;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Holds the activity that shares the app, and tells whether the device is online, which every
 * screen checks before it loads an ad.
 */
public final class ActivityHolder {

    public static Activity activity;

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean canShowAds(Context context) {
        return isOnline(context);
    }

    public static boolean isActive(Context context) {
        return isOnline(context);
    }

    public static void clear() {
        activity = null;
    }
}
