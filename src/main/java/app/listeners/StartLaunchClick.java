package app.listeners;

import android.view.View;

import com.talverel.rotationmanager.bc.view.StartActivity;

/**
 * Starts the launcher that the start activity provides; the clicked view is unused.
 */
public final class StartLaunchClick implements View.OnClickListener {
  public final StartActivity activity;
  
  @Override
  public final void onClick(View it) {
    this.activity.getLauncher().launch();
  }
  
  public StartLaunchClick(StartActivity activity) {
    super();
    this.activity = activity;
  }
}
