/*
 * isOnline asks ConnectivityManager for the active network, and canShowAds and isActive return
 * exactly that result. The static activity field is set elsewhere and cleared by clear.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.talverel.rotationmanager.bc.R;
import com.talverel.rotationmanager.bc.view.StartActivity;

/**
 * Holds the activity that shares the app, and tells whether the device is online, which every
 * screen checks before it loads an ad.
 */
public final class ActivityHolder {

    public static Activity activity;

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // With no active network the info is null, which counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean canShowAds(Context context) {
        return isOnline(context);
    }

    public static boolean isActive(Context context) {
        return isOnline(context);
    }

    /**
     * BACK on the main menu when no exit screen applies (ads removed, offline or not from a store):
     * the menu closes with the exit transition.
     */
    public static void handleBackPress(StartActivity startActivity, Activity activity) {
        activity.finish();
        // Called right after finish, so the closing screen uses these animations instead of the
        // default ones.
        activity.overridePendingTransition(R.anim.exit_slide_in_left, R.anim.exit_slide_out_right);
    }

    public static void clear() {
        // Dropping the static reference means this holder no longer keeps the activity alive.
        activity = null;
    }
}
