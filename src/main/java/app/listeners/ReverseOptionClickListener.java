/*
 * Handles a click by passing the clicked view's id and the activity's selected background colour
 * to OptionSelector.select, with the final flag set to true.
 */
package app.listeners;

import android.view.View;

import app.rotation.util.OptionSelector;
import com.talverel.rotationmanager.bc.view.DetailedSettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ReverseOptionClickListener implements View.OnClickListener {
    public final DetailedSettingsActivity activity;

    @Override
    public final void onClick(View view) {
        // Fails fast with an exception if the stored activity is null.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        OptionSelector.select(activity, view.getId(), activity.getSettings().getSelectedBackgroundColor(), true);
    }

    public ReverseOptionClickListener(DetailedSettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }
}
