/*
 * Holds the audience row layout's root and five child views, found once so that callers use typed
 * fields. Either inflate method builds the row and passes its root to bind. bind looks up
 * ivDevice, ivHeadImg, ivMute, ivPoint and tvName in that order and creates the binding only if
 * every one exists. When one is absent, the resource name of the first missing id is put into a
 * NullPointerException.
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
 * Binds cl_item_audience, one audience row of the user list: avatar, name, device and mute marks
 * and the more button.
 */
public final class ClItemAudienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so a binding can only come from bind, after all five views have been found.
   */
  private ClItemAudienceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDevice,
      @NonNull ImageView ivHeadImg, @NonNull ImageView ivMute, @NonNull ImageView ivPoint, @NonNull
      TextView tvName) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.ivHeadImg = ivHeadImg;
    this.ivMute = ivMute;
    this.ivPoint = ivPoint;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClItemAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout_ attributes from the XML are not
    // applied; pass a parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClItemAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the layout parameters come from parent. The root is
    // then added by hand, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.cl_item_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClItemAudienceBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      id = R.id.ivDevice;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.ivHeadImg;
      ImageView ivHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImg == null) {
        break missingId;
      }

      id = R.id.ivMute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.ivPoint;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Every lookup succeeded, so all fields are non-null. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ClItemAudienceBinding((ConstraintLayout) rootView, ivDevice, ivHeadImg, ivMute,
          ivPoint, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
