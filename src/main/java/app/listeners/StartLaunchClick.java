package app.listeners;

import android.view.View;

import com.talverel.rotationmanager.bc.view.StartActivity;

/**
 * The status row: starts or stops rotation control through ServiceToggleListener.
 */
public final class StartLaunchClick implements View.OnClickListener {
  public final StartActivity activity;
  
  @Override
  public final void onClick(View it) {
    new ServiceToggleListener(this.activity).onClick(it);
  }
  
  public StartLaunchClick(StartActivity activity) {
    super();
    this.activity = activity;
  }
}
