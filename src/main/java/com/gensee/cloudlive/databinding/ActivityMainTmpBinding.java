/*
 * Binding for activity_main_tmp with no child fields: the two inflate overloads end in bind, which
 * only checks the root for null and casts it to ConstraintLayout.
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

public final class ActivityMainTmpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityMainTmpBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainTmpBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached root without parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainTmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_tmp, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainTmpBinding bind(@NonNull View rootView) {
    // Without this check, a null root would cast cleanly and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityMainTmpBinding((ConstraintLayout) rootView);
  }
}
