/*
 * Binds the views of the layout_detailed_settings layout to typed public fields, so callers reach
 * each child without their own findViewById calls. A caller gets an instance from inflate, which
 * builds the layout and can attach it to a parent, or from bind on an already inflated root. Both
 * paths end in bind, which is the only caller of the private constructor. bind resolves thirty
 * child ids in a fixed order and throws on the first one that is absent, so every field of a
 * returned binding is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talverel.rotationmanager.bc.R;
import com.talverel.rotationmanager.bc.view.view.SwitchMenuView;

public final class LayoutDetailedSettingsBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; it stays private and is reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and set once, by the constructor, to a view that bind found
   * beneath the root.
   */
  @NonNull
  public final SwitchMenuView autoRotateWarning;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final ConstraintLayout backgroundSelected;

  @NonNull
  public final LinearLayout baseLayout;

  @NonNull
  public final TextView caution;

  @NonNull
  public final GridLayout checkHolder;

  @NonNull
  public final LinearLayout colorSettings;

  @NonNull
  public final LinearLayout foreground;

  @NonNull
  public final LinearLayout foregroundSelected;

  @NonNull
  public final FrameLayout helpLayout;

  @NonNull
  public final ConstraintLayout iconShape;

  @NonNull
  public final TextView iconShapeDescription;

  @NonNull
  public final ImageView iconShapeIcon;

  @NonNull
  public final TextView iconShapeTitle;

  @NonNull
  public final SwitchMenuView notificationPrivacy;

  @NonNull
  public final FrameLayout resetLayout;

  @NonNull
  public final FrameLayout resetTheme;

  /**
   * The sample image views are looked up by bind like every other child; the shown code does not
   * set their images.
   */
  @NonNull
  public final ImageView sampleBackground;

  @NonNull
  public final ImageView sampleBackgroundSelected;

  @NonNull
  public final ImageView sampleBase;

  @NonNull
  public final ImageView sampleForeground;

  @NonNull
  public final ImageView sampleForegroundSelected;

  @NonNull
  public final ConstraintLayout systemApp;

  @NonNull
  public final TextView systemAppDescription;

  @NonNull
  public final TextView systemAppTitle;

  @NonNull
  public final ConstraintLayout systemNotification;

  @NonNull
  public final TextView systemNotificationDescription;

  @NonNull
  public final TextView systemNotificationTitle;

  @NonNull
  public final SwitchMenuView useBlankIconForNotification;

  @NonNull
  public final SwitchMenuView useIconBackground;

  /**
   * Private, so that no binding can exist without passing the null checks in bind; the parameters
   * arrive in the same order in which bind finds them.
   */
  private LayoutDetailedSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMenuView autoRotateWarning, @NonNull LinearLayout background,
      @NonNull ConstraintLayout backgroundSelected, @NonNull LinearLayout baseLayout,
      @NonNull TextView caution, @NonNull GridLayout checkHolder,
      @NonNull LinearLayout colorSettings, @NonNull LinearLayout foreground,
      @NonNull LinearLayout foregroundSelected, @NonNull FrameLayout helpLayout,
      @NonNull ConstraintLayout iconShape, @NonNull TextView iconShapeDescription,
      @NonNull ImageView iconShapeIcon, @NonNull TextView iconShapeTitle,
      @NonNull SwitchMenuView notificationPrivacy, @NonNull FrameLayout resetLayout,
      @NonNull FrameLayout resetTheme, @NonNull ImageView sampleBackground,
      @NonNull ImageView sampleBackgroundSelected, @NonNull ImageView sampleBase,
      @NonNull ImageView sampleForeground, @NonNull ImageView sampleForegroundSelected,
      @NonNull ConstraintLayout systemApp, @NonNull TextView systemAppDescription,
      @NonNull TextView systemAppTitle, @NonNull ConstraintLayout systemNotification,
      @NonNull TextView systemNotificationDescription,
      @NonNull TextView systemNotificationTitle,
      @NonNull SwitchMenuView useBlankIconForNotification,
      @NonNull SwitchMenuView useIconBackground) {
    // The fields hold the found views themselves, so changes made through a field show up in the
    // live layout.
    this.rootView = rootView;
    this.autoRotateWarning = autoRotateWarning;
    this.background = background;
    this.backgroundSelected = backgroundSelected;
    this.baseLayout = baseLayout;
    this.caution = caution;
    this.checkHolder = checkHolder;
    this.colorSettings = colorSettings;
    this.foreground = foreground;
    this.foregroundSelected = foregroundSelected;
    this.helpLayout = helpLayout;
    this.iconShape = iconShape;
    this.iconShapeDescription = iconShapeDescription;
    this.iconShapeIcon = iconShapeIcon;
    this.iconShapeTitle = iconShapeTitle;
    this.notificationPrivacy = notificationPrivacy;
    this.resetLayout = resetLayout;
    this.resetTheme = resetTheme;
    this.sampleBackground = sampleBackground;
    this.sampleBackgroundSelected = sampleBackgroundSelected;
    this.sampleBase = sampleBase;
    this.sampleForeground = sampleForeground;
    this.sampleForegroundSelected = sampleForegroundSelected;
    this.systemApp = systemApp;
    this.systemAppDescription = systemAppDescription;
    this.systemAppTitle = systemAppTitle;
    this.systemNotification = systemNotification;
    this.systemNotificationDescription = systemNotificationDescription;
    this.systemNotificationTitle = systemNotificationTitle;
    this.useBlankIconForNotification = useBlankIconForNotification;
    this.useIconBackground = useIconBackground;
  }

  /**
   * Returns the same view that was passed to bind; this is the view to add to a window or a
   * parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container to build layout params from, and the caller
   * must supply them when adding the root.
   */
  @NonNull
  public static LayoutDetailedSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is then called on it.
   */
  @NonNull
  public static LayoutDetailedSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout's own root rather than the parent, which
    // bind needs; parent is still passed so that the root gets layout params suited to that
    // container.
    View root = inflater.inflate(R.layout.layout_detailed_settings, parent, false);
    // The root is attached here instead of by the inflater, so the returned binding always wraps
    // the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads share this lookup path, so bind holds the only missing-view check.
    return bind(root);
  }

  /**
   * Expects rootView to be a LinearLayout; the cast comes only at the end, so a wrong root type
   * fails with ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static LayoutDetailedSettingsBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and leaving id set
    // to the view that was not found. For example, if help_layout is absent, the first nine
    // lookups succeed, id becomes R.id.help_layout, and the throw below names that resource.
    missingId: {
      id = R.id.auto_rotate_warning;
      // findChildViewById searches the views below the root, so an id carried only by the root
      // itself would not match here.
      SwitchMenuView autoRotateWarning = ViewBindings.findChildViewById(rootView, id);
      if (autoRotateWarning == null) {
        break missingId;
      }

      id = R.id.background;
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.background_selected;
      ConstraintLayout backgroundSelected = ViewBindings.findChildViewById(rootView, id);
      if (backgroundSelected == null) {
        break missingId;
      }

      id = R.id.base_layout;
      LinearLayout baseLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseLayout == null) {
        break missingId;
      }

      id = R.id.caution;
      TextView caution = ViewBindings.findChildViewById(rootView, id);
      if (caution == null) {
        break missingId;
      }

      id = R.id.check_holder;
      GridLayout checkHolder = ViewBindings.findChildViewById(rootView, id);
      if (checkHolder == null) {
        break missingId;
      }

      id = R.id.color_settings;
      LinearLayout colorSettings = ViewBindings.findChildViewById(rootView, id);
      if (colorSettings == null) {
        break missingId;
      }

      id = R.id.foreground;
      LinearLayout foreground = ViewBindings.findChildViewById(rootView, id);
      if (foreground == null) {
        break missingId;
      }

      id = R.id.foreground_selected;
      LinearLayout foregroundSelected = ViewBindings.findChildViewById(rootView, id);
      if (foregroundSelected == null) {
        break missingId;
      }

      id = R.id.help_layout;
      FrameLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.icon_shape;
      ConstraintLayout iconShape = ViewBindings.findChildViewById(rootView, id);
      if (iconShape == null) {
        break missingId;
      }

      id = R.id.icon_shape_description;
      TextView iconShapeDescription = ViewBindings.findChildViewById(rootView, id);
      if (iconShapeDescription == null) {
        break missingId;
      }

      id = R.id.icon_shape_icon;
      ImageView iconShapeIcon = ViewBindings.findChildViewById(rootView, id);
      if (iconShapeIcon == null) {
        break missingId;
      }

      id = R.id.icon_shape_title;
      TextView iconShapeTitle = ViewBindings.findChildViewById(rootView, id);
      if (iconShapeTitle == null) {
        break missingId;
      }

      id = R.id.notification_privacy;
      SwitchMenuView notificationPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (notificationPrivacy == null) {
        break missingId;
      }

      id = R.id.reset_layout;
      FrameLayout resetLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetLayout == null) {
        break missingId;
      }

      id = R.id.reset_theme;
      FrameLayout resetTheme = ViewBindings.findChildViewById(rootView, id);
      if (resetTheme == null) {
        break missingId;
      }

      id = R.id.sample_background;
      ImageView sampleBackground = ViewBindings.findChildViewById(rootView, id);
      if (sampleBackground == null) {
        break missingId;
      }

      id = R.id.sample_background_selected;
      ImageView sampleBackgroundSelected = ViewBindings.findChildViewById(rootView, id);
      if (sampleBackgroundSelected == null) {
        break missingId;
      }

      id = R.id.sample_base;
      ImageView sampleBase = ViewBindings.findChildViewById(rootView, id);
      if (sampleBase == null) {
        break missingId;
      }

      id = R.id.sample_foreground;
      ImageView sampleForeground = ViewBindings.findChildViewById(rootView, id);
      if (sampleForeground == null) {
        break missingId;
      }

      id = R.id.sample_foreground_selected;
      ImageView sampleForegroundSelected = ViewBindings.findChildViewById(rootView, id);
      if (sampleForegroundSelected == null) {
        break missingId;
      }

      id = R.id.system_app;
      ConstraintLayout systemApp = ViewBindings.findChildViewById(rootView, id);
      if (systemApp == null) {
        break missingId;
      }

      id = R.id.system_app_description;
      TextView systemAppDescription = ViewBindings.findChildViewById(rootView, id);
      if (systemAppDescription == null) {
        break missingId;
      }

      id = R.id.system_app_title;
      TextView systemAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (systemAppTitle == null) {
        break missingId;
      }

      id = R.id.system_notification;
      ConstraintLayout systemNotification = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.use_blank_icon_for_notification;
      SwitchMenuView useBlankIconForNotification = ViewBindings.findChildViewById(rootView, id);
      if (useBlankIconForNotification == null) {
        break missingId;
      }

      id = R.id.use_icon_background;
      SwitchMenuView useIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (useIconBackground == null) {
        break missingId;
      }

      // Reached only when all thirty lookups have found a view; the cast of rootView is unchecked
      // here.
      return new LayoutDetailedSettingsBinding((LinearLayout) rootView, autoRotateWarning,
          background, backgroundSelected, baseLayout, caution, checkHolder, colorSettings,
          foreground, foregroundSelected, helpLayout, iconShape, iconShapeDescription, iconShapeIcon,
          iconShapeTitle, notificationPrivacy, resetLayout, resetTheme, sampleBackground,
          sampleBackgroundSelected, sampleBase, sampleForeground, sampleForegroundSelected,
          systemApp, systemAppDescription, systemAppTitle, systemNotification,
          systemNotificationDescription, systemNotificationTitle, useBlankIconForNotification,
          useIconBackground);
    }
    // The resource name is read only on failure, so a successful bind makes no lookup in the
    // resource table.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
