/*
 * Click listener that dismisses the single dialog it was constructed with.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

public class DismissDialogListener implements View.OnClickListener {

    public final Dialog dialog;
    public DismissDialogListener(Dialog d){
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
