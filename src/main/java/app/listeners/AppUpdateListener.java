/*
 * Handles the update info returned by Play Core for the start screen. If an update has already
 * been downloaded, it reports this through showUpdateDownloaded. Otherwise, when an update is
 * available and the installed version has been stale for at least two days, it starts the flexible
 * flow if that type is allowed, or else the immediate flow. When neither type is allowed, nothing
 * happens.
 */
package app.listeners;

import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.talverel.rotationmanager.bc.view.StartActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AppUpdateListener implements OnSuccessListener {
    /**
     * owner supplies the update manager and the downloaded prompt. activity is the one handed to
     * the update flows as their host.
     */
    public final StartActivity owner;
    public final StartActivity activity;

    @Override
    public final void onSuccess(Object result) {
        StartActivity ownerActivity = owner;
        AppUpdateInfo info = (AppUpdateInfo) result;
        Intrinsics.checkNotNullParameter(ownerActivity, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullExpressionValue(info, "info");
        // A finished download takes priority over the availability and staleness checks.
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            ownerActivity.showUpdateDownloaded();
        } else if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            Integer stalenessDays = info.clientVersionStalenessDays();
            // An unknown (null) staleness skips the prompt. For example, 1 day does nothing, while
            // 2 or more days goes on to the type checks.
            if (stalenessDays != null && stalenessDays.intValue() >= 2) {
                if (info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))) {
                    try {
                        // Flexible is tried first. 100 is passed as the request code for the
                        // result that comes back to activity.
                        ownerActivity.getAppUpdateManager().startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, 100);
                    } catch (IntentSender.SendIntentException e) {
                        // The listener cannot throw checked exceptions
                        throw new RuntimeException(e);
                    }
                } else if (info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
                    AppUpdateOptions defaultOptions = AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE);
                    Intrinsics.checkNotNullExpressionValue(defaultOptions, "defaultOptions(AppUpdateType.IMMEDIATE)");
                    // The immediate flow uses the options-based overload, so no request code is
                    // passed here.
                    ownerActivity.getAppUpdateManager().startUpdateFlow(info, activity, defaultOptions);
                }
            }
        }
    }

    public AppUpdateListener(StartActivity owner, StartActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }
}
