/*
 * Wraps the activity_help2 layout, whose binding holds only its ConstraintLayout root and no child
 * views; both inflate overloads end in bind, which checks the root for null and casts it.
 */
package com.talverel.rotationmanager.bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talverel.rotationmanager.bc.R;

public final class ActivityHelp2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityHelp2Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelp2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off here so the root, not parent, is returned; parent only supplies layout
    // params, and when attachToParent is true it must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_help2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelp2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new ActivityHelp2Binding((ConstraintLayout) rootView);
  }
}
