/*
 * Flips the stored auto-rotate warning flag on the detailed settings screen and brings its switch
 * in line.
 */
package app.listeners;

import android.view.View;

import com.talverel.rotationmanager.bc.R;
import com.talverel.rotationmanager.bc.view.DetailedSettingsActivity;
import com.talverel.rotationmanager.bc.view.view.SwitchMenuView;

import kotlin.jvm.internal.Intrinsics;
import rotation.prefs.RotationSettings;
import rotation.prefs.SettingKey;

public final class AutoRotateWarningListener implements View.OnClickListener {
    public final DetailedSettingsActivity activity;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        RotationSettings settings = activity.getSettings();
        boolean warning = false;
        if (!activity.getSettings().isAutoRotateWarning()) {
            warning = true;
        }
        // Writes the inverse of the current value (true becomes false) straight into the settings
        // store. The switch is then set from a fresh read of the setting rather than from the
        // local variable, so it shows whatever the store returns.
        settings.store.putBoolean(SettingKey.AUTO_ROTATE_WARNING_BOOLEAN, warning);
        ((SwitchMenuView) activity.findCachedView(R.id.auto_rotate_warning)).setChecked(activity.getSettings().isAutoRotateWarning());
    }

    public AutoRotateWarningListener(DetailedSettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }
}
