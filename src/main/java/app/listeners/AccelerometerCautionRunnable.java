/*
 * Periodic task that shows or hides the caution view on the start screen, depending on whether the
 * system auto-rotate setting is off. It does work only while the activity is resumed. Each run
 * that gets past the warning check reposts the activity's handlerTask on its handler after 5000
 * ms, so the check repeats while the warning stays enabled and the screen stays resumed.
 */
package app.listeners;

import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.talverel.rotationmanager.bc.R;
import com.talverel.rotationmanager.bc.view.StartActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AccelerometerCautionRunnable implements Runnable {
    public final StartActivity activity;

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // When the activity is not resumed nothing is reposted, which also ends the repeat cycle.
        if (activity.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            // With the warning disabled, the view is hidden and the method returns without
            // rescheduling.
            if (!activity.getSettings().isAutoRotateWarning()) {
                activity.findCachedView(R.id.caution).setVisibility(View.GONE);
                return;
            }
            TextView textView = (TextView) activity.findCachedView(R.id.caution);
            Intrinsics.checkNotNullParameter(activity, "context");
            boolean rotationLocked = false;
            int visibility = View.VISIBLE;
            int lockedFlag = 0;
            try {
                // A stored value of 0 means auto-rotate is off, which shows the caution. Any other
                // value, or a read that throws, hides it.
                if (Settings.System.getInt(activity.getContentResolver(), "accelerometer_rotation") == 0) {
                    lockedFlag = 1;
                }
            } catch (Exception unused) {
                // Setting not readable: treat auto-rotate as enabled
            }
            if (lockedFlag != 0) {
                rotationLocked = true;
            }
            if (!rotationLocked) {
                visibility = View.GONE;
            }
            textView.setVisibility(visibility);
            activity.handler.postDelayed(activity.handlerTask, 5000L);
        }
    }

    public AccelerometerCautionRunnable(StartActivity activity) {
        this.activity = activity;
    }
}
