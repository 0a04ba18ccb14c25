/*
 * Opens the system application-details screen for this app's own package from the notification
 * settings screen. When no activity handles the request, a long toast reports that the setting
 * could not be opened.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.talverel.rotationmanager.bc.R;
import com.talverel.rotationmanager.bc.view.NotificationSettingsActivity;

public final class NotificationAppSettingsClick implements View.OnClickListener {
  public final NotificationSettingsActivity activity;
  
  @Override
  public final void onClick(View it) {
    try {
      Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
      intent.setData(Uri.parse("package:com.talverel.rotationmanager.bc"));
      // NEW_TASK starts the settings screen in a task of its own.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      activity.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      Toast.makeText(activity, R.string.toast_could_not_open_setting, Toast.LENGTH_LONG).show();
    }
  }
  
  public NotificationAppSettingsClick(NotificationSettingsActivity activity) {
    super();
    this.activity = activity;
  }
}
