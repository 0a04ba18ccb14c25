/*
 * Starts a fade on the reset-theme row from full to half opacity as tap feedback, then opens the
 * reset-theme dialog if the activity is still alive.
 */
package app.listeners;

import android.view.View;
import android.view.animation.AlphaAnimation;

import app.rotation.dialog.ResetThemeDialog;
import app.rotation.util.NoticesParser;
import com.talverel.rotationmanager.bc.R;
import com.talverel.rotationmanager.bc.view.DetailedSettingsActivity;
import androidx.fragment.app.FragmentManager;

public final class DetailedResetThemeClick implements View.OnClickListener {
  public final DetailedSettingsActivity activity;
  
  @Override
  public final void onClick(View it) {
    AlphaAnimation animation = new AlphaAnimation(1.0F, 0.5F);
    activity.findCachedViewById(R.id.reset_theme).startAnimation(animation);
    // Skips the dialog when the activity is destroyed. The next check also skips it once state is
    // saved or when a dialog with the same tag is already present, so repeated taps open at most
    // one dialog.
    if (!NoticesParser.isActivityDestroyed(activity)) {
      FragmentManager manager = activity.getSupportFragmentManager();
      if (!manager.isStateSaved() && manager.findFragmentByTag("ResetThemeDialog") == null) {
        new ResetThemeDialog().show(manager, "ResetThemeDialog");
      }
    }
  }
  
  public DetailedResetThemeClick(DetailedSettingsActivity activity) {
    super();
    this.activity = activity;
  }
}
