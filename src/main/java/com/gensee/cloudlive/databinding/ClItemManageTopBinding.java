/*
 * Binds the managers' head row layout to typed fields for its two text views. inflate creates the
 * row and passes its root to bind. bind checks managerTotalTv and then upgradeAnchorcl, and
 * creates the binding only if both are found. Otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.cloudlive.R;

/**
 * Binds cl_item_manage_top, the head row of the managers: their count and the upgrade-to-host link.
 */
public final class ClItemManageTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView managerTotalTv;

  @NonNull
  public final TextView upgradeAnchorcl;

  private ClItemManageTopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView
      managerTotalTv, @NonNull TextView upgradeAnchorcl) {
    this.rootView = rootView;
    this.managerTotalTv = managerTotalTv;
    this.upgradeAnchorcl = upgradeAnchorcl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClItemManageTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent without attaching, so the root's layout_ attributes from the XML are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClItemManageTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; when attachToParent is true it is added
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cl_item_manage_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClItemManageTopBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      id = R.id.managerTotalTv;
      TextView managerTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (managerTotalTv == null) {
        break missingId;
      }

      id = R.id.upgradeAnchorcl;
      TextView upgradeAnchorcl = ViewBindings.findChildViewById(rootView, id);
      if (upgradeAnchorcl == null) {
        break missingId;
      }

      // Reached only after both views were found. The root must be a ConstraintLayout, or the cast
      // throws.
      return new ClItemManageTopBinding((ConstraintLayout) rootView, managerTotalTv,
          upgradeAnchorcl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
