/*
 * Wraps an inflated activity_setting layout so callers can reach its twenty child views through
 * typed final fields instead of repeated lookups. Either inflate overload loads the layout and
 * hands the resulting root to bind. bind looks up each id in a fixed order and builds the object
 * only when every view is found. A binding holds view references and no other state. A missing id
 * stops binding with a NullPointerException naming that id.
 */
package com.talverel.rotationmanager.bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Final, with a private constructor, so instances come only from bind, either directly or through
 * inflate.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The same object passed to bind, narrowed to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to R.id.Setrotation; like every public field here it is non-null once constructed, since
   * bind builds nothing when any lookup fails.
   */
  @NonNull
  public final ConstraintLayout Setrotation;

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
  public final ImageView icNotification;

  @NonNull
  public final ImageView icOriention;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgOrientation;

  @NonNull
  public final ImageView imgPermission;

  @NonNull
  public final ConstraintLayout notificationSetting;

  @NonNull
  public final RelativeLayout relFull;

  @NonNull
  public final RelativeLayout relHeader;

  @NonNull
  public final Button statusButton1;

  @NonNull
  public final TextView statusDescription1;

  @NonNull
  public final TextView statusTitle1;

  /**
   * Stores references only. The argument order must match the call in bind: swapping two
   * parameters of the same type would still compile but wire the wrong views.
   */
  private ActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout Setrotation, @NonNull ConstraintLayout detailedSetting,
      @NonNull TextView detailedSettingDescription, @NonNull TextView detailedSettingTitle,
      @NonNull ConstraintLayout eachApp, @NonNull TextView eachAppDescription,
      @NonNull TextView eachAppTitle, @NonNull TextView eachNotificationDescription,
      @NonNull TextView eachNotificationTitle, @NonNull ImageView icNotification,
      @NonNull ImageView icOriention, @NonNull ImageView imgBack, @NonNull ImageView imgOrientation,
      @NonNull ImageView imgPermission, @NonNull ConstraintLayout notificationSetting,
      @NonNull RelativeLayout relFull, @NonNull RelativeLayout relHeader,
      @NonNull Button statusButton1, @NonNull TextView statusDescription1,
      @NonNull TextView statusTitle1) {
    this.rootView = rootView;
    this.Setrotation = Setrotation;
    this.detailedSetting = detailedSetting;
    this.detailedSettingDescription = detailedSettingDescription;
    this.detailedSettingTitle = detailedSettingTitle;
    this.eachApp = eachApp;
    this.eachAppDescription = eachAppDescription;
    this.eachAppTitle = eachAppTitle;
    this.eachNotificationDescription = eachNotificationDescription;
    this.eachNotificationTitle = eachNotificationTitle;
    this.icNotification = icNotification;
    this.icOriention = icOriention;
    this.imgBack = imgBack;
    this.imgOrientation = imgOrientation;
    this.imgPermission = imgPermission;
    this.notificationSetting = notificationSetting;
    this.relFull = relFull;
    this.relHeader = relHeader;
    this.statusButton1 = statusButton1;
    this.statusDescription1 = statusDescription1;
    this.statusTitle1 = statusTitle1;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use RelativeLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no ViewGroup to build layout params from, so the layout_
   * attributes on the XML root are not applied.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root; passing true would return
    // the parent instead, and bind would then search and cast the wrong view. The parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks views up beneath rootView in field order and stops at the first absent id, so a layout
   * missing several views reports only the earliest in this list.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Every break skips the return at the end of the block; falling out of the block is the only
    // way to reach the throw below.
    missingId: {
      // If activity_setting has no Setrotation view, id still holds R.id.Setrotation when the
      // break runs, and that is the id named in the error.
      id = R.id.Setrotation;
      ConstraintLayout Setrotation = ViewBindings.findChildViewById(rootView, id);
      if (Setrotation == null) {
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

      id = R.id.ic_notification;
      ImageView icNotification = ViewBindings.findChildViewById(rootView, id);
      if (icNotification == null) {
        break missingId;
      }

      id = R.id.ic_oriention;
      ImageView icOriention = ViewBindings.findChildViewById(rootView, id);
      if (icOriention == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_orientation;
      ImageView imgOrientation = ViewBindings.findChildViewById(rootView, id);
      if (imgOrientation == null) {
        break missingId;
      }

      id = R.id.img_permission;
      ImageView imgPermission = ViewBindings.findChildViewById(rootView, id);
      if (imgPermission == null) {
        break missingId;
      }

      id = R.id.notification_setting;
      ConstraintLayout notificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (notificationSetting == null) {
        break missingId;
      }

      id = R.id.rel_full;
      RelativeLayout relFull = ViewBindings.findChildViewById(rootView, id);
      if (relFull == null) {
        break missingId;
      }

      id = R.id.rel_header;
      RelativeLayout relHeader = ViewBindings.findChildViewById(rootView, id);
      if (relHeader == null) {
        break missingId;
      }

      // The generic lookup result is assigned without a type check, so a view of another type
      // under status_button1 fails with ClassCastException here rather than with the missing-id
      // error.
      id = R.id.status_button1;
      Button statusButton1 = ViewBindings.findChildViewById(rootView, id);
      if (statusButton1 == null) {
        break missingId;
      }

      id = R.id.status_description1;
      TextView statusDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (statusDescription1 == null) {
        break missingId;
      }

      id = R.id.status_title1;
      TextView statusTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle1 == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout. It runs only after all twenty lookups
      // succeed, so a wrong root type surfaces as ClassCastException.
      return new ActivitySettingBinding((RelativeLayout) rootView, Setrotation, detailedSetting,
          detailedSettingDescription, detailedSettingTitle, eachApp, eachAppDescription,
          eachAppTitle, eachNotificationDescription, eachNotificationTitle, icNotification,
          icOriention, imgBack, imgOrientation, imgPermission, notificationSetting, relFull,
          relHeader, statusButton1, statusDescription1, statusTitle1);
    }
    // For example, a missing status button gives "Missing required view with ID:
    // com.talverel.rotationmanager.bc:id/status_button1".
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads call bind without catching, so this exception reaches their callers
    // too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
