/*
 * Flips the stored notification-privacy preference, has the notification settings screen refresh
 * its display of it, and then asks the main service to update, in that order.
 */
package app.listeners;

import android.view.View;

import rotation.prefs.RotationSettings;
import rotation.prefs.SettingKey;
import com.talverel.rotationmanager.bc.service.MainService;
import com.talverel.rotationmanager.bc.view.NotificationSettingsActivity;

public final class NotificationSecretClick implements View.OnClickListener {
  public final NotificationSettingsActivity activity;
  
  @Override
  public final void onClick(View it) {
    RotationSettings settings = activity.getSettings();
    // The current stored value is negated, so a stored true writes false and a stored false writes
    // true.
    boolean enabled = !activity.getSettings().isNotifySecret();
    settings.store.putBoolean(SettingKey.NOTIFY_SECRET_BOOLEAN, enabled);
    activity.refreshNotifySecret();
    MainService.update(activity);
  }
  
  public NotificationSecretClick(NotificationSettingsActivity activity) {
    super();
    this.activity = activity;
  }
}
