package com.talverel.rotationmanager.bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talverel.rotationmanager.bc.R;

/**
 * Binding for the UI defined in activity_privacy_policy.xml.
 * <p>
 * This class provides references to the views defined in the layout.
 * Use it to access views directly instead of using findViewById.
 * <p>
 * This class also contains methods to inflate the layout:
 * - {@link #inflate(LayoutInflater)}
 * - {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 * - {@link #bind(View)}
 */
public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  /**
   * The root view of the layout.
   * This is the outermost view defined in activity_privacy_policy.xml.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final WebView privacyWebView;

  private ActivityPrivacyPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout main, @NonNull WebView privacyWebView) {
    this.rootView = rootView;
    this.main = main;
    this.privacyWebView = privacyWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of ActivityPrivacyPolicyBinding from the given LayoutInflater.
   * This is a convenience method equivalent to calling inflate(inflater, null, false).
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return A new instance of ActivityPrivacyPolicyBinding.
   */
  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of ActivityPrivacyPolicyBinding from the given LayoutInflater.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent The parent ViewGroup under which the layout will be inflated.
   * @param attachToParent Whether to attach the inflated layout to the parent ViewGroup.
   * @return A new instance of ActivityPrivacyPolicyBinding.
   */
  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root, then attached by hand if asked. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the ActivityPrivacyPolicyBinding to the given view hierarchy.
   *
   * @param rootView The root view of the layout.
   * @return A binding object for accessing the views.
   * @throws NullPointerException if any required view is missing from the layout.
   */
  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // main is searched among the root's descendants, not on the root itself. The root is kept
      // separately as rootView, and getRoot returns that, not main.
      id = R.id.main;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.privacy_web_view;
      WebView privacyWebView = ViewBindings.findChildViewById(rootView, id);
      if (privacyWebView == null) {
        break missingId;
      }

      // The cast happens only after both children are found. A root that is not a RelativeLayout
      // throws ClassCastException instead of the missing-view error.
      return new ActivityPrivacyPolicyBinding((RelativeLayout) rootView, main, privacyWebView);
    }
    // Only the first missing id in lookup order is reported, e.g. "Missing required view with ID:
    // com.talverel.rotationmanager.bc:id/privacy_web_view" when only the web view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
