/*
 * Binds the views of the R.layout.layout resource to typed, non-null fields, so callers can reach
 * each child without their own lookups. Both inflate overloads turn the resource into a view tree
 * and pass it to bind. bind looks up each required id under the root in a fixed order and builds
 * the object only when every lookup succeeds. A missing view stops the lookups at once and
 * surfaces as a NullPointerException naming that id, so a caller never receives a partly filled
 * binding. The root must be a LinearLayout, because bind casts it before storing it as the value
 * returned by getRoot.
 */
package com.talverel.rotationmanager.bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talverel.rotationmanager.bc.R;
import com.talverel.rotationmanager.bc.view.view.SwitchMenuView;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and
 * assigned once, so a binding keeps the same view references for as long as it is held, even if
 * views are later removed from the tree.
 */
public final class LayoutBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, cast to LinearLayout, and is returned unchanged by
   * getRoot. It is private so that the root is reached only through the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Callers read the public fields directly. The NonNull marks hold because bind calls the
   * constructor only after null-checking every looked-up view.
   */
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final ConstraintLayout backgroundSelected;

  @NonNull
  public final LinearLayout baseLayout;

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
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout notification;

  @NonNull
  public final RelativeLayout relHeader;

  /**
   * The five numbered buttons and the settings button form one set of six, and the icons below
   * follow the same six slots. Code that walks all six slots must not expect a shape or a title
   * for the settings slot, because only five of each exist.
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
   * Shapes and titles exist only for the numbers 1 to 5. Unlike the buttons and icons, they have
   * no settings counterpart.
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

  @NonNull
  public final FrameLayout resetLayout;

  @NonNull
  public final FrameLayout resetTheme;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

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
  public final TextView txtIntro;

  @NonNull
  public final SwitchMenuView useIconBackground;

  /**
   * Stores its arguments without checking them, so any null check belongs in bind. Many
   * neighbouring parameters share a type, such as the runs of ImageView and FrameLayout. Swapping
   * two of them in the call from bind would still compile but would wire a field to the wrong
   * view, so the argument order there must match this parameter order exactly.
   */
  private LayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout background,
      @NonNull ConstraintLayout backgroundSelected, @NonNull LinearLayout baseLayout,
      @NonNull GridLayout checkHolder, @NonNull LinearLayout colorSettings,
      @NonNull LinearLayout foreground, @NonNull LinearLayout foregroundSelected,
      @NonNull FrameLayout helpLayout, @NonNull ConstraintLayout iconShape,
      @NonNull TextView iconShapeDescription, @NonNull ImageView iconShapeIcon,
      @NonNull TextView iconShapeTitle, @NonNull ImageView imgBack, @NonNull LinearLayout notification,
      @NonNull RelativeLayout relHeader, @NonNull FrameLayout remoteViewsButton1,
      @NonNull FrameLayout remoteViewsButton2, @NonNull FrameLayout remoteViewsButton3,
      @NonNull FrameLayout remoteViewsButton4, @NonNull FrameLayout remoteViewsButton5,
      @NonNull FrameLayout remoteViewsButtonSettings, @NonNull ImageView remoteViewsIcon1,
      @NonNull ImageView remoteViewsIcon2, @NonNull ImageView remoteViewsIcon3,
      @NonNull ImageView remoteViewsIcon4, @NonNull ImageView remoteViewsIcon5,
      @NonNull ImageView remoteViewsIconSettings, @NonNull ImageView remoteViewsShape1,
      @NonNull ImageView remoteViewsShape2, @NonNull ImageView remoteViewsShape3,
      @NonNull ImageView remoteViewsShape4, @NonNull ImageView remoteViewsShape5,
      @NonNull TextView remoteViewsTitle1, @NonNull TextView remoteViewsTitle2,
      @NonNull TextView remoteViewsTitle3, @NonNull TextView remoteViewsTitle4,
      @NonNull TextView remoteViewsTitle5, @NonNull FrameLayout resetLayout,
      @NonNull FrameLayout resetTheme, @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2,
      @NonNull ImageView sampleBackground, @NonNull ImageView sampleBackgroundSelected,
      @NonNull ImageView sampleBase, @NonNull ImageView sampleForeground,
      @NonNull ImageView sampleForegroundSelected, @NonNull TextView txtIntro,
      @NonNull SwitchMenuView useIconBackground) {
    this.rootView = rootView;
    this.background = background;
    this.backgroundSelected = backgroundSelected;
    this.baseLayout = baseLayout;
    this.checkHolder = checkHolder;
    this.colorSettings = colorSettings;
    this.foreground = foreground;
    this.foregroundSelected = foregroundSelected;
    this.helpLayout = helpLayout;
    this.iconShape = iconShape;
    this.iconShapeDescription = iconShapeDescription;
    this.iconShapeIcon = iconShapeIcon;
    this.iconShapeTitle = iconShapeTitle;
    this.imgBack = imgBack;
    this.notification = notification;
    this.relHeader = relHeader;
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
    this.resetLayout = resetLayout;
    this.resetTheme = resetTheme;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.sampleBackground = sampleBackground;
    this.sampleBackgroundSelected = sampleBackgroundSelected;
    this.sampleBase = sampleBase;
    this.sampleForeground = sampleForeground;
    this.sampleForegroundSelected = sampleForegroundSelected;
    this.txtIntro = txtIntro;
    this.useIconBackground = useIconBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and attachToParent false. With no
   * parent, LayoutInflater has nothing to build layout parameters from, so the layout_ attributes
   * on the XML root are not turned into LayoutParams for the returned root.
   */
  @NonNull
  public static LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, the addView call throws a NullPointerException after the tree has already been
   * inflated.
   */
  @NonNull
  public static LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. Passing a
    // parent still lets LayoutInflater create LayoutParams that suit that parent. Passing false
    // keeps the return value as the inflated root rather than the parent, which is what bind
    // needs, since bind casts its argument to LinearLayout.
    View root = inflater.inflate(R.layout.layout, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, using the LayoutParams produced during
      // inflation. The binding is built only after this, so a failure in bind leaves the view
      // already attached.
      parent.addView(root);
    }
    // Both inflate paths go through bind, so every binding passes the same lookups and the same
    // missing-view report.
    return bind(root);
  }

  /**
   * Public, so it also works on a tree inflated elsewhere. The caller must supply a LinearLayout
   * root that holds all 48 required ids. With every id present but a root of another class, the
   * cast at the constructor call throws a ClassCastException. With any id missing, the
   * NullPointerException below comes first, because the cast runs only after all the lookups.
   */
  @NonNull
  public static LayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block is not a loop. Each break leaves it, skipping the return at its end and
    // falling through to the code that reports the failing id. The only way out of the block
    // without a break is that return.
    missingId: {
      // id is assigned before each lookup rather than after it, so that at any break it still
      // holds the resource whose view was not found.
      id = R.id.background;
      // findChildViewById returns null when no view with the id exists under the root, which takes
      // the break path. The result is typed by generic inference, so a view that has the id but
      // belongs to another class fails with a ClassCastException on this assignment instead of
      // being reported as missing.
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // Lookups stop at the first null. If both background_selected and txt_intro were missing,
      // only background_selected would be named, and after a fix the next run would report
      // txt_intro.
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

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.notification;
      LinearLayout notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.rel_header;
      RelativeLayout relHeader = ViewBindings.findChildViewById(rootView, id);
      if (relHeader == null) {
        break missingId;
      }

      // The lookups follow the field order of the class. That order affects only which id is
      // reported when several are missing, never whether binding succeeds.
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

      // The settings slot is looked up like the numbered ones, so a layout that leaves out the
      // settings button or icon fails binding just as a missing numbered one would.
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

      // These two FrameLayouts are required like every other view. No lookup here is optional, so
      // a layout that drops one of them cannot be bound at all.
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

      id = R.id.rl_1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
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

      id = R.id.txt_intro;
      TextView txtIntro = ViewBindings.findChildViewById(rootView, id);
      if (txtIntro == null) {
        break missingId;
      }

      // This is the last of the 48 lookups, so passing it means every field is non-null when the
      // constructor runs.
      id = R.id.use_icon_background;
      SwitchMenuView useIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (useIconBackground == null) {
        break missingId;
      }

      // The cast of rootView happens here, only after all 48 lookups have succeeded. A wrong root
      // type is therefore reported only when no id is missing.
      return new LayoutBinding((LinearLayout) rootView, background, backgroundSelected, baseLayout,
          checkHolder, colorSettings, foreground, foregroundSelected, helpLayout, iconShape,
          iconShapeDescription, iconShapeIcon, iconShapeTitle, imgBack, notification, relHeader,
          remoteViewsButton1, remoteViewsButton2, remoteViewsButton3, remoteViewsButton4,
          remoteViewsButton5, remoteViewsButtonSettings, remoteViewsIcon1, remoteViewsIcon2,
          remoteViewsIcon3, remoteViewsIcon4, remoteViewsIcon5, remoteViewsIconSettings,
          remoteViewsShape1, remoteViewsShape2, remoteViewsShape3, remoteViewsShape4,
          remoteViewsShape5, remoteViewsTitle1, remoteViewsTitle2, remoteViewsTitle3,
          remoteViewsTitle4, remoteViewsTitle5, resetLayout, resetTheme, rl1, rl2, sampleBackground,
          sampleBackgroundSelected, sampleBase, sampleForeground, sampleForegroundSelected,
          txtIntro, useIconBackground);
    }
    // Reached only through a break, so id is the resource that was not found. getResourceName
    // gives the full "package:type/entry" form. For example, a missing txt_intro is reported as
    // com.talverel.rotationmanager.bc:id/txt_intro.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced. Code that catches
    // failures from bind must catch this type, and the message carries the resource name from the
    // lookup above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
