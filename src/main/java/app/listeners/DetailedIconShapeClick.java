/*
 * Opens the icon-shape picker dialog from the detailed settings screen and registers the activity
 * to receive that dialog's result. The dialog is given a request key in its arguments, and the
 * same key string is passed to the result registration.
 */
package app.listeners;

import android.view.View;

import app.rotation.dialog.IconShapeDialog;
import com.talverel.rotationmanager.bc.view.DetailedSettingsActivity;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

public final class DetailedIconShapeClick implements View.OnClickListener {
  public final DetailedSettingsActivity activity;
  
  @Override
  public final void onClick(View it) {
    FragmentManager manager = activity.getSupportFragmentManager();
    // Show the shape dialog only once and only while the state can still change
    if (!manager.isStateSaved() && manager.findFragmentByTag("IconShapeDialog") == null) {
      IconShapeDialog dialog = new IconShapeDialog();
      // The request key string here is repeated in the registration call below; if one is changed
      // without the other, the dialog's arguments and the listener no longer share a key.
      dialog.setArguments(BundleKt.bundleOf(new kotlin.Pair<>("KEY_REQUEST_KEY", "DetailedSettingsFragment.REQUEST_KEY_SHAPE")));
      dialog.show(manager, "IconShapeDialog");
    }
    // Registration runs on every click, including clicks where no dialog was shown because one
    // already existed or state was saved.
    IconShapeDialog.ResultListenerHelper.register(activity, "DetailedSettingsFragment.REQUEST_KEY_SHAPE", activity);
  }
  
  public DetailedIconShapeClick(DetailedSettingsActivity activity) {
    super();
    this.activity = activity;
  }
}
