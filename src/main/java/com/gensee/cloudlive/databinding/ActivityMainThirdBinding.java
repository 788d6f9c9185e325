/*
 * Wraps the activity_main_third layout, whose only bound view is its ConstraintLayout root; both
 * inflate overloads feed into bind, which checks that root and casts it.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gensee.cloudlive.R;

public final class ActivityMainThirdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityMainThirdBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params, while this method decides
    // below whether to add the root.
    View root = inflater.inflate(R.layout.activity_main_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainThirdBinding bind(@NonNull View rootView) {
    // Rejects null up front, because the cast below would let a null pass through unnoticed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    return new ActivityMainThirdBinding((ConstraintLayout) rootView);
  }
}
