/*
 * Wraps the activity_notification_settings layout. It inflates a RelativeLayout root, or takes
 * one, and resolves seven descendants by id into public final fields, two of them SwitchMenuView
 * instances. Both inflate overloads route to bind, so a returned binding always has all fields
 * non-null. Any absent view makes bind throw with that view's resource name. Callers read the
 * fields directly and show getRoot().
 */
package com.talverel.rotationmanager.bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talverel.rotationmanager.bc.R;
import com.talverel.rotationmanager.bc.view.view.SwitchMenuView;

public final class ActivityNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind assigns the lookup result to this type, so the view under auto_rotate_warning must be a
   * SwitchMenuView, or the assignment fails with ClassCastException.
   */
  @NonNull
  public final SwitchMenuView autoRotateWarning;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final SwitchMenuView notificationPrivacy;

  @NonNull
  public final RelativeLayout relHeader;

  @NonNull
  public final LinearLayout systemNotification;

  @NonNull
  public final TextView systemNotificationDescription;

  @NonNull
  public final TextView systemNotificationTitle;

  /**
   * Called only from bind once every lookup succeeded. The two SwitchMenuView and two TextView
   * parameters share types, so the argument order in bind must match this signature.
   */
  private ActivityNotificationSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchMenuView autoRotateWarning, @NonNull ImageView imgBack,
      @NonNull SwitchMenuView notificationPrivacy, @NonNull RelativeLayout relHeader,
      @NonNull LinearLayout systemNotification, @NonNull TextView systemNotificationDescription,
      @NonNull TextView systemNotificationTitle) {
    this.rootView = rootView;
    this.autoRotateWarning = autoRotateWarning;
    this.imgBack = imgBack;
    this.notificationPrivacy = notificationPrivacy;
    this.relHeader = relHeader;
    this.systemNotification = systemNotification;
    this.systemNotificationDescription = systemNotificationDescription;
    this.systemNotificationTitle = systemNotificationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is fixed at false so the inflater returns the layout root itself; parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.activity_notification_settings, parent, false);
    // Adding by hand needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Seven lookups run in a fixed order. If img_back and system_notification_title are both
    // absent, id is img_back at the break, so only that one is reported.
    missingId: {
      id = R.id.auto_rotate_warning;
      SwitchMenuView autoRotateWarning = ViewBindings.findChildViewById(rootView, id);
      if (autoRotateWarning == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.notification_privacy;
      SwitchMenuView notificationPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (notificationPrivacy == null) {
        break missingId;
      }

      id = R.id.rel_header;
      RelativeLayout relHeader = ViewBindings.findChildViewById(rootView, id);
      if (relHeader == null) {
        break missingId;
      }

      id = R.id.system_notification;
      LinearLayout systemNotification = ViewBindings.findChildViewById(rootView, id);
      if (systemNotification == null) {
        break missingId;
      }

      id = R.id.system_notification_description;
      TextView systemNotificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (systemNotificationDescription == null) {
        break missingId;
      }

      id = R.id.system_notification_title;
      TextView systemNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (systemNotificationTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ActivityNotificationSettingsBinding((RelativeLayout) rootView, autoRotateWarning,
          imgBack, notificationPrivacy, relHeader, systemNotification,
          systemNotificationDescription, systemNotificationTitle);
    }
    // getResourceName gives the id's full resource name, so the message identifies the view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
