/*
 * Flips the stored resident setting from the start screen and refreshes the auto-start switch. If
 * the setting is now on and the service is not running, it starts MainService.
 */
package app.listeners;

import android.view.View;

import com.talverel.rotationmanager.bc.service.MainService;
import com.talverel.rotationmanager.bc.view.StartActivity;

import rotation.core.OrientationDefaults;
import kotlin.jvm.internal.Intrinsics;
import rotation.prefs.RotationSettings;
import rotation.prefs.SettingKey;

public final class ResidentToggleListener implements View.OnClickListener {
    public final StartActivity activity;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        RotationSettings settings = activity.getSettings();
        boolean resident = false;
        if (!activity.getSettings().isResident()) {
            resident = true;
        }
        // Writes the inverse of the current value, for example false becomes true.
        settings.store.putBoolean(SettingKey.RESIDENT_BOOLEAN, resident);
        activity.updateAutoStartSwitch();
        // Turning the setting off does not stop a running service. Only turning it on can start
        // one.
        if (activity.getSettings().isResident() && !OrientationDefaults.INSTANCE.isServiceRunning()) {
            MainService.start(activity);
        }
    }

    public ResidentToggleListener(StartActivity activity) {
        this.activity = activity;
    }
}
