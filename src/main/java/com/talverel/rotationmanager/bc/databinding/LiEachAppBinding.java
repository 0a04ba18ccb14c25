/*
 * Binds the li_each_app layout: a ConstraintLayout holding an app icon, app name and package
 * texts, two Guidelines, and an orientation icon with its name. inflate inflates the layout and
 * forwards it to bind. bind looks up the seven children by id in a fixed order, then either builds
 * the binding or throws with the name of the first missing id. The private constructor only stores
 * what bind found.
 */
package com.talverel.rotationmanager.bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talverel.rotationmanager.bc.R;

public final class LiEachAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appPackage;

  /**
   * The Guidelines are bound and required just like the visible children, so removing either one
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView orientationIcon;

  @NonNull
  public final TextView orientationName;

  /**
   * The constructor does no checks of its own, so bind alone guarantees that every field is
   * non-null.
   */
  private LiEachAppBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appIcon,
      @NonNull TextView appName, @NonNull TextView appPackage, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull ImageView orientationIcon,
      @NonNull TextView orientationName) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.appPackage = appPackage;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.orientationIcon = orientationIcon;
    this.orientationName = orientationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiEachAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiEachAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attachToRoot false only so the root gets layout params from it. The
    // actual attach is the addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.li_each_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, but the cast happens only in the return statement. A
   * missing child is therefore reported before a wrong root type.
   */
  @NonNull
  public static LiEachAppBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // For example, if app_icon and app_name are found but app_package is not, the break runs
      // with id set to R.id.app_package, and only that id appears in the message.
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_package;
      TextView appPackage = ViewBindings.findChildViewById(rootView, id);
      if (appPackage == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.orientation_icon;
      ImageView orientationIcon = ViewBindings.findChildViewById(rootView, id);
      if (orientationIcon == null) {
        break missingId;
      }

      id = R.id.orientation_name;
      TextView orientationName = ViewBindings.findChildViewById(rootView, id);
      if (orientationName == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups returned a view, which is what lets every
      // field be marked NonNull.
      return new LiEachAppBinding((ConstraintLayout) rootView, appIcon, appName, appPackage,
          guideline1, guideline2, orientationIcon, orientationName);
    }
    // getResourceName turns the integer id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
