/*
 * Reports a tap on one app row to the adapter's listener, passing the row position and package
 * name that were fixed when this listener was built for that row.
 */
package app.listeners;

import android.view.View;

import com.talverel.rotationmanager.bc.view.EachAppActivity;

public final class EachAppInfoClick implements View.OnClickListener {
  public final EachAppActivity.AppListAdapter adapter;
  
  public final int position;
  
  public final EachAppActivity.AppInfo info;
  
  @Override
  public final void onClick(View it) {
    this.adapter.getListener().invoke(this.position, this.info.getPackageName());
  }
  
  public EachAppInfoClick(EachAppActivity.AppListAdapter adapter, int position, EachAppActivity.AppInfo info) {
    super();
    this.adapter = adapter;
    this.position = position;
    this.info = info;
  }
}
