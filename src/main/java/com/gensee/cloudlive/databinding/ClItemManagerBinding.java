/*
 * Binds the manager row layout to typed fields for its root and seven child views. inflate creates
 * the row and passes its root to bind. bind finds ivCamera, ivHeadImg, ivMic, ivPoint, ivPower,
 * tvName and tvRole in that order, so a layout missing several views reports the earliest one in
 * this order. The binding is built only when all seven are present. Otherwise a
 * NullPointerException names the missing resource.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.cloudlive.R;

/**
 * Binds cl_item_manager, one manager row of the user list: avatar, name, role, power mark, mic and
 * camera and the more button.
 */
public final class ClItemManagerBinding implements ViewBinding {
  /**
   * The inflated root, kept private and returned by getRoot, which is what callers attach or add
   * to a list.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRole;

  /**
   * Private: bind is the only creator, and it passes non-null views only.
   */
  private ClItemManagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCamera,
      @NonNull ImageView ivHeadImg, @NonNull ImageView ivMic, @NonNull ImageView ivPoint, @NonNull
      ImageView ivPower, @NonNull TextView tvName, @NonNull TextView tvRole) {
    this.rootView = rootView;
    this.ivCamera = ivCamera;
    this.ivHeadImg = ivHeadImg;
    this.ivMic = ivMic;
    this.ivPoint = ivPoint;
    this.ivPower = ivPower;
    this.tvName = tvName;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClItemManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are dropped, and the row is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClItemManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the layout parameters come from parent, then adds the
    // root by hand. A null parent with attachToParent set to true throws at addView.
    View root = inflater.inflate(R.layout.cl_item_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClItemManagerBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivHeadImg;
      ImageView ivHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImg == null) {
        break missingId;
      }

      id = R.id.ivMic;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.ivPoint;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.ivPower;
      ImageView ivPower = ViewBindings.findChildViewById(rootView, id);
      if (ivPower == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRole;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      // All seven lookups succeeded. The root is cast to ConstraintLayout, and the cast throws if
      // the layout's top view is another type.
      return new ClItemManagerBinding((ConstraintLayout) rootView, ivCamera, ivHeadImg, ivMic,
          ivPoint, ivPower, tvName, tvRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
