/*
 * Flips the stored notification-privacy preference from the detailed settings screen. It then sets
 * the privacy switch from the value just stored and asks the main service to update, in that
 * order.
 */
package app.listeners;

import android.view.View;

import rotation.prefs.RotationSettings;
import rotation.prefs.SettingKey;
import com.talverel.rotationmanager.bc.R;
import com.talverel.rotationmanager.bc.service.MainService;
import com.talverel.rotationmanager.bc.view.DetailedSettingsActivity;
import com.talverel.rotationmanager.bc.view.view.SwitchMenuView;

public final class DetailedNotifySecretClick implements View.OnClickListener {
  public final DetailedSettingsActivity activity;
  
  @Override
  public final void onClick(View it) {
    RotationSettings settings = activity.getSettings();
    // The current stored value is negated: a stored true writes false and a stored false writes
    // true.
    boolean enabled = !activity.getSettings().isNotifySecret();
    settings.store.putBoolean(SettingKey.NOTIFY_SECRET_BOOLEAN, enabled);
    ((SwitchMenuView) activity.findCachedViewById(R.id.notification_privacy)).setChecked(activity.getSettings().isNotifySecret());
    MainService.update(activity);
  }
  
  public DetailedNotifySecretClick(DetailedSettingsActivity activity) {
    super();
    this.activity = activity;
  }
}
