/*
 * On click, builds a new RatingDialogFragment and shows it through the activity's support fragment
 * manager under the tag rating, so every click creates a separate instance.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.rotation.util.RatingDialogFragment;

import com.talverel.rotationmanager.bc.InfoActivity;

public class RatingClickListener implements View.OnClickListener {

    public final InfoActivity activity;

    public RatingClickListener(InfoActivity a){
        activity = a;
    }

    @Override
    public void onClick(View v) {
        FragmentManager manager = activity.getSupportFragmentManager();
        RatingDialogFragment fragment=new RatingDialogFragment();
        fragment.show(manager, "rating");
    }
}
