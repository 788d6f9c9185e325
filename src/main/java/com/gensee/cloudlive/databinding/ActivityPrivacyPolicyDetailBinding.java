/*
 * Binds the activity_privacy_policy_detail layout, exposing its CLTitleBar and WebView children
 * beside the ConstraintLayout root. bind looks up the title bar first and the web view second, and
 * builds the binding only when both are found. Otherwise it throws, naming the first id that was
 * missing.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.cloudlive.R;
import com.gensee.cloudlive.utils.view.CLTitleBar;

public final class ActivityPrivacyPolicyDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CLTitleBar joinTitleLy;

  @NonNull
  public final WebView webView;

  private ActivityPrivacyPolicyDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLTitleBar joinTitleLy, @NonNull WebView webView) {
    this.rootView = rootView;
    this.joinTitleLy = joinTitleLy;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout params suited to that
    // parent without adding it yet.
    View root = inflater.inflate(R.layout.activity_privacy_policy_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.join_title_ly;
      // The generic return type casts the result to CLTitleBar, so a view of another class under
      // this id throws ClassCastException.
      CLTitleBar joinTitleLy = ViewBindings.findChildViewById(rootView, id);
      if (joinTitleLy == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityPrivacyPolicyDetailBinding((ConstraintLayout) rootView, joinTitleLy,
          webView);
    }
    // If both views are absent, only join_title_ly is reported, because the block exits at the
    // first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
