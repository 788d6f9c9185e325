/*
 * Binds the cl_fragment_notice_layout views: a ConstraintLayout root with a LinearLayoutCompat
 * named linDef and a RecyclerView. Either inflate overload passes the new root to bind, which
 * resolves both children and throws a NullPointerException naming the missing id if either cannot
 * be found.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.cloudlive.R;

public final class ClFragmentNoticeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat linDef;

  @NonNull
  public final RecyclerView recyclerView;

  private ClFragmentNoticeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat linDef, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.linDef = linDef;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClFragmentNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached and its XML layout parameters are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClFragmentNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters at inflate time; it must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.cl_fragment_notice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClFragmentNoticeLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding that view's id.
    int id;
    // linDef is looked up before recyclerView, so with both absent the message names linDef.
    missingId: {
      id = R.id.linDef;
      LinearLayoutCompat linDef = ViewBindings.findChildViewById(rootView, id);
      if (linDef == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ClFragmentNoticeLayoutBinding((ConstraintLayout) rootView, linDef, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
