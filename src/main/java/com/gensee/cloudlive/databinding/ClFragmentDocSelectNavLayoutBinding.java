/*
 * Maps the cl_fragment_doc_select_nav_layout views to fields: a ConstraintLayout root with a
 * LinearLayoutCompat and a RecyclerView. Inflating through either overload leads to bind, which
 * resolves both children and either returns a fully populated binding or throws a
 * NullPointerException carrying the missing id's resource name.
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

public final class ClFragmentDocSelectNavLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat linVideoQualityLevel;

  @NonNull
  public final RecyclerView recyclerView;

  private ClFragmentDocSelectNavLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat linVideoQualityLevel, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.linVideoQualityLevel = linVideoQualityLevel;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClFragmentDocSelectNavLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with its XML layout parameters dropped, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClFragmentDocSelectNavLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so a given parent can supply layout parameters; attaching then needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.cl_fragment_doc_select_nav_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClFragmentDocSelectNavLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding that view's id.
    int id;
    // Lookups run linVideoQualityLevel, then recyclerView; when both are absent only the first is
    // reported.
    missingId: {
      id = R.id.linVideoQualityLevel;
      LinearLayoutCompat linVideoQualityLevel = ViewBindings.findChildViewById(rootView, id);
      if (linVideoQualityLevel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new ClFragmentDocSelectNavLayoutBinding((ConstraintLayout) rootView,
          linVideoQualityLevel, recyclerView);
    }
    // getResourceName gives the package:type/entry form, so the message identifies the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
