/*
 * Click handler for one orientation item on the detailed settings screen. It adds or removes that
 * item's orientation in the activity's selectedOrientations, keeping between one and five
 * selected, and then refreshes the items.
 */
package app.listeners;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import app.checkitem.CheckItemView;
import com.talverel.rotationmanager.bc.R;
import com.talverel.rotationmanager.bc.view.DetailedSettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OrientationCheckListener implements View.OnClickListener {
    public final DetailedSettingsActivity activity;
    public final CheckItemView itemView;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(itemView, "$view");
        // The checkbox state decides the action: a checked box means this click removes the
        // orientation.
        if (((CheckBox) itemView.findCachedView(R.id.checkbox)).isChecked()) {
            // The last orientation cannot be removed. For example, a size of 1 is refused with a
            // toast, while a size of 2 drops to 1.
            if (activity.selectedOrientations.size() <= 1) {
                Toast.makeText(activity, R.string.toast_select_item_min, Toast.LENGTH_LONG).show();
                return;
            }
            // Boxed so the object overload of remove is used, matching by value.
            activity.selectedOrientations.remove(Integer.valueOf(itemView.getOrientation()));
            itemView.setChecked(false);
            activity.refreshItems();
        } else if (activity.selectedOrientations.size() >= 5) {
            Toast.makeText(activity, R.string.toast_select_item_max, Toast.LENGTH_LONG).show();
        } else {
            activity.selectedOrientations.add(Integer.valueOf(itemView.getOrientation()));
            itemView.setChecked(true);
            activity.refreshItems();
        }
    }

    public OrientationCheckListener(DetailedSettingsActivity settingsActivity, CheckItemView checkItemView) {
        this.activity = settingsActivity;
        this.itemView = checkItemView;
    }
}
