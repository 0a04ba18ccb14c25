/*
 * Stores the orientation held by one notification sample option as the selected orientation, then
 * refreshes the sample and asks the main service to update. Each listener is tied to one option
 * when it is built.
 */
package app.listeners;

import android.view.View;

import rotation.prefs.SettingKey;
import com.talverel.rotationmanager.bc.service.MainService;
import com.talverel.rotationmanager.bc.view.DetailedSettingsActivity;

public final class DetailedNotificationSampleClick implements View.OnClickListener {
  public final DetailedSettingsActivity activity;
  
  public final NotificationSample.SampleOption view;
  
  @Override
  public final void onClick(View it) {
    // The value comes from the option given at construction; the id of the clicked view plays no
    // part.
    int orientation = this.view.orientation;
    activity.getSettings().store.putInt(SettingKey.ORIENTATION_INT, orientation);
    NotificationSample sample = activity.notificationSample;
    sample.refresh();
    MainService.update(activity);
  }
  
  public DetailedNotificationSampleClick(DetailedSettingsActivity activity, NotificationSample.SampleOption view) {
    super();
    this.activity = activity;
    this.view = view;
  }
}
