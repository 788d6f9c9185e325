/*
 * Gives typed access to the views of the emoij_item_layout layout. Its root ConstraintLayout is
 * exposed both as the root and as chatItemView, alongside a single ImageView named emoijIV.
 * inflate builds the layout and calls bind, which checks for emoijIV and throws a
 * NullPointerException naming that id when it is absent.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.cloudlive.R;

public final class EmoijItemLayoutBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ConstraintLayout chatItemView;

  @androidx.annotation.NonNull
  public final ImageView emoijIV;

  private EmoijItemLayoutBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ConstraintLayout chatItemView,
      @androidx.annotation.NonNull ImageView emoijIV) {
    this.rootView = rootView;
    this.chatItemView = chatItemView;
    this.emoijIV = emoijIV;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static EmoijItemLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static EmoijItemLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.emoij_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static EmoijItemLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
    // The root itself carries the chatItemView id, and findChildViewById does not match the root,
    // so this reference comes from a cast rather than a lookup. A root of another class fails here
    // with ClassCastException, before any id is checked.
    ConstraintLayout chatItemView = (ConstraintLayout) rootView;

    // Leaves the block with the id of the first view that is missing.
    int id;
    // emoijIV is the only child that is looked up, so it is the only id that can appear in the
    // missing-view message.
    missingId: {
      id = R.id.emoijIV;
      ImageView emoijIV = ViewBindings.findChildViewById(rootView, id);
      if (emoijIV == null) {
        break missingId;
      }

      // rootView and chatItemView are the same object, so getRoot and the chatItemView field
      // return one view.
      return new EmoijItemLayoutBinding((ConstraintLayout) rootView, chatItemView, emoijIV);
    }
    // Reached only when emoijIV is missing, so the message names that id in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
