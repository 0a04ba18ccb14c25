/*
 * Click listener that dismisses the dialog given to its constructor and keeps that dialog for as
 * long as the listener lives.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.talverel.rotationmanager.bc.InfoActivity;

public class CancelDialogListener implements  View.OnClickListener {

    public final Dialog dialog;
    public CancelDialogListener(InfoActivity a, Dialog d){
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
