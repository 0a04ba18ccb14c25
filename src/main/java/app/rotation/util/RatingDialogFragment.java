/*
 * Shows a rating dialog and routes the result. The later button closes the dialog, and the send
 * button only shows a warning toast. A five-star rating opens the app's store page, while any
 * lower non-zero rating opens a FeedbackDialog that carries the rating; both paths then close this
 * dialog.
 */
package app.rotation.util;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.talverel.rotationmanager.bc.R;

public class RatingDialogFragment extends DialogFragment implements RatingBar.OnRatingBarChangeListener {
  public View ratingView;

  // DIALOG CONTENT
  @Override
  public Dialog onCreateDialog(Bundle savedState) {
    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(), R.style.TransparentBackground);
    // Inflated here with a null parent and kept in ratingView; the fragment itself has no view.
    ratingView = createRatingView(LayoutInflater.from(requireContext()), null, savedState);
    builder.setCancelable(false);
    builder.setView(ratingView);
    Dialog dialog = builder.create();
    return dialog;
  }

  public View createRatingView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // With a null container, inflate returns the layout root itself, attached to no parent.
    View view = inflater.inflate(R.layout.lib_material_fragment_rating, container);

    Button laterButton = view.findViewById(R.id.rating_btn_later);
    laterButton.setOnClickListener(new LaterRatingListener(this));

    Button codeButton = view.findViewById(R.id.rating_btn_send);
    codeButton.setOnClickListener(new RatingWarningListener(this));

    RatingBar ratingBar = view.findViewById(R.id.rating_bar);
    ratingBar.setOnRatingBarChangeListener(this);

    return view;
  }

  @Override
  public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
    // This runs on every change, including changes not made by the user, because fromUser is never
    // checked.
    if (rating >= 5) {
      String appPackageName = requireContext().getPackageName();
      // The market link is tried first; if no app handles it, the web store page opens instead.
      try {
        startActivity(new Intent(Intent.ACTION_VIEW,
          Uri.parse("market://details?id=" + appPackageName)));
      } catch (ActivityNotFoundException e) {
        startActivity(new Intent(Intent.ACTION_VIEW,
          Uri.parse("https://play.google.com/store/apps/details?id="
            + appPackageName)));
      }
      dismiss();
    } else if (rating > 0) {
      // Casts the host to AppCompatActivity, so a host of any other type throws ClassCastException.
      FragmentManager manager = ((AppCompatActivity)getActivity()).getSupportFragmentManager();
      // Ratings above 0 and below 5, such as 3.5, land here, and the rating is set on the new
      // dialog before it is shown; a rating of 0 changes nothing and leaves this dialog open.
      FeedbackDialog fragment = new FeedbackDialog("feedback@mail.example");
      fragment.rating = rating;
      fragment.show(manager, "fragment_rate");
      dismiss();
    }
  }
}
