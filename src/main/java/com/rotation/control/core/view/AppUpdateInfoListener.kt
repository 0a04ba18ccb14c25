/*
 * Decides what to do with an update check's result. owner supplies the update manager and the
 * snack bar, and activity hosts the update flow. Both are MainActivity instances.
 */
package com.rotation.control.core.view

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.OnSuccessListener
import com.talverel.rotationmanager.bc.view.MainActivity

/**
 * A downloaded update shows the snack bar; an update available for 2 days or more is offered,
 * flexible (request code 100) where allowed, else immediate.
 */
class AppUpdateInfoListener(private val owner: MainActivity, private val activity: MainActivity) :
    OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(info: AppUpdateInfo) {
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            owner.showUpdateSnackBar()
        } else if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            && (info.clientVersionStalenessDays() ?: 0) >= 2) {
            if (info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                // The flexible flow reports its result to the activity's onActivityResult under
                // request code 100.
                owner.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, 100)
            } else if (info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                // If neither update type is allowed, nothing starts until the next check.
                owner.appUpdateManager.startUpdateFlow(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
            }
        }
    }
}
