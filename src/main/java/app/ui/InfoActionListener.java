/*
 * On click, shows the notices through InfoActivity's static helper; any exception is caught and
 * its stack trace printed, so it never leaves onClick.
 */
package app.ui;

import android.view.View;

import com.talverel.rotationmanager.bc.InfoActivity;

public class InfoActionListener implements View.OnClickListener {

    public final InfoActivity activity;

    public InfoActionListener(InfoActivity a){
        activity = a;
    }

    @Override
    public void onClick(View v) {
        try {
            InfoActivity.showNotices(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
