/*
 * Starts a fade on the start screen's settings row from full to half opacity as tap feedback, then
 * starts the settings activity. Both begin in the same click with no wait between them.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import com.talverel.rotationmanager.bc.view.SettingActivity;
import com.talverel.rotationmanager.bc.view.StartActivity;

public final class StartSettingClick implements View.OnClickListener {
  public final StartActivity activity;
  
  @Override
  public final void onClick(View it) {
    AlphaAnimation animation = new AlphaAnimation(1.0F, 0.5F);
    RelativeLayout layout = activity.getSettingsLayout();
    layout.startAnimation(animation);
    activity.startActivity(new Intent(activity, SettingActivity.class));
  }
  
  public StartSettingClick(StartActivity activity) {
    super();
    this.activity = activity;
  }
}
