package com.talverel.rotationmanager.bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talverel.rotationmanager.bc.R;

/**
 * Binding for the UI defined in activity_phone_orientation.xml.
 * <p>
 * This class provides references to the views defined in the layout.
 * Use it to access views directly instead of using findViewById.
 * <p>
 * This class also contains methods to inflate the layout:
 * - {@link #inflate(LayoutInflater)}
 * - {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 * - {@link #bind(View)}
 */
public final class ActivityPhoneOrientationBinding implements ViewBinding {
  /**
   * The root view of the layout.
   * This is the outermost view defined in activity_phone_orientation.xml.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * These fields are assigned once, when bind runs, and are never looked up again. If a view is
   * later replaced in the hierarchy, its field still points at the old view.
   */
  @NonNull
  public final CheckBox checkbox1;

  @NonNull
  public final CheckBox checkbox2;

  @NonNull
  public final CheckBox checkbox3;

  @NonNull
  public final ConstraintLayout detailedSetting;

  @NonNull
  public final TextView detailedSettingDescription;

  @NonNull
  public final TextView detailedSettingTitle;

  @NonNull
  public final ConstraintLayout eachApp;

  @NonNull
  public final TextView eachAppDescription;

  @NonNull
  public final TextView eachAppTitle;

  @NonNull
  public final TextView eachNotificationDescription;

  @NonNull
  public final TextView eachNotificationTitle;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ConstraintLayout notificationSetting;

  @NonNull
  public final RelativeLayout relHeader;

  /**
   * Private, so instances come only from bind. By then every argument has been found, non-null,
   * under the same root.
   */
  private ActivityPhoneOrientationBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkbox1, @NonNull CheckBox checkbox2, @NonNull CheckBox checkbox3,
      @NonNull ConstraintLayout detailedSetting, @NonNull TextView detailedSettingDescription,
      @NonNull TextView detailedSettingTitle, @NonNull ConstraintLayout eachApp,
      @NonNull TextView eachAppDescription, @NonNull TextView eachAppTitle,
      @NonNull TextView eachNotificationDescription, @NonNull TextView eachNotificationTitle,
      @NonNull ImageView imgBack, @NonNull ConstraintLayout notificationSetting,
      @NonNull RelativeLayout relHeader) {
    this.rootView = rootView;
    this.checkbox1 = checkbox1;
    this.checkbox2 = checkbox2;
    this.checkbox3 = checkbox3;
    this.detailedSetting = detailedSetting;
    this.detailedSettingDescription = detailedSettingDescription;
    this.detailedSettingTitle = detailedSettingTitle;
    this.eachApp = eachApp;
    this.eachAppDescription = eachAppDescription;
    this.eachAppTitle = eachAppTitle;
    this.eachNotificationDescription = eachNotificationDescription;
    this.eachNotificationTitle = eachNotificationTitle;
    this.imgBack = imgBack;
    this.notificationSetting = notificationSetting;
    this.relHeader = relHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of ActivityPhoneOrientationBinding from the given LayoutInflater.
   * This is a convenience method equivalent to calling inflate(inflater, null, false).
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return A new instance of ActivityPhoneOrientationBinding.
   */
  @NonNull
  public static ActivityPhoneOrientationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of ActivityPhoneOrientationBinding from the given LayoutInflater.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent The parent ViewGroup under which the layout will be inflated.
   * @param attachToParent Whether to attach the inflated layout to the parent ViewGroup.
   * @return A new instance of ActivityPhoneOrientationBinding.
   */
  @NonNull
  public static ActivityPhoneOrientationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when the caller asks to attach, so inflate returns the
    // layout's own root rather than parent, and bind needs that root. parent is still passed so
    // the root's layout params are generated from it.
    View root = inflater.inflate(R.layout.activity_phone_orientation, parent, false);
    // Attaching needs a non-null parent; attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the ActivityPhoneOrientationBinding to the given view hierarchy.
   *
   * @param rootView The root view of the layout.
   * @return A binding object for accessing the views.
   * @throws NullPointerException if any required view is missing from the layout.
   */
  @NonNull
  public static ActivityPhoneOrientationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A failed lookup breaks out of this block to the error path below, with id still holding the
    // failing id. Lookups stop at the first missing view, so only that one is reported even if
    // later ones are missing too.
    missingId: {
      id = R.id.checkbox1;
      // findChildViewById searches below rootView, so a match on the root itself does not count.
      CheckBox checkbox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox1 == null) {
        break missingId;
      }

      id = R.id.checkbox2;
      CheckBox checkbox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox2 == null) {
        break missingId;
      }

      id = R.id.checkbox3;
      CheckBox checkbox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox3 == null) {
        break missingId;
      }

      id = R.id.detailed_setting;
      ConstraintLayout detailedSetting = ViewBindings.findChildViewById(rootView, id);
      if (detailedSetting == null) {
        break missingId;
      }

      id = R.id.detailed_setting_description;
      TextView detailedSettingDescription = ViewBindings.findChildViewById(rootView, id);
      if (detailedSettingDescription == null) {
        break missingId;
      }

      id = R.id.detailed_setting_title;
      TextView detailedSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailedSettingTitle == null) {
        break missingId;
      }

      id = R.id.each_app;
      ConstraintLayout eachApp = ViewBindings.findChildViewById(rootView, id);
      if (eachApp == null) {
        break missingId;
      }

      id = R.id.each_app_description;
      TextView eachAppDescription = ViewBindings.findChildViewById(rootView, id);
      if (eachAppDescription == null) {
        break missingId;
      }

      id = R.id.each_app_title;
      TextView eachAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (eachAppTitle == null) {
        break missingId;
      }

      id = R.id.each_notification_description;
      TextView eachNotificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (eachNotificationDescription == null) {
        break missingId;
      }

      id = R.id.each_notification_title;
      TextView eachNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (eachNotificationTitle == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.notification_setting;
      ConstraintLayout notificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (notificationSetting == null) {
        break missingId;
      }

      id = R.id.rel_header;
      RelativeLayout relHeader = ViewBindings.findChildViewById(rootView, id);
      if (relHeader == null) {
        break missingId;
      }

      // The cast is reached only after all fourteen children are found. A root that is not a
      // RelativeLayout fails here with ClassCastException, not with the missing-view error.
      return new ActivityPhoneOrientationBinding((RelativeLayout) rootView, checkbox1, checkbox2,
          checkbox3, detailedSetting, detailedSettingDescription, detailedSettingTitle, eachApp,
          eachAppDescription, eachAppTitle, eachNotificationDescription, eachNotificationTitle,
          imgBack, notificationSetting, relHeader);
    }
    // getResourceName gives the full "package:type/entry" form, so a missing checkbox1 reports
    // "Missing required view with ID: com.talverel.rotationmanager.bc:id/checkbox1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
