/*
 * Binds the views of the layout_info_rect_ad layout, whose RelativeLayout root also serves as
 * adLayout, together with the two child views relBanner and relRectBanner. inflate builds the
 * layout, can attach it to a parent, and then hands the root to bind, which is the only caller of
 * the private constructor.
 */
package com.talverel.rotationmanager.bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talverel.rotationmanager.bc.R;

public final class LayoutInfoRectAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final RelativeLayout relBanner;

  @NonNull
  public final RelativeLayout relRectBanner;

  private LayoutInfoRectAdBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull RelativeLayout relBanner,
      @NonNull RelativeLayout relRectBanner) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.relBanner = relBanner;
    this.relRectBanner = relRectBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfoRectAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfoRectAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root; it is attached below when attachToParent
    // is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_info_rect_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInfoRectAdBinding bind(@NonNull View rootView) {
    // The root itself is the ad layout; the first missing child is reported by its resource name.
    int id;
    missingId: {
      // adLayout is the root itself, not a child, so it cannot be missing; the cast throws
      // ClassCastException before any lookup if the root is not a RelativeLayout.
      RelativeLayout adLayout = (RelativeLayout) rootView;

      id = R.id.rel_banner;
      RelativeLayout relBanner = ViewBindings.findChildViewById(rootView, id);
      if (relBanner == null) {
        break missingId;
      }

      id = R.id.rel_rect_banner;
      RelativeLayout relRectBanner = ViewBindings.findChildViewById(rootView, id);
      if (relRectBanner == null) {
        break missingId;
      }

      // rootView and adLayout are the same view, so either one can be used to attach the layout.
      return new LayoutInfoRectAdBinding((RelativeLayout) rootView, adLayout, relBanner,
          relRectBanner);
    }
    // If rel_banner is absent, the break comes before rel_rect_banner is tried, so the message
    // names rel_banner even when both views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
