/*
 * On click, resets the activity's stored consent information when it exists, shows a custom
 * success toast, and then dismisses the dialog it was given.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.ump.ConsentInformation;
import com.talverel.rotationmanager.bc.InfoActivity;
import com.talverel.rotationmanager.bc.R;

public class ResetConsentListener implements  View.OnClickListener {

    public final InfoActivity activity;
    public final Dialog dialog;
    public ResetConsentListener(InfoActivity a, Dialog d){
        activity = a;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        ConsentInformation consentInformation = activity.consentInformation;
        // The activity's consent information may still be null; then nothing is reset and no toast
        // appears, but the dialog still closes.
        if(consentInformation!=null) {
            // Clear the stored consent state
            consentInformation.reset();

            // Success toast with a custom layout
            Context context = activity;
            Toast toast = new Toast(context);
            // The toast layout is inflated with no parent, so its own root becomes the toast view
            // once the icon, background and text are filled in.
            View layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.custom_toast_container, null);
            ImageView icon = layout.findViewById(R.id.icon);
            TextView text = layout.findViewById(R.id.text);
            icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_check_circle_white_24dp));
            layout.setBackground(ContextCompat.getDrawable(context, R.drawable.custom_toast_success_background));
            text.setText("GDPR Consent reset successfully!");
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();
        }
        // This sits outside the null check, so the dialog closes on every click.
        dialog.dismiss();
    }
}
