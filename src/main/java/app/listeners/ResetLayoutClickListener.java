/*
 * Click handler for the reset layout row on the detailed settings screen. It fades the row and
 * opens a ResetLayoutDialog.
 */
package app.listeners;

import android.view.View;
import android.view.animation.AlphaAnimation;

import androidx.fragment.app.FragmentManager;

import app.rotation.dialog.ResetLayoutDialog;
import app.rotation.util.NoticesParser;
import com.talverel.rotationmanager.bc.R;
import com.talverel.rotationmanager.bc.view.DetailedSettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ResetLayoutClickListener implements View.OnClickListener {
    public final DetailedSettingsActivity activity;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Fades the reset row from opacity 1.0 to 0.5 as click feedback.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.5f);
        activity.findCachedView(R.id.reset_layout).startAnimation(alphaAnimation);
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Nothing is shown when NoticesParser reports the activity destroyed, because showing a
        // fragment there would fail.
        if (!NoticesParser.isActivityDestroyed(activity)) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "activity.supportFragmentManager");
            // Show the dialog only once and never after state was saved
            if (!fragmentManager.isStateSaved() && fragmentManager.findFragmentByTag("ResetLayoutDialog") == null) {
                // Uses the same tag that is looked up above, so a second tap while the dialog is
                // open finds it and does nothing.
                new ResetLayoutDialog().show(fragmentManager, "ResetLayoutDialog");
            }
        }
    }

    public ResetLayoutClickListener(DetailedSettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }
}
