package app.ui;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public class NotificationPermission {

    public static Activity activity;

    public static String[] permissions = {
            android.Manifest.permission.POST_NOTIFICATIONS,
    };
    /**
     * Overwrites the shared static activity; hasNotificationPermission reads whichever instance
     * was created last.
     */
    public NotificationPermission(Activity a){
        activity = a;
    }

    /**
     * True below API level TIRAMISU, where notifications need no permission, or when the check
     * below finds the permission granted.
     */
    public static boolean hasNotificationPermission() {

        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                || ContextCompat.checkSelfPermission(activity, android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }
}
