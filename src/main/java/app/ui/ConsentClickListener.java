/*
 * Each click builds a new Dialog from the rate layout and retitles its texts and buttons for the
 * consent reset. Both button listeners receive the activity and the dialog.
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
 * Consent row: asks before the stored ad consent is reset. Yes resets it, No only closes.
 */
public class ConsentClickListener implements View.OnClickListener {

    public final InfoActivity activity;

    public ConsentClickListener(InfoActivity a){
        activity = a;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = new Dialog(activity, R.style.TransparentBackground);
        // Must come before setContentView, because requesting a window feature after the content
        // is set throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rate);
        // These views are looked up inside the dialog, so they exist only after setContentView.
        Button yesBtn = dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button noBtn = dialog.findViewById(R.id.dialog_conform_btn_no);
        ((TextView) dialog.findViewById(R.id.dialog_conform_txt_header)).setText("Reset GDPR Consent");
        ((TextView) dialog.findViewById(R.id.dialog_conform_txt_message)).setText(
                "Your ad consent choice will be forgotten and asked for again.");
        yesBtn.setText("Reset");
        noBtn.setText("Cancel");
        yesBtn.setOnClickListener(new ResetConsentListener(activity, dialog));
        noBtn.setOnClickListener(new CancelDialogListener(activity, dialog));
        dialog.show();
    }
}
