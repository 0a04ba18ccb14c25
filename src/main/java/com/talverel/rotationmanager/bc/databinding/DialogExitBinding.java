/*
 * Wraps the dialog_exit layout so code can reach its eleven child views (six RelativeLayouts, four
 * TextViews and one ImageView) through typed fields. The inflate overloads load the layout and
 * pass its root to bind. bind looks up each id in declaration order and constructs the binding
 * only if every one is present. The first id not found ends binding with a NullPointerException
 * that names it, and the root itself must be a RelativeLayout.
 */
package com.talverel.rotationmanager.bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talverel.rotationmanager.bc.R;

/**
 * Instances come only from bind, so every public field refers to a view found under the root.
 */
public final class DialogExitBinding implements ViewBinding {
  /**
   * The object passed to bind, cast to RelativeLayout and returned as-is by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogExitImgLogo;

  @NonNull
  public final RelativeLayout dialogExitMessageLayout;

  @NonNull
  public final RelativeLayout dialogExitRelButtons;

  @NonNull
  public final RelativeLayout dialogExitRelCancel;

  @NonNull
  public final RelativeLayout dialogExitRelContinue;

  @NonNull
  public final RelativeLayout dialogExitRelHeader;

  @NonNull
  public final RelativeLayout dialogExitRelMain;

  @NonNull
  public final TextView dialogExitTxtCancel;

  @NonNull
  public final TextView dialogExitTxtContinue;

  @NonNull
  public final TextView dialogExitTxtHeader;

  @NonNull
  public final TextView dialogExitTxtMessage;

  /**
   * Six parameters share the RelativeLayout type and four share TextView, so an order mismatch
   * with the call in bind would compile and silently swap views.
   */
  private DialogExitBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogExitImgLogo,
      @NonNull RelativeLayout dialogExitMessageLayout,
      @NonNull RelativeLayout dialogExitRelButtons,
      @NonNull RelativeLayout dialogExitRelCancel,
      @NonNull RelativeLayout dialogExitRelContinue,
      @NonNull RelativeLayout dialogExitRelHeader,
      @NonNull RelativeLayout dialogExitRelMain,
      @NonNull TextView dialogExitTxtCancel,
      @NonNull TextView dialogExitTxtContinue,
      @NonNull TextView dialogExitTxtHeader,
      @NonNull TextView dialogExitTxtMessage) {
    this.rootView = rootView;
    this.dialogExitImgLogo = dialogExitImgLogo;
    this.dialogExitMessageLayout = dialogExitMessageLayout;
    this.dialogExitRelButtons = dialogExitRelButtons;
    this.dialogExitRelCancel = dialogExitRelCancel;
    this.dialogExitRelContinue = dialogExitRelContinue;
    this.dialogExitRelHeader = dialogExitRelHeader;
    this.dialogExitRelMain = dialogExitRelMain;
    this.dialogExitTxtCancel = dialogExitTxtCancel;
    this.dialogExitTxtContinue = dialogExitTxtContinue;
    this.dialogExitTxtHeader = dialogExitTxtHeader;
    this.dialogExitTxtMessage = dialogExitTxtMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own view, which bind needs. Attaching
    // happens separately, so bind receives the same view either way.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides which id is reported: a layout missing both the logo and the message view
   * names dialog_exit_img_logo, the first one checked.
   */
  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Each failed lookup breaks out past the return, leaving id set to the view that was not
    // found.
    missingId: {
      id = R.id.dialog_exit_img_logo;
      ImageView dialogExitImgLogo = ViewBindings.findChildViewById(rootView, id);
      if (dialogExitImgLogo == null) {
        break missingId;
      }

      id = R.id.dialog_exit_message_layout;
      RelativeLayout dialogExitMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogExitMessageLayout == null) {
        break missingId;
      }

      id = R.id.dialog_exit_rel_buttons;
      RelativeLayout dialogExitRelButtons = ViewBindings.findChildViewById(rootView, id);
      if (dialogExitRelButtons == null) {
        break missingId;
      }

      id = R.id.dialog_exit_rel_cancel;
      RelativeLayout dialogExitRelCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogExitRelCancel == null) {
        break missingId;
      }

      id = R.id.dialog_exit_rel_continue;
      RelativeLayout dialogExitRelContinue = ViewBindings.findChildViewById(rootView, id);
      if (dialogExitRelContinue == null) {
        break missingId;
      }

      id = R.id.dialog_exit_rel_header;
      RelativeLayout dialogExitRelHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogExitRelHeader == null) {
        break missingId;
      }

      id = R.id.dialog_exit_rel_main;
      RelativeLayout dialogExitRelMain = ViewBindings.findChildViewById(rootView, id);
      if (dialogExitRelMain == null) {
        break missingId;
      }

      id = R.id.dialog_exit_txt_cancel;
      TextView dialogExitTxtCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogExitTxtCancel == null) {
        break missingId;
      }

      id = R.id.dialog_exit_txt_continue;
      TextView dialogExitTxtContinue = ViewBindings.findChildViewById(rootView, id);
      if (dialogExitTxtContinue == null) {
        break missingId;
      }

      id = R.id.dialog_exit_txt_header;
      TextView dialogExitTxtHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogExitTxtHeader == null) {
        break missingId;
      }

      id = R.id.dialog_exit_txt_message;
      TextView dialogExitTxtMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogExitTxtMessage == null) {
        break missingId;
      }

      // The cast happens only after all eleven lookups pass; a root of another type throws
      // ClassCastException instead of the missing-id error.
      return new DialogExitBinding((RelativeLayout) rootView, dialogExitImgLogo,
          dialogExitMessageLayout, dialogExitRelButtons, dialogExitRelCancel,
          dialogExitRelContinue, dialogExitRelHeader, dialogExitRelMain, dialogExitTxtCancel,
          dialogExitTxtContinue, dialogExitTxtHeader, dialogExitTxtMessage);
    }
    // For example, "Missing required view with ID:
    // com.talverel.rotationmanager.bc:id/dialog_exit_txt_message" when the message text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads call bind without catching, so this exception reaches their callers
    // too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
