/*
 * Opens the detailed settings screen from the start screen with an explicit intent, using the
 * start activity as context and carrying no extras or flags.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talverel.rotationmanager.bc.view.DetailedSettingsActivity;
import com.talverel.rotationmanager.bc.view.StartActivity;

public final class StartDetailedClick implements View.OnClickListener {
  public final StartActivity activity;
  
  @Override
  public final void onClick(View it) {
    Context context = this.activity;
    context.startActivity(new Intent(context, DetailedSettingsActivity.class));
  }
  
  public StartDetailedClick(StartActivity activity) {
    super();
    this.activity = activity;
  }
}
