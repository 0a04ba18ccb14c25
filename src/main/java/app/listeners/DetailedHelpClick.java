/*
 * Opens the help screen from the detailed settings screen, first starting a fade on the help row
 * from full to half opacity as tap feedback.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.talverel.rotationmanager.bc.R;
import com.talverel.rotationmanager.bc.view.DetailedSettingsActivity;
import com.talverel.rotationmanager.bc.view.HelpActivity;

public final class DetailedHelpClick implements View.OnClickListener {
  public final DetailedSettingsActivity activity;
  
  @Override
  public final void onClick(View it) {
    // No duration or fill behaviour is set, so the defaults of the animation class apply; the new
    // activity is started at once without waiting for the fade.
    AlphaAnimation animation = new AlphaAnimation(1.0F, 0.5F);
    activity.findCachedViewById(R.id.help_layout).startAnimation(animation);
    activity.startActivity(new Intent(activity, HelpActivity.class));
  }
  
  public DetailedHelpClick(DetailedSettingsActivity activity) {
    super();
    this.activity = activity;
  }
}
