/*
 * On click, opens the system share chooser with a plain-text message made of the app name and its
 * store link; any exception is caught and printed.
 */
package app.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import com.talverel.rotationmanager.bc.InfoActivity;
import com.talverel.rotationmanager.bc.R;

public class ShareClickListener implements View.OnClickListener {

    public final InfoActivity activity;

    public ShareClickListener(InfoActivity a){
        activity = a;
    }

    @Override
    public void onClick(View v) {
        try {
            // Stores the activity in the shared static ActivityHolder field, and the rest of this
            // method reads it from there.
            ActivityHolder.activity = activity;
            Resources r = ActivityHolder.activity.getResources();
            String subject = r.getString(R.string.app_name)+" :";
            String appPackageName = ActivityHolder.activity.getPackageName();

            String text = "https://play.google.com/store/apps/details?id=" + appPackageName;

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            // For app name N and package p, the text reads "N :", then a line break, then the
            // store URL ending in id=p.
            shareIntent.putExtra(Intent.EXTRA_TEXT, subject + "\n" + text);
            ActivityHolder.activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
            AppConstants.adShowing = false;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
