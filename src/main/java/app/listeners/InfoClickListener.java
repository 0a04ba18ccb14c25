/*
 * Start-screen click handler that plays the activity's shared push animation on the tapped view
 * and opens InfoActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.talverel.rotationmanager.bc.InfoActivity;
import com.talverel.rotationmanager.bc.view.StartActivity;

import kotlin.jvm.internal.Intrinsics;

public final class InfoClickListener implements View.OnClickListener {
    public final StartActivity activity;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        view.startAnimation(activity.pushAnimation);
        // The launch does not wait for the animation, which only starts playing here.
        activity.startActivity(new Intent(activity, InfoActivity.class));
    }

    public InfoClickListener(StartActivity activity) {
        this.activity = activity;
    }
}
