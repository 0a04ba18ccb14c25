package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talverel.rotationmanager.bc.InfoActivity;
import com.talverel.rotationmanager.bc.R;

import f.e.b.b.i.a.w93;
import f.e.b.b.i.g.x1;

public class ResetConsentListener implements  View.OnClickListener {

    public final InfoActivity activity;
    public final Dialog dialog;
    public ResetConsentListener(InfoActivity a, Dialog d){
        activity = a;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        InfoActivity a = activity;
        f.e.b.e.b consentInformation = activity.consentInformation;
        // Without consent information nothing is cleared and no toast appears, but the dialog is
        // still dismissed below.
        if(consentInformation!=null) {
            // Clear the stored consent state
            x1 consentImpl = (x1) consentInformation;
            consentImpl.c.c.set(null);
            f.e.b.b.i.g.m_2 consentStore = consentImpl.a;
            w93.U(consentStore.b, consentStore.d);
            consentStore.d.clear();
            // Removes the three stored consent keys; apply() writes them asynchronously.
            consentStore.c.edit().remove("stored_info").remove("consent_status").remove("consent_type").apply();
            // The flag is cleared while holding the lock on consentImpl.d.
            synchronized (consentImpl.d) {
                consentImpl.e = false;
            }

            // Success toast with a custom layout
            Context context = a;
            f.g.a.a.a toast = new f.g.a.a.a(context);
            // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
            View layout = ((LayoutInflater) context.getSystemService("layout_inflater"))
                    .inflate(R.layout.custom_toast_container, null);
            ImageView icon = (ImageView) layout.findViewById(R.id.icon);
            TextView text = (TextView) layout.findViewById(R.id.text);
            icon.setImageDrawable(e.j.c.a.b.b(context, R.drawable.ic_check_circle_white_24dp));
            layout.setBackground(e.j.c.a.b.b(context, R.drawable.custom_toast_success_background));
            text.setText("GDPR Consent reset successfully!");
            // A duration of 0 equals Toast.LENGTH_SHORT.
            toast.setDuration(0);
            toast.setView(layout);
            toast.c = layout;
            toast.show();
        }
        // Runs whether or not consent was reset.
        dialog.dismiss();
    }
}
