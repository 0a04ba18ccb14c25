/*
 * Builds a confirmation dialog for the ad-free purchase on the info screen. It reuses the rating
 * dialog's layout and replaces its header, message and button labels. Purchase hands off to
 * InfoActivity.startRemoveAdsPurchase and then closes the dialog. Cancel is handled by
 * CancelDialogListener.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.talverel.rotationmanager.bc.InfoActivity;
import com.talverel.rotationmanager.bc.R;

/**
 * Remove-ads row: asks to confirm the in-app purchase, then starts it.
 */
public class RemoveAdsClickListener implements View.OnClickListener {

    public final InfoActivity activity;

    public RemoveAdsClickListener(InfoActivity a){
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // Each click builds a new Dialog, so nothing carries over between taps.
        final Dialog dialog = new Dialog(activity, R.style.TransparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content view must be set before the findViewById calls below. Before that the
        // lookups return null and the calls on the buttons and casts fail.
        dialog.setContentView(R.layout.dialog_rate);
        Button yesBtn = dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button noBtn = dialog.findViewById(R.id.dialog_conform_btn_no);
        ((TextView) dialog.findViewById(R.id.dialog_conform_txt_header)).setText("Confirm Your In-App Purchase");
        ((TextView) dialog.findViewById(R.id.dialog_conform_txt_message)).setText(
                "With purchasing this item all ads from application will be removed.");
        yesBtn.setText("Purchase");
        noBtn.setText("Cancel");
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The purchase is started first, and only then is the dialog dismissed. The dialog
                // does not wait for the billing result.
                InfoActivity.startRemoveAdsPurchase(activity);
                dialog.dismiss();
            }
        });
        noBtn.setOnClickListener(new CancelDialogListener(activity, dialog));
        dialog.show();
    }
}
