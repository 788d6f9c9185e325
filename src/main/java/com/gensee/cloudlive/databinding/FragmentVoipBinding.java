/*
 * Binds the fragment_voip layout, which exposes no child views, so the binding only holds the root
 * FrameLayout. bind casts the given view and wraps it, and inflate builds the tree first and then
 * calls bind.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gensee.cloudlive.R;

public final class FragmentVoipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentVoipBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root. Attaching is done below, and only when
    // asked.
    View root = inflater.inflate(R.layout.fragment_voip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoipBinding bind(@NonNull View rootView) {
    // No child lookups run here, so nothing else touches rootView before it is stored. This check
    // makes a null root fail at once, instead of being kept and returned later by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a FrameLayout.
    return new FragmentVoipBinding((FrameLayout) rootView);
  }
}
