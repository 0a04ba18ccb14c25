/*
 * Click handler for the exit screen's "Yes" button; it only finishes the screen it holds.
 */
package exitscreen.click.listeners;

import android.view.View;

import com.talverel.rotationmanager.bc.R;

import rb.exit.nativelibrary.Exit_ListActivity;

/**
 * "Yes" on the exit screen: the main menu is already closed, so closing this screen leaves the app.
 */
public final class ExitYesListener implements View.OnClickListener {
    public final Exit_ListActivity activity;

    public ExitYesListener(Exit_ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // Called right after finish, so the closing transition uses these slide animations in
        // place of the default one.
        activity.overridePendingTransition(R.anim.exit_slide_in_left, R.anim.exit_slide_out_right);
    }
}
