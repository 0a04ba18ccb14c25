/*
 * Opens the per-app screen from the start screen with an explicit intent, using the start activity
 * as context and carrying no extras or flags.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talverel.rotationmanager.bc.view.EachAppActivity;
import com.talverel.rotationmanager.bc.view.StartActivity;

public final class StartEachAppClick implements View.OnClickListener {
  public final StartActivity activity;
  
  @Override
  public final void onClick(View it) {
    Context context = this.activity;
    context.startActivity(new Intent(context, EachAppActivity.class));
  }
  
  public StartEachAppClick(StartActivity activity) {
    super();
    this.activity = activity;
  }
}
