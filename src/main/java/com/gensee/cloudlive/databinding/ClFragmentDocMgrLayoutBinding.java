/*
 * Binds cl_fragment_doc_mgr_layout, whose root is itself a RecyclerView with no bound children, so
 * bind only checks and casts the view.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gensee.cloudlive.R;

public final class ClFragmentDocMgrLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private ClFragmentDocMgrLayoutBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClFragmentDocMgrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClFragmentDocMgrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since addView is called on it after
    // the detached inflate.
    View root = inflater.inflate(R.layout.cl_fragment_doc_mgr_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClFragmentDocMgrLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a RecyclerView.
    return new ClFragmentDocMgrLayoutBinding((RecyclerView) rootView);
  }
}
