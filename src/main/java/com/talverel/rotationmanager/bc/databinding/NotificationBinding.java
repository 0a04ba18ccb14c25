/*
 * Wraps the notification layout, whose root is a FrameLayout, and holds no child references.
 * inflate inflates the layout and hands it to bind, which null-checks the root and casts it to
 * FrameLayout.
 */
package com.talverel.rotationmanager.bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talverel.rotationmanager.bc.R;

public final class NotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private NotificationBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by addView when
    // attachToParent is true, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBinding bind(@NonNull View rootView) {
    // This runtime check produces a NullPointerException labelled rootView, since the NonNull
    // annotation alone does not reject null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NotificationBinding((FrameLayout) rootView);
  }
}
