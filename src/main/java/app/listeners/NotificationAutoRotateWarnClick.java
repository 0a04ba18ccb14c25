/*
 * Flips the stored auto-rotate warning preference and lets the notification settings screen redraw
 * its display of it. Unlike the other toggles on this screen, it makes no call to the main
 * service.
 */
package app.listeners;

import android.view.View;

import rotation.prefs.RotationSettings;
import rotation.prefs.SettingKey;
import com.talverel.rotationmanager.bc.view.NotificationSettingsActivity;

public final class NotificationAutoRotateWarnClick implements View.OnClickListener {
  public final NotificationSettingsActivity activity;
  
  @Override
  public final void onClick(View it) {
    RotationSettings settings = activity.getSettings();
    // The stored value is negated, so each tap alternates between true and false.
    boolean enabled = !activity.getSettings().isAutoRotateWarning();
    settings.store.putBoolean(SettingKey.AUTO_ROTATE_WARNING_BOOLEAN, enabled);
    activity.refreshAutoRotateWarning();
  }
  
  public NotificationAutoRotateWarnClick(NotificationSettingsActivity activity) {
    super();
    this.activity = activity;
  }
}
