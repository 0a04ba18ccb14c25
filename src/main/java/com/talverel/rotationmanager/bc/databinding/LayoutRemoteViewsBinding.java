/*
 * Holds typed references to the views of the layout_remote_views layout: a LinearLayout root, five
 * numbered groups each made of a FrameLayout button, an icon ImageView, a shape ImageView and a
 * title TextView, and a settings button with its own icon. Callers get an instance from inflate,
 * which inflates the layout and hands the result to bind, or they call bind directly on a tree
 * that is already inflated. bind looks up 22 children by id in a fixed order. It then either
 * builds the binding with every reference filled in or throws, naming the first id it could not
 * find.
 */
package com.talverel.rotationmanager.bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talverel.rotationmanager.bc.R;

/**
 * Instances come only from the static inflate and bind factories, because the constructor is
 * private. Every field is final and non-null once built, so callers can use the views without null
 * checks.
 */
public final class LayoutRemoteViewsBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot, and it is the same object as notification because bind
   * passes the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This view is not found by id: bind casts the root itself to LinearLayout and stores it here,
   * so notification and getRoot() refer to one view.
   */
  @NonNull
  public final LinearLayout notification;

  /**
   * These are the button containers for groups 1 to 5; bind throws rather than leave any of them
   * null.
   */
  @NonNull
  public final FrameLayout remoteViewsButton1;

  @NonNull
  public final FrameLayout remoteViewsButton2;

  @NonNull
  public final FrameLayout remoteViewsButton3;

  @NonNull
  public final FrameLayout remoteViewsButton4;

  @NonNull
  public final FrameLayout remoteViewsButton5;

  /**
   * The settings button is looked up right after the five numbered buttons and is just as
   * mandatory.
   */
  @NonNull
  public final FrameLayout remoteViewsButtonSettings;

  @NonNull
  public final ImageView remoteViewsIcon1;

  @NonNull
  public final ImageView remoteViewsIcon2;

  @NonNull
  public final ImageView remoteViewsIcon3;

  @NonNull
  public final ImageView remoteViewsIcon4;

  @NonNull
  public final ImageView remoteViewsIcon5;

  @NonNull
  public final ImageView remoteViewsIconSettings;

  /**
   * The shape and title views exist only for groups 1 to 5; the settings button has an icon but no
   * shape or title.
   */
  @NonNull
  public final ImageView remoteViewsShape1;

  @NonNull
  public final ImageView remoteViewsShape2;

  @NonNull
  public final ImageView remoteViewsShape3;

  @NonNull
  public final ImageView remoteViewsShape4;

  @NonNull
  public final ImageView remoteViewsShape5;

  @NonNull
  public final TextView remoteViewsTitle1;

  @NonNull
  public final TextView remoteViewsTitle2;

  @NonNull
  public final TextView remoteViewsTitle3;

  @NonNull
  public final TextView remoteViewsTitle4;

  @NonNull
  public final TextView remoteViewsTitle5;

  /**
   * The constructor stores each reference as given and checks nothing itself, so the rule that
   * every view is present is enforced entirely in bind.
   */
  private LayoutRemoteViewsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout notification,
      @NonNull FrameLayout remoteViewsButton1, @NonNull FrameLayout remoteViewsButton2,
      @NonNull FrameLayout remoteViewsButton3, @NonNull FrameLayout remoteViewsButton4,
      @NonNull FrameLayout remoteViewsButton5, @NonNull FrameLayout remoteViewsButtonSettings,
      @NonNull ImageView remoteViewsIcon1, @NonNull ImageView remoteViewsIcon2,
      @NonNull ImageView remoteViewsIcon3, @NonNull ImageView remoteViewsIcon4,
      @NonNull ImageView remoteViewsIcon5, @NonNull ImageView remoteViewsIconSettings,
      @NonNull ImageView remoteViewsShape1, @NonNull ImageView remoteViewsShape2,
      @NonNull ImageView remoteViewsShape3, @NonNull ImageView remoteViewsShape4,
      @NonNull ImageView remoteViewsShape5, @NonNull TextView remoteViewsTitle1,
      @NonNull TextView remoteViewsTitle2, @NonNull TextView remoteViewsTitle3,
      @NonNull TextView remoteViewsTitle4, @NonNull TextView remoteViewsTitle5) {
    this.rootView = rootView;
    this.notification = notification;
    this.remoteViewsButton1 = remoteViewsButton1;
    this.remoteViewsButton2 = remoteViewsButton2;
    this.remoteViewsButton3 = remoteViewsButton3;
    this.remoteViewsButton4 = remoteViewsButton4;
    this.remoteViewsButton5 = remoteViewsButton5;
    this.remoteViewsButtonSettings = remoteViewsButtonSettings;
    this.remoteViewsIcon1 = remoteViewsIcon1;
    this.remoteViewsIcon2 = remoteViewsIcon2;
    this.remoteViewsIcon3 = remoteViewsIcon3;
    this.remoteViewsIcon4 = remoteViewsIcon4;
    this.remoteViewsIcon5 = remoteViewsIcon5;
    this.remoteViewsIconSettings = remoteViewsIconSettings;
    this.remoteViewsShape1 = remoteViewsShape1;
    this.remoteViewsShape2 = remoteViewsShape2;
    this.remoteViewsShape3 = remoteViewsShape3;
    this.remoteViewsShape4 = remoteViewsShape4;
    this.remoteViewsShape5 = remoteViewsShape5;
    this.remoteViewsTitle1 = remoteViewsTitle1;
    this.remoteViewsTitle2 = remoteViewsTitle2;
    this.remoteViewsTitle3 = remoteViewsTitle3;
    this.remoteViewsTitle4 = remoteViewsTitle4;
    this.remoteViewsTitle5 = remoteViewsTitle5;
  }

  /**
   * The return type narrows ViewBinding's View to LinearLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This is the same as inflate(inflater, null, false): with no parent, the root gets no layout
   * params from a container.
   */
  @NonNull
  public static LayoutRemoteViewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRemoteViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params for the
    // root from parent without adding it. Attaching is then done separately below.
    View root = inflater.inflate(R.layout.layout_remote_views, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * The root must be a LinearLayout because it is cast at the start. A root of another type fails
   * with ClassCastException before any id lookup runs.
   */
  @NonNull
  public static LayoutRemoteViewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the error code
    // after the block. A complete set of views returns from inside the block instead.
    missingId: {
      LinearLayout notification = (LinearLayout) rootView;

      // findChildViewById searches the root's descendants and returns null when no view has the
      // id. The result is cast to the declared type, so a view with the right id but the wrong
      // class throws ClassCastException rather than giving null.
      id = R.id.remote_views_button1;
      FrameLayout remoteViewsButton1 = ViewBindings.findChildViewById(rootView, id);
      if (remoteViewsButton1 == null) {
        break missingId;
      }

      id = R.id.remote_views_button2;
      FrameLayout remoteViewsButton2 = ViewBindings.findChildViewById(rootView, id);
      if (remoteViewsButton2 == null) {
        break missingId;
      }

      id = R.id.remote_views_button3;
      FrameLayout remoteViewsButton3 = ViewBindings.findChildViewById(rootView, id);
      if (remoteViewsButton3 == null) {
        break missingId;
      }

      id = R.id.remote_views_button4;
      FrameLayout remoteViewsButton4 = ViewBindings.findChildViewById(rootView, id);
      if (remoteViewsButton4 == null) {
        break missingId;
      }

      id = R.id.remote_views_button5;
      FrameLayout remoteViewsButton5 = ViewBindings.findChildViewById(rootView, id);
      if (remoteViewsButton5 == null) {
        break missingId;
      }

      id = R.id.remote_views_button_settings;
      FrameLayout remoteViewsButtonSettings = ViewBindings.findChildViewById(rootView, id);
      if (remoteViewsButtonSettings == null) {
        break missingId;
      }

      // For example, if all six buttons are found but remote_views_icon1 is absent, id still holds
      // R.id.remote_views_icon1 when the break runs. The message then names that id, and no later
      // lookup is tried.
      id = R.id.remote_views_icon1;
      ImageView remoteViewsIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (remoteViewsIcon1 == null) {
        break missingId;
      }

      id = R.id.remote_views_icon2;
      ImageView remoteViewsIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (remoteViewsIcon2 == null) {
        break missingId;
      }

      id = R.id.remote_views_icon3;
      ImageView remoteViewsIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (remoteViewsIcon3 == null) {
        break missingId;
      }

      id = R.id.remote_views_icon4;
      ImageView remoteViewsIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (remoteViewsIcon4 == null) {
        break missingId;
      }

      id = R.id.remote_views_icon5;
      ImageView remoteViewsIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (remoteViewsIcon5 == null) {
        break missingId;
      }

      id = R.id.remote_views_icon_settings;
      ImageView remoteViewsIconSettings = ViewBindings.findChildViewById(rootView, id);
      if (remoteViewsIconSettings == null) {
        break missingId;
      }

      id = R.id.remote_views_shape1;
      ImageView remoteViewsShape1 = ViewBindings.findChildViewById(rootView, id);
      if (remoteViewsShape1 == null) {
        break missingId;
      }

      id = R.id.remote_views_shape2;
      ImageView remoteViewsShape2 = ViewBindings.findChildViewById(rootView, id);
      if (remoteViewsShape2 == null) {
        break missingId;
      }

      id = R.id.remote_views_shape3;
      ImageView remoteViewsShape3 = ViewBindings.findChildViewById(rootView, id);
      if (remoteViewsShape3 == null) {
        break missingId;
      }

      id = R.id.remote_views_shape4;
      ImageView remoteViewsShape4 = ViewBindings.findChildViewById(rootView, id);
      if (remoteViewsShape4 == null) {
        break missingId;
      }

      id = R.id.remote_views_shape5;
      ImageView remoteViewsShape5 = ViewBindings.findChildViewById(rootView, id);
      if (remoteViewsShape5 == null) {
        break missingId;
      }

      // The titles are checked last, so a layout missing both a shape and a title reports the
      // shape.
      id = R.id.remote_views_title1;
      TextView remoteViewsTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (remoteViewsTitle1 == null) {
        break missingId;
      }

      id = R.id.remote_views_title2;
      TextView remoteViewsTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (remoteViewsTitle2 == null) {
        break missingId;
      }

      id = R.id.remote_views_title3;
      TextView remoteViewsTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (remoteViewsTitle3 == null) {
        break missingId;
      }

      id = R.id.remote_views_title4;
      TextView remoteViewsTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (remoteViewsTitle4 == null) {
        break missingId;
      }

      id = R.id.remote_views_title5;
      TextView remoteViewsTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (remoteViewsTitle5 == null) {
        break missingId;
      }

      // This point is reached only after all 22 lookups succeed. The root is passed twice, once as
      // rootView and again as notification.
      return new LayoutRemoteViewsBinding((LinearLayout) rootView, notification,
          remoteViewsButton1, remoteViewsButton2, remoteViewsButton3, remoteViewsButton4,
          remoteViewsButton5, remoteViewsButtonSettings, remoteViewsIcon1, remoteViewsIcon2,
          remoteViewsIcon3, remoteViewsIcon4, remoteViewsIcon5, remoteViewsIconSettings,
          remoteViewsShape1, remoteViewsShape2, remoteViewsShape3, remoteViewsShape4,
          remoteViewsShape5, remoteViewsTitle1, remoteViewsTitle2, remoteViewsTitle3,
          remoteViewsTitle4, remoteViewsTitle5);
    }
    // The last id assigned before the break becomes its resource name, in the form
    // package:type/entry, so the message shows a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers of bind never receive a
    // partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
