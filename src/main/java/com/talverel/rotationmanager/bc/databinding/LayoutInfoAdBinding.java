/*
 * Binds the views of the layout_info_ad layout, whose RelativeLayout root also serves as adLayout,
 * together with the two child views nativeAdLayout and relBanner. inflate builds the layout, can
 * attach it to a parent, and then hands the root to bind, which is the only caller of the private
 * constructor.
 */
package com.talverel.rotationmanager.bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talverel.rotationmanager.bc.R;

public final class LayoutInfoAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final FrameLayout nativeAdLayout;

  @NonNull
  public final RelativeLayout relBanner;

  private LayoutInfoAdBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adLayout,
      @NonNull FrameLayout nativeAdLayout, @NonNull RelativeLayout relBanner) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.nativeAdLayout = nativeAdLayout;
    this.relBanner = relBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfoAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root; it is attached below when attachToParent
    // is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_info_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInfoAdBinding bind(@NonNull View rootView) {
    // The root itself is the ad layout; the first missing child is reported by its resource name.
    int id;
    missingId: {
      // adLayout is not searched for: it is the root itself, cast first, so a root that is not a
      // RelativeLayout fails with ClassCastException before any lookup runs.
      RelativeLayout adLayout = (RelativeLayout) rootView;

      id = R.id.native_ad_layout;
      FrameLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.rel_banner;
      RelativeLayout relBanner = ViewBindings.findChildViewById(rootView, id);
      if (relBanner == null) {
        break missingId;
      }

      // The first two arguments are the same object, so getRoot and adLayout refer to one view.
      return new LayoutInfoAdBinding((RelativeLayout) rootView, adLayout, nativeAdLayout,
          relBanner);
    }
    // id holds the last id tried, the one whose lookup returned null, because each break comes
    // right after that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
