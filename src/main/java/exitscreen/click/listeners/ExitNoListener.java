/*
 * Click handler for the exit screen's "No" button, holding the screen it belongs to. It starts the
 * main menu before finishing, so the task still has an activity when this screen goes away.
 */
package exitscreen.click.listeners;

import android.content.Intent;
import android.view.View;

import com.talverel.rotationmanager.bc.view.StartActivity;

import rb.exit.nativelibrary.Exit_ListActivity;

/**
 * "No" on the exit screen: the main menu finished itself when it opened this screen, so it is
 * started again before this screen closes.
 */
public final class ExitNoListener implements View.OnClickListener {
    public final Exit_ListActivity activity;

    public ExitNoListener(Exit_ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, StartActivity.class));
        activity.finish();
    }
}
