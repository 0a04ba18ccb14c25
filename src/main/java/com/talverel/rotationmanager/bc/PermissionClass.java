/*
 * Handles the notification-posting runtime permission for one activity: it checks whether the
 * permission is granted, asks for it, reports whether a rationale should be shown, and shows a
 * dialog that can open the app's system settings page. Each static method reads the static
 * activity field, so the constructor must run first to set it.
 */
package com.talverel.rotationmanager.bc;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionClass {

    /**
     * Shared by every static method and overwritten by each new instance, so the activity passed
     * most recently is the one used.
     */
    public static Activity activity;
    /**
     * The activity's permission-result callback receives this code, which lets it match the reply
     * to this request.
     */
    private static final int REQUEST_CODE_PERMISSION = 1;

    /**
     * Returned by permissions() only on API 33 and above.
     */
    public static String[] notify_permissions_33 = {
            android.Manifest.permission.POST_NOTIFICATIONS
    };


    /**
     * Below Android TIRAMISU this returns an empty array, so nothing is requested.
     */
    public static String[] permissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return notify_permissions_33;
        }
        return new String[]{};
    }

    public PermissionClass(Activity activity) {
        PermissionClass.activity = activity;
    }

    public static void RequestPermissions() {
        try {
            // The result arrives later through the activity's callback. Any exception is printed
            // and swallowed, so the permission simply stays ungranted.
            ActivityCompat.requestPermissions(activity, permissions(), REQUEST_CODE_PERMISSION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean HasPermission() {
        // Below Android TIRAMISU notifications need no permission.
        boolean hasPermission = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            hasPermission = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
        }

        return hasPermission;
    }

    /**
     * True means the user denied once and may be asked again; false covers never asked, granted,
     * "don't ask again", or below Android TIRAMISU.
     */
    public static boolean checkRequestPermissionRationale() {
        boolean shouldShowRationale = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.POST_NOTIFICATIONS);
        }

        // This branch only returns shouldShowRationale unchanged.
        if (shouldShowRationale) {// Denied -> show again
            return true;
        } else { //Denied->Never show again
            return false;
        }

    }

    public static void openSettingDialog() {
        // The layout must contain both button ids looked up below.
        final Dialog conform_dialog = new Dialog(activity, R.style.NewDialog);
        conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conform_dialog.setContentView(R.layout.dialog_permissions);
        Button yesButton = conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button noButton = conform_dialog.findViewById(R.id.dialog_conform_btn_no);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Open app settings to enable permissions
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // Starts the settings screen in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // If no activity handles the settings intent, the error is printed and the
                    // dialog still closes.
                    e.printStackTrace();
                }

                conform_dialog.dismiss();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing makes no request and changes no permission state.
                conform_dialog.dismiss();
            }
        });

        conform_dialog.show();
    }

}
