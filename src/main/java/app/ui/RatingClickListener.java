package app.ui;

import android.view.View;

import app.rotation.util.RatingDialogFragment;

import com.talverel.rotationmanager.bc.InfoActivity;

public class RatingClickListener implements View.OnClickListener {

    public final InfoActivity activity;

    public RatingClickListener(InfoActivity a){
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // Each tap builds a new RatingDialogFragment and shows it with the tag "rating".
        e.o.c.a0 manager = activity.v();
        RatingDialogFragment fragment=new RatingDialogFragment();
        fragment.E0(manager, "rating");
    }
}
