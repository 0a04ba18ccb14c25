/*
 * Binds the detailed-settings screen's inflated view tree to typed references, so callers can use
 * each child view through a field instead of looking it up by ID. The static inflate methods build
 * the tree from the activity_detailed_settings layout and pass its root to bind. bind looks up
 * each required child by ID and, only when all of them are present, hands them to the private
 * constructor, which stores them in public final fields. If any lookup finds nothing, no instance
 * is created and a NullPointerException names the first missing ID. Instances are immutable after
 * construction, and getRoot returns the same root view that bind was given.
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
 * Holds one reference per required child view of the settings layout, plus the root. All
 * references are filled at construction and never reassigned, so a binding is valid only for the
 * view tree it was built from. Inflating the layout again needs a new binding, because the fields
 * keep pointing at the old views.
 */
public final class ActivityDetailedSettingsBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed through getRoot. bind casts its argument to
     * LinearLayout before storing it here, so the layout's top-level element must be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * One of the four fields typed as the project's own SwitchMenuView; the others are
     * notificationPrivacy, useBlankIconForNotification and useIconBackground. The matching layout
     * elements must be that class or a subclass, or the typed lookup in bind fails with a cast
     * error.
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

    /**
     * Typed as the androidx GridLayout, not the framework android.widget.GridLayout. A framework
     * GridLayout in the layout under this ID would fail the typed lookup in bind.
     */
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

    /**
     * The container for the icon-shape row. Its title, description and icon follow as separate
     * fields, and each must carry its own ID in the layout for bind to find it.
     */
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
    public final SwitchMenuView notificationPrivacy;

    @NonNull
    public final RelativeLayout relHeader;

    /**
     * The numbered remote-view fields come in parallel sets (buttons, icons, shapes, titles), all
     * indexed 1 to 5. Only the button and icon sets also have a Settings entry. Code that loops
     * over index N must therefore handle Settings on its own, and shapes and titles have no
     * Settings member.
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
     * The shape set stops at 5 and has no Settings counterpart, unlike the buttons and icons above
     * it.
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

    /**
     * The title set also stops at 5. The Settings button has no title field, so any text for it is
     * not reachable through this binding.
     */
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

    /**
     * Fields rl1 and rl2 come from the IDs rl_1 and rl_2. The field name drops the underscore
     * before the digit, so searching the layout for the field name will not find them.
     */
    @NonNull
    public final RelativeLayout rl1;

    @NonNull
    public final RelativeLayout rl2;

    /**
     * The five sample ImageViews map one to one onto the IDs sample_background,
     * sample_background_selected, sample_base, sample_foreground and sample_foreground_selected.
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

    /**
     * Each system row has three fields: a ConstraintLayout container plus separate title and
     * description TextViews, and likewise for systemNotification below.
     */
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
    public final TextView txtIntro;

    @NonNull
    public final SwitchMenuView useBlankIconForNotification;

    @NonNull
    public final SwitchMenuView useIconBackground;

    /**
     * Private, so a binding can be obtained only through bind or the inflate methods that call it.
     * The parameters follow the same order as the lookups in bind. Many share a type (for example,
     * many ImageView and TextView arguments), so swapping two of them at the call site still
     * compiles but quietly wires the wrong views to the fields.
     */
    private ActivityDetailedSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull SwitchMenuView autoRotateWarning, @NonNull LinearLayout background,
            @NonNull ConstraintLayout backgroundSelected, @NonNull LinearLayout baseLayout,
            @NonNull TextView caution, @NonNull GridLayout checkHolder,
            @NonNull LinearLayout colorSettings, @NonNull LinearLayout foreground,
            @NonNull LinearLayout foregroundSelected, @NonNull FrameLayout helpLayout,
            @NonNull ConstraintLayout iconShape, @NonNull TextView iconShapeDescription,
            @NonNull ImageView iconShapeIcon, @NonNull TextView iconShapeTitle,
            @NonNull ImageView imgBack, @NonNull LinearLayout notification,
            @NonNull SwitchMenuView notificationPrivacy, @NonNull RelativeLayout relHeader,
            @NonNull FrameLayout remoteViewsButton1, @NonNull FrameLayout remoteViewsButton2,
            @NonNull FrameLayout remoteViewsButton3, @NonNull FrameLayout remoteViewsButton4,
            @NonNull FrameLayout remoteViewsButton5,
            @NonNull FrameLayout remoteViewsButtonSettings, @NonNull ImageView remoteViewsIcon1,
            @NonNull ImageView remoteViewsIcon2, @NonNull ImageView remoteViewsIcon3,
            @NonNull ImageView remoteViewsIcon4, @NonNull ImageView remoteViewsIcon5,
            @NonNull ImageView remoteViewsIconSettings, @NonNull ImageView remoteViewsShape1,
            @NonNull ImageView remoteViewsShape2, @NonNull ImageView remoteViewsShape3,
            @NonNull ImageView remoteViewsShape4, @NonNull ImageView remoteViewsShape5,
            @NonNull TextView remoteViewsTitle1, @NonNull TextView remoteViewsTitle2,
            @NonNull TextView remoteViewsTitle3, @NonNull TextView remoteViewsTitle4,
            @NonNull TextView remoteViewsTitle5, @NonNull FrameLayout resetLayout,
            @NonNull FrameLayout resetTheme, @NonNull RelativeLayout rl1,
            @NonNull RelativeLayout rl2, @NonNull ImageView sampleBackground,
            @NonNull ImageView sampleBackgroundSelected, @NonNull ImageView sampleBase,
            @NonNull ImageView sampleForeground, @NonNull ImageView sampleForegroundSelected,
            @NonNull ConstraintLayout systemApp, @NonNull TextView systemAppDescription,
            @NonNull TextView systemAppTitle, @NonNull ConstraintLayout systemNotification,
            @NonNull TextView systemNotificationDescription,
            @NonNull TextView systemNotificationTitle, @NonNull TextView txtIntro,
            @NonNull SwitchMenuView useBlankIconForNotification,
            @NonNull SwitchMenuView useIconBackground) {
        // Plain reference copies with no checks. Non-nullness is guaranteed by bind, which returns
        // before this point if any lookup came back null.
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
        this.imgBack = imgBack;
        this.notification = notification;
        this.notificationPrivacy = notificationPrivacy;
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
        this.systemApp = systemApp;
        this.systemAppDescription = systemAppDescription;
        this.systemAppTitle = systemAppTitle;
        this.systemNotification = systemNotification;
        this.systemNotificationDescription = systemNotificationDescription;
        this.systemNotificationTitle = systemNotificationTitle;
        this.txtIntro = txtIntro;
        this.useBlankIconForNotification = useBlankIconForNotification;
        this.useIconBackground = useIconBackground;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout methods on
     * the root without a cast. It returns the same object passed to bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. Because there is no parent, the root's own
     * layout_ attributes are not resolved into layout params until the caller adds the view
     * somewhere, for example through setContentView.
     */
    @NonNull
    public static ActivityDetailedSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent lets the inflater build layout params for the root from its XML attributes,
     * even when attachToParent is false.
     */
    @NonNull
    public static ActivityDetailedSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attach, even when the caller asked to attach. With attach set to
        // true, the inflater would return the parent instead of the new root, and bind would then
        // search the wrong tree and cast the parent to LinearLayout.
        View root = inflater.inflate(R.layout.activity_detailed_settings, parent, false);
        if (attachToParent) {
            // Adds the root by hand after inflation, so the view handed to bind is still the
            // layout's own root.
            parent.addView(root);
        }
        // Returns the binding whether or not the root was attached. Any missing ID surfaces here
        // as the NullPointerException thrown by bind.
        return bind(root);
    }

    /**
     * Works on any view whose subtree contains every required ID. It does not inflate anything, so
     * it can bind a tree that was inflated elsewhere. The lookups run in the alphabetical order of
     * the resource names, and the first one that returns null stops the whole method. Example: if
     * caution is missing but everything before it exists, the five earlier lookups succeed, the
     * sixth breaks out with id set to R.id.caution, and no later view is even searched for.
     */
    @NonNull
    public static ActivityDetailedSettingsBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the ID of the
        // lookup that failed, for the error message below.
        int id;
        // Every successful path returns from inside this block. Reaching the code after it
        // therefore always means a break was taken, that is, some required view was missing.
        missingId: {
            // Each step assigns id before the lookup, not after. That way a break leaves id naming
            // exactly the view that was not found.
            id = R.id.auto_rotate_warning;
            // The result type is inferred from the local variable, so a view that has this ID but
            // is not a SwitchMenuView throws ClassCastException here rather than returning null.
            // Only an absent ID leads to the missing-view error.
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
            // The androidx GridLayout type applies here too: the element with this ID must be that
            // class for the assignment to succeed.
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

            // The numbered lookups run 1 to 5 and then Settings within each set, following the
            // resource-name order. When several are missing, the lowest-numbered one is the one
            // reported.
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

            // Looked up by the underscored IDs rl_1 and rl_2, although the fields are named rl1
            // and rl2.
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

            id = R.id.txt_intro;
            TextView txtIntro = ViewBindings.findChildViewById(rootView, id);
            if (txtIntro == null) {
                break missingId;
            }

            id = R.id.use_blank_icon_for_notification;
            SwitchMenuView useBlankIconForNotification = ViewBindings.findChildViewById(rootView, id);
            if (useBlankIconForNotification == null) {
                break missingId;
            }

            // Last lookup. Once it succeeds, all the required child views are non-null and
            // construction can proceed.
            id = R.id.use_icon_background;
            SwitchMenuView useIconBackground = ViewBindings.findChildViewById(rootView, id);
            if (useIconBackground == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after every child lookup has succeeded. A root of
            // another type therefore passes all the ID checks and then fails here with
            // ClassCastException.
            return new ActivityDetailedSettingsBinding((LinearLayout) rootView, autoRotateWarning,
                    background, backgroundSelected, baseLayout, caution, checkHolder, colorSettings,
                    foreground, foregroundSelected, helpLayout, iconShape, iconShapeDescription,
                    iconShapeIcon, iconShapeTitle, imgBack, notification, notificationPrivacy,
                    relHeader, remoteViewsButton1, remoteViewsButton2, remoteViewsButton3,
                    remoteViewsButton4, remoteViewsButton5, remoteViewsButtonSettings,
                    remoteViewsIcon1, remoteViewsIcon2, remoteViewsIcon3, remoteViewsIcon4,
                    remoteViewsIcon5, remoteViewsIconSettings, remoteViewsShape1, remoteViewsShape2,
                    remoteViewsShape3, remoteViewsShape4, remoteViewsShape5, remoteViewsTitle1,
                    remoteViewsTitle2, remoteViewsTitle3, remoteViewsTitle4, remoteViewsTitle5,
                    resetLayout, resetTheme, rl1, rl2, sampleBackground, sampleBackgroundSelected,
                    sampleBase, sampleForeground, sampleForegroundSelected, systemApp,
                    systemAppDescription, systemAppTitle, systemNotification,
                    systemNotificationDescription, systemNotificationTitle, txtIntro,
                    useBlankIconForNotification, useIconBackground);
        }
        // Reached only through a break, with id holding the first missing ID. getResourceName
        // turns it into the full name in package:type/entry form, so the message names the exact
        // layout element to add.
        String missingId = rootView.getResources().getResourceName(id);
        // For the caution example above, the message reads "Missing required view with ID: "
        // followed by the full resource name ending in id/caution. No binding is returned, so
        // callers never see a partially filled instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
