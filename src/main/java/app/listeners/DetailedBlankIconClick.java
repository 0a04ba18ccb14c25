/*
 * Flips the stored blank-notification-icon preference, sets the matching switch on the detailed
 * settings screen and then asks the main service to update. The switch is set from the value read
 * back out of settings, so it shows what was stored rather than the local variable.
 */
package app.listeners;

import android.view.View;

import rotation.prefs.RotationSettings;
import rotation.prefs.SettingKey;
import com.talverel.rotationmanager.bc.R;
import com.talverel.rotationmanager.bc.service.MainService;
import com.talverel.rotationmanager.bc.view.DetailedSettingsActivity;
import com.talverel.rotationmanager.bc.view.view.SwitchMenuView;

public final class DetailedBlankIconClick implements View.OnClickListener {
  public final DetailedSettingsActivity activity;
  
  @Override
  public final void onClick(View it) {
    RotationSettings settings = activity.getSettings();
    // The current stored value is negated, so a stored true writes false and a stored false writes
    // true.
    boolean enabled = !activity.getSettings().isUseBlankIcon();
    settings.store.putBoolean(SettingKey.USE_BLANK_ICON_FOR_NOTIFICATION_BOOLEAN, enabled);
    ((SwitchMenuView) activity.findCachedViewById(R.id.use_blank_icon_for_notification)).setChecked(activity.getSettings().isUseBlankIcon());
    // Runs after both the store write and the switch update, so anything it reads from settings
    // already holds the new value.
    MainService.update(activity);
  }
  
  public DetailedBlankIconClick(DetailedSettingsActivity activity) {
    super();
    this.activity = activity;
  }
}
