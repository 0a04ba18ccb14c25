package app.rotation.util;

import android.view.View;

public final class DismissRatingListener implements View.OnClickListener {
    public final FeedbackDialog fragment;

    @Override
    public final void onClick(View v) {
        // Dismisses, the same call the rating dialog makes when it closes.
        fragment.dismiss();
    }

    public DismissRatingListener(FeedbackDialog f){
        fragment = f;
    }
}
