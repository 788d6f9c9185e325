/*
 * Binds the fragment_start_up layout: a root ConstraintLayout holding an image view, a plain View
 * and a nested ConstraintLayout. bind finds each of these by id and keeps it in a final field.
 * inflate creates the tree and then calls bind, so both entry points apply the same checks.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.cloudlive.R;

public final class FragmentStartUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iv;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View ivbottom;

  @NonNull
  public final ConstraintLayout liveLoading;

  private FragmentStartUpBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iv,
      @NonNull View ivbottom, @NonNull ConstraintLayout liveLoading) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivbottom = ivbottom;
    this.liveLoading = liveLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is left to the branch below, and
    // that branch fails at addView if attachToParent is true and the parent is null.
    View root = inflater.inflate(R.layout.fragment_start_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartUpBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // Lookups run iv, ivbottom, liveLoading. The first one not found stops the block with id still
    // set to it, and the code below the block reports that id.
    missingId: {
      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivbottom;
      View ivbottom = ViewBindings.findChildViewById(rootView, id);
      if (ivbottom == null) {
        break missingId;
      }

      id = R.id.liveLoading;
      ConstraintLayout liveLoading = ViewBindings.findChildViewById(rootView, id);
      if (liveLoading == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root of another type throws
      // ClassCastException.
      return new FragmentStartUpBinding((ConstraintLayout) rootView, iv, ivbottom, liveLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
