/*
 * Binds the view_switch_menu layout into a parent the caller supplies, exposing its Switch and
 * title TextView. Unlike the other bindings, inflate adds the layout's content straight to parent
 * and then binds parent itself, so the binding's root is the caller's container, not a view from
 * this layout.
 */
package com.talverel.rotationmanager.bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talverel.rotationmanager.bc.R;

public final class ViewSwitchMenuBinding implements ViewBinding {
  /**
   * The root is typed as plain View because it is whatever view the caller passed to bind, which
   * after inflate is the parent container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Switch menuSwitch;

  @NonNull
  public final TextView menuTitle;

  private ViewSwitchMenuBinding(@NonNull View rootView, @NonNull Switch menuSwitch,
      @NonNull TextView menuTitle) {
    this.rootView = rootView;
    this.menuSwitch = menuSwitch;
    this.menuTitle = menuTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate variant and it requires a parent, because both the inflated content
   * and the later id lookups depend on it.
   */
  @NonNull
  public static ViewSwitchMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check gives a NullPointerException labelled parent, since the NonNull
    // annotation does not block a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent, so the new views become descendants of parent.
    inflater.inflate(R.layout.view_switch_menu, parent);
    // bind receives parent, not the inflated view, so the lookups search the whole parent for
    // menu_switch and menu_title.
    return bind(parent);
  }

  @NonNull
  public static ViewSwitchMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.menu_switch;
      Switch menuSwitch = ViewBindings.findChildViewById(rootView, id);
      if (menuSwitch == null) {
        break missingId;
      }

      id = R.id.menu_title;
      TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      // The root is never cast, so any View is accepted. A view that is not a ViewGroup has no
      // children, though, and fails on the first lookup.
      return new ViewSwitchMenuBinding(rootView, menuSwitch, menuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
