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

import app.ui.AppConstants;

import com.talverel.rotationmanager.bc.R;

import e.b.c.n;
import e.o.c.a0;
import e.o.c.l_2;
import e.o.c.o;

/**
 * Rating prompt: five stars opens the store page, a rating between 0 and 5 hands over to
 * FeedbackDialog, and 0 does nothing.
 */
public class RatingDialogFragment extends l_2 implements RatingBar.OnRatingBarChangeListener {
  public View ratingView;

  // DIALOG CONTENT
  @Override
  public Dialog C0(Bundle savedState) {
    f.e.b.c.o.b builder = new f.e.b.c.o.b(o0(), R.style.TransparentBackground);
    // Inflated here with a null parent and kept in ratingView, which F() returns.
    ratingView = S(LayoutInflater.from(o0()), null, savedState);
    builder.a_4.n = false;
    builder.a_4.r = ratingView;
    Dialog dialog = builder.a();
    return dialog;
  }

  @Override
  public View F(){
    return ratingView;
  }

  @Override
  public View S(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
    // The top value goes to the store; any lower positive rating, including a fraction, goes to
    // feedback.
    if (rating >= 5) {
      String appPackageName = o0().getPackageName();
      try {
        // Tries the market: scheme first and falls back to the web URL when no activity handles
        // it.
        z0(new Intent(Intent.ACTION_VIEW,
          Uri.parse("market://details?id=" + appPackageName)));
      } catch (ActivityNotFoundException e) {
        z0(new Intent(Intent.ACTION_VIEW,
          Uri.parse("https://play.google.com/store/apps/details?id="
            + appPackageName)));
      }
      B0(false, false);
    } else if (rating > 0) {
      o o2 = g();
      final String TAG = AppConstants.appTag;
      // Casts the host to n, so a host of any other type throws ClassCastException.
      a0 manager = ((n)o2).v();
      FeedbackDialog fragment = new FeedbackDialog("feedback@mail.example");
      // The chosen rating is set before the feedback dialog is shown.
      fragment.rating = rating;
      fragment.E0(manager, "fragment_rate");
      B0(false, false);
    }
  }
}
