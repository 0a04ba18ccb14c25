/*
 * Dialog button handler that only dismisses the dialog. The activity passed to the constructor is
 * not kept.
 */
package app.listeners;

import android.content.DialogInterface;

import com.talverel.rotationmanager.bc.view.SettingActivity;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener(SettingActivity settingsActivity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
