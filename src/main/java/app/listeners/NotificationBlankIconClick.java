/*
 * Flips the stored blank-notification-icon preference, has the notification settings screen
 * refresh its own display of it, then asks the main service to update. The detailed settings
 * version writes the same key but sets its switch directly.
 */
package app.listeners;

import android.view.View;

import rotation.prefs.RotationSettings;
import rotation.prefs.SettingKey;
import com.talverel.rotationmanager.bc.service.MainService;
import com.talverel.rotationmanager.bc.view.NotificationSettingsActivity;

public final class NotificationBlankIconClick implements View.OnClickListener {
  public final NotificationSettingsActivity activity;
  
  @Override
  public final void onClick(View it) {
    RotationSettings settings = activity.getSettings();
    // The current stored value is negated: true becomes false and false becomes true.
    boolean enabled = !activity.getSettings().isUseBlankIcon();
    settings.store.putBoolean(SettingKey.USE_BLANK_ICON_FOR_NOTIFICATION_BOOLEAN, enabled);
    activity.refreshBlankIcon();
    MainService.update(activity);
  }
  
  public NotificationBlankIconClick(NotificationSettingsActivity activity) {
    super();
    this.activity = activity;
  }
}
