/*
 * Toggles the iconize preference from the detailed settings screen and brings the view state into
 * line with the new value. That state is the iconize switch, the visibility of the base layout,
 * and the enabled state and opacity of the icon preview. After either branch it refreshes the
 * notification sample and asks the main service to update.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import rotation.prefs.SettingKey;
import com.talverel.rotationmanager.bc.R;
import com.talverel.rotationmanager.bc.service.MainService;
import com.talverel.rotationmanager.bc.view.DetailedSettingsActivity;
import com.talverel.rotationmanager.bc.view.view.SwitchMenuView;

public final class DetailedIconToggleClick implements View.OnClickListener {
  public final DetailedSettingsActivity activity;
  
  @Override
  public final void onClick(View it) {
    SettingKey key = SettingKey.ICONIZE_BOOLEAN;
    // Branches on the stored value rather than on the switch, writes the opposite value and then
    // sets each view directly to match it.
    if (activity.getSettings().isIconize()) {
      activity.getSettings().store.putBoolean(key, false);
      SwitchMenuView iconizeSwitch = activity.iconizeSwitch;
      iconizeSwitch.setChecked(false);
      // When turning iconize off, GONE removes the base layout from layout entirely, and the
      // preview is disabled and dimmed to half opacity; turning it on reverses all three.
      activity.findCachedViewById(R.id.base_layout).setVisibility(View.GONE);
      ImageView preview = activity.iconPreview;
      preview.setEnabled(false);
      // previewAlpha refers to the same icon preview as preview, so both lines change a single
      // view.
      ImageView previewAlpha = activity.iconPreview;
      previewAlpha.setAlpha(0.5F);
    } else {
      activity.getSettings().store.putBoolean(key, true);
      SwitchMenuView iconizeSwitch = activity.iconizeSwitch;
      iconizeSwitch.setChecked(true);
      activity.findCachedViewById(R.id.base_layout).setVisibility(View.VISIBLE);
      ImageView preview = activity.iconPreview;
      preview.setEnabled(true);
      ImageView previewAlpha = activity.iconPreview;
      previewAlpha.setAlpha(1.0F);
    }
    // These calls follow both branches, so they run after the new value has been written.
    activity.notificationSample.update();
    MainService.update(activity);
  }
  
  public DetailedIconToggleClick(DetailedSettingsActivity activity) {
    super();
    this.activity = activity;
  }
}
