/*
 * Start-screen toggle for MainService. When the service is not running, it starts it if overlays
 * may be drawn, or shows OverlayPermissionDialog otherwise. When it is running, it stops it,
 * switches the resident setting off and refreshes the auto-start switch to match.
 */
package app.listeners;

import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.talverel.rotationmanager.bc.service.MainService;
import com.talverel.rotationmanager.bc.view.StartActivity;

import app.rotation.dialog.OverlayPermissionDialog;
import rotation.core.OrientationDefaults;
import kotlin.jvm.internal.Intrinsics;
import rotation.prefs.SettingKey;

public final class ServiceToggleListener implements View.OnClickListener {
    public final StartActivity activity;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (!OrientationDefaults.INSTANCE.isServiceRunning()) {
            Intrinsics.checkNotNullParameter(activity, "context");
            // Overlay permission is granted implicitly below API 23
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? true : Settings.canDrawOverlays(activity)) {
                MainService.start(activity);
                return;
            }
            // Without the overlay permission the service is not started. The dialog is shown
            // instead.
            OverlayPermissionDialog.show(activity);
            return;
        }
        MainService.stop(activity);
        // The write and refresh happen only if resident was on. Stopping with resident already off
        // leaves the settings unchanged.
        if (activity.getSettings().isResident()) {
            activity.getSettings().store.putBoolean(SettingKey.RESIDENT_BOOLEAN, false);
            activity.updateAutoStartSwitch();
        }
    }

    public ServiceToggleListener(StartActivity activity) {
        this.activity = activity;
    }
}
