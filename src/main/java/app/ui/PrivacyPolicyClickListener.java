/*
 * On click, starts PrivacyPolicyActivity with an explicit intent, using the given InfoActivity
 * both as the intent's context and as the activity that launches it.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.talverel.rotationmanager.bc.InfoActivity;
import com.talverel.rotationmanager.bc.PrivacyPolicyActivity;

public class PrivacyPolicyClickListener implements View.OnClickListener {

    public final InfoActivity activity;

    public PrivacyPolicyClickListener(InfoActivity a){
        activity = a;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PrivacyPolicyActivity.class);
        activity.startActivity(intent);
    }
}
