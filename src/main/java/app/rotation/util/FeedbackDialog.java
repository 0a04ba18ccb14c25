/*
 * A dialog fragment that also handles its own Send button. onCreateDialog inflates the custom
 * layout, wires Cancel to DismissRatingListener and wires Send to onClick. rating is a public
 * field that the caller sets; it defaults to 0.
 */
package app.rotation.util;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.talverel.rotationmanager.bc.R;

/**
 * Feedback for a rating under five stars: Send opens a mail to the given address with the rating,
 * Cancel closes.
 */
public class FeedbackDialog extends DialogFragment implements View.OnClickListener {
  public final String email;
  /**
   * Read only when Send is pressed, so the value held at the moment of the click is the one sent.
   */
  public float rating;

  public FeedbackDialog(String email) {
    this.email = email;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedState) {
    View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_feedback, null);
    Button cancelButton = view.findViewById(R.id.feedback_btn_cancel);
    cancelButton.setOnClickListener(new DismissRatingListener(this));
    Button sendButton = view.findViewById(R.id.feedback_btn_send);
    sendButton.setOnClickListener(this);
    return new MaterialAlertDialogBuilder(requireContext(), R.style.TransparentBackground).setView(view).create();
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " feedback");
    // Example: a rating of 3.5 gives "Rating: 3.5 / 5" followed by a newline. A float always
    // prints with a decimal part, so 4 prints as 4.0.
    intent.putExtra(Intent.EXTRA_TEXT, "Rating: " + rating + " / 5\n");
    try {
      startActivity(intent);
    } catch (ActivityNotFoundException e) {
      e.printStackTrace();
    }
    // Runs whether or not a mail app was found, so the dialog always closes after Send.
    dismiss();
  }
}
