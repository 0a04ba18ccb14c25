/*
 * Confirm-button handler for a start-screen dialog that asks the activity to query products and
 * then dismisses the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.talverel.rotationmanager.bc.view.StartActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialogClickListener implements View.OnClickListener {
    public final StartActivity activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$conform_dialog");
        // Any exception from the query is only printed, so the dialog is dismissed whether or not
        // the query call succeeds.
        try {
            activity.queryProducts();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }

    public ConfirmDialogClickListener(StartActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
