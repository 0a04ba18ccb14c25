/*
 * Forwards a tap to the shared option selector with the clicked view's id, the background color
 * from settings and a true flag, so one listener instance can serve several option views.
 */
package app.listeners;

import android.view.View;

import app.rotation.util.OptionSelector;
import com.talverel.rotationmanager.bc.view.DetailedSettingsActivity;

public final class DetailedOrientationClick implements View.OnClickListener {
  public final DetailedSettingsActivity activity;
  
  @Override
  public final void onClick(View it) {
    OptionSelector.select(activity, it.getId(), activity.getSettings().getBackgroundColor(), true);
  }
  
  public DetailedOrientationClick(DetailedSettingsActivity activity) {
    super();
    this.activity = activity;
  }
}
