/*
 * Forwards a tap to the shared option selector with the clicked view's id, the foreground color
 * from settings and a true flag; the orientation listener does the same with the background color.
 */
package app.listeners;

import android.view.View;

import app.rotation.util.OptionSelector;
import com.talverel.rotationmanager.bc.view.DetailedSettingsActivity;

public final class DetailedRotationClick implements View.OnClickListener {
  public final DetailedSettingsActivity activity;
  
  @Override
  public final void onClick(View it) {
    OptionSelector.select(activity, it.getId(), activity.getSettings().getForegroundColor(), true);
  }
  
  public DetailedRotationClick(DetailedSettingsActivity activity) {
    super();
    this.activity = activity;
  }
}
