/*
 * Starts a fade on the system notification row as tap feedback and opens the system's notification
 * settings for this app. A long toast reports the failure when no activity handles the request.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Toast;

import com.talverel.rotationmanager.bc.R;
import com.talverel.rotationmanager.bc.view.NotificationSettingsActivity;

public final class NotificationChannelSettingsClick implements View.OnClickListener {
  public final NotificationSettingsActivity activity;
  
  @Override
  public final void onClick(View it) {
    AlphaAnimation animation = new AlphaAnimation(1.0F, 0.5F);
    ViewGroup group = activity.system_notification;
    group.startAnimation(animation);
    try {
      // The package is passed under two sets of extras: the app_package and app_uid pair, and the
      // android.provider APP_PACKAGE extra. A settings screen that reads either form can therefore
      // find this app.
      Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.putExtra("app_package", "com.talverel.rotationmanager.bc");
      // The uid comes from the running app's own application info.
      intent.putExtra("app_uid", activity.getApplicationInfo().uid);
      intent.putExtra("android.provider.extra.APP_PACKAGE", "com.talverel.rotationmanager.bc");
      activity.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      Toast.makeText(activity, R.string.toast_could_not_open_setting, Toast.LENGTH_LONG).show();
    }
  }
  
  public NotificationChannelSettingsClick(NotificationSettingsActivity activity) {
    super();
    this.activity = activity;
  }
}
