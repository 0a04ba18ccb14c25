/*
 * Uses the dialog's own context to start the settings page. NEW_TASK lets the start work when that
 * context is not an activity. A missing settings activity is only logged, and the dialog closes
 * either way.
 */
package app.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * Opens this app's details page in the system settings, where notifications can be allowed, and
 * closes the dialog.
 */
public class DialogConfirmListener implements View.OnClickListener {

    public final Dialog dialog;
    public DialogConfirmListener(Dialog d){
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        Context context = dialog.getContext();
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
