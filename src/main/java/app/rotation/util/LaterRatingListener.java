package app.rotation.util;

import android.view.View;

/**
 * @see lib_material_fragment_rating.xml
 */
public final class LaterRatingListener implements View.OnClickListener {
    public final RatingDialogFragment fragment;

    @Override
    public final void onClick(View v) {
        // Later button: dismisses, as is done after a rating is handled.
        fragment.dismiss();
    }

    public LaterRatingListener(RatingDialogFragment f) {
        this.fragment = f;
    }
}
