/*
 * Click listener for the send button that only shows a short toast asking for a five-star rating,
 * using the owning fragment's activity.
 */
package app.rotation.util;

import android.view.View;
import android.widget.Toast;

/**
 * @see lib_material_fragment_rating.xml
 */
public final class RatingWarningListener implements View.OnClickListener {
    public final RatingDialogFragment fragment;

    @Override
    public final void onClick(View v) {
        Toast.makeText(fragment.requireActivity(), "Please select 5 star rating!", Toast.LENGTH_SHORT).show();
    }

    public RatingWarningListener(RatingDialogFragment f) {
        this.fragment = f;
    }
}
