/*
 * Wraps the activity_each_app layout. It inflates a view tree, or takes one, and looks up seven
 * required child views by id. It keeps those views as public final fields next to the
 * RelativeLayout root. Both inflate overloads end in bind, so every instance has passed the same
 * lookups. bind either returns a binding with every field set or throws, naming the first id it
 * could not find. Callers read the fields directly and hand getRoot() to whatever shows the
 * screen.
 */
package com.talverel.rotationmanager.bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talverel.rotationmanager.bc.R;
import com.talverel.rotationmanager.bc.view.view.SwitchMenuView;

public final class ActivityEachAppBinding implements ViewBinding {
  /**
   * The inflated root itself; only getRoot exposes it, while the public fields hold views found
   * beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView caution;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout ll;

  @NonNull
  public final SwitchMenuView packageCheck;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relHeader;

  private ActivityEachAppBinding(@NonNull RelativeLayout rootView, @NonNull TextView caution,
      @NonNull ImageView imgBack, @NonNull RelativeLayout ll, @NonNull SwitchMenuView packageCheck,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relHeader) {
    this.rootView = rootView;
    this.caution = caution;
    this.imgBack = imgBack;
    this.ll = ll;
    this.packageCheck = packageCheck;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.relHeader = relHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEachAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a parent
    // and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEachAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching forced off, so the inflater returns the layout root rather than
    // parent; parent is still passed so the root can take layout params from it.
    View root = inflater.inflate(R.layout.activity_each_app, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEachAppBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.caution;
      TextView caution = ViewBindings.findChildViewById(rootView, id);
      if (caution == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_;
      RelativeLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.package_check;
      SwitchMenuView packageCheck = ViewBindings.findChildViewById(rootView, id);
      if (packageCheck == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rel_header;
      RelativeLayout relHeader = ViewBindings.findChildViewById(rootView, id);
      if (relHeader == null) {
        break missingId;
      }

      // All seven lookups succeeded; the cast requires rootView to be a RelativeLayout and throws
      // ClassCastException otherwise.
      return new ActivityEachAppBinding((RelativeLayout) rootView, caution, imgBack, ll,
          packageCheck, progressBar, recyclerView, relHeader);
    }
    // Reached only through a break, with id holding the first lookup that failed. For example, if
    // progress_bar and recycler_view are both absent, only progress_bar is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
