/*
 * Opens the system notification settings page for this app from the detailed settings screen. If
 * no activity can handle the request, it shows a long toast instead.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.talverel.rotationmanager.bc.R;
import com.talverel.rotationmanager.bc.view.DetailedSettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationSettingsClickListener implements View.OnClickListener {
    public final DetailedSettingsActivity activity;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intent intent = new Intent();
        try {
            // The package is supplied both through the app_package and app_uid extras and through
            // the android.provider.extra.APP_PACKAGE key. This way, settings apps that read either
            // form get it.
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            // NEW_TASK opens the settings page in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("app_package", activity.getPackageName());
            intent.putExtra("app_uid", activity.getApplicationInfo().uid);
            intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
            activity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            // Only ActivityNotFoundException is caught here. Other failures from startActivity
            // propagate.
            Toast.makeText(activity, R.string.toast_could_not_open_setting, Toast.LENGTH_LONG).show();
        }
    }

    public NotificationSettingsClickListener(DetailedSettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }
}
