/*
 * Flips the stored foreground-package preference from the per-app screen, sets the package-check
 * switch from the value read back out of settings, and then asks the main service to update.
 */
package app.listeners;

import android.view.View;

import rotation.prefs.RotationSettings;
import rotation.prefs.SettingKey;
import com.talverel.rotationmanager.bc.R;
import com.talverel.rotationmanager.bc.service.MainService;
import com.talverel.rotationmanager.bc.view.EachAppActivity;
import com.talverel.rotationmanager.bc.view.view.SwitchMenuView;

public final class EachAppPackageCheckClick implements View.OnClickListener {
  public final EachAppActivity activity;
  
  @Override
  public final void onClick(View it) {
    RotationSettings settings = activity.getSettings();
    // The current stored value is negated, so each tap alternates between true and false.
    boolean enabled = !activity.getSettings().isForegroundPackageEnabled();
    settings.store.putBoolean(SettingKey.FOREGROUND_PACKAGE_ENABLED_BOOLEAN, enabled);
    ((SwitchMenuView) activity.findCachedViewById(R.id.package_check)).setChecked(activity.getSettings().isForegroundPackageEnabled());
    // Runs after both the store write and the switch update, so anything it reads from settings
    // already holds the new value.
    MainService.update(activity);
  }
  
  public EachAppPackageCheckClick(EachAppActivity activity) {
    super();
    this.activity = activity;
  }
}
