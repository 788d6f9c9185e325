/*
 * Exposes the cl_fragment_doc_publish_layout views: a ConstraintLayout root holding a
 * LinearLayoutCompat and a RecyclerView. Either inflate overload passes its new root to bind,
 * which finds both children and throws with the missing id's name if either is absent, so a
 * returned binding always has both fields set.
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

public final class ClFragmentDocPublishLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat linVideoQualityLevel;

  @NonNull
  public final RecyclerView rcDocPublish;

  private ClFragmentDocPublishLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat linVideoQualityLevel, @NonNull RecyclerView rcDocPublish) {
    this.rootView = rootView;
    this.linVideoQualityLevel = linVideoQualityLevel;
    this.rcDocPublish = rcDocPublish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClFragmentDocPublishLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached and its XML layout
    // parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClFragmentDocPublishLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cl_fragment_doc_publish_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClFragmentDocPublishLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding that view's id.
    int id;
    // linVideoQualityLevel is looked up first, so it is the one reported when both children are
    // missing.
    missingId: {
      id = R.id.linVideoQualityLevel;
      LinearLayoutCompat linVideoQualityLevel = ViewBindings.findChildViewById(rootView, id);
      if (linVideoQualityLevel == null) {
        break missingId;
      }

      id = R.id.rcDocPublish;
      RecyclerView rcDocPublish = ViewBindings.findChildViewById(rootView, id);
      if (rcDocPublish == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ClFragmentDocPublishLayoutBinding((ConstraintLayout) rootView,
          linVideoQualityLevel, rcDocPublish);
    }
    // getResourceName resolves the int id to its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
