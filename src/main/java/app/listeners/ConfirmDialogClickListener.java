package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.talverel.rotationmanager.bc.view.StartActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialogClickListener implements View.OnClickListener {
    public final StartActivity settingsActivity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        StartActivity activity = settingsActivity;
        Dialog conform_dialog = dialog;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(conform_dialog, "$conform_dialog");
        try {
            activity.queryProducts();
        } catch (Exception e) {
            e.printStackTrace();
        }
        conform_dialog.dismiss();
    }

    public ConfirmDialogClickListener(StartActivity settingsActivity, Dialog dialog) {
        this.settingsActivity = settingsActivity;
        this.dialog = dialog;
    }
}
