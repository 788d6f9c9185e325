/*
 * Gives typed access to the ConstraintLayout root of cl_login_select_pasteboard_layout and six of
 * its child views. Either inflate overload builds the tree and passes it to bind. bind looks up
 * each child by id in a fixed order, then either calls the private constructor or throws, naming
 * the first id it could not find. Every field is final and assigned once, so a binding keeps
 * pointing at the views of the tree it was bound from.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.cloudlive.R;

public final class ClLoginSelectPasteboardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBottomOne;

  @NonNull
  public final ImageView ivBottomOne;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * Private, so a binding can only come from bind, after every child has been found non-null.
   */
  private ClLoginSelectPasteboardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBottomOne, @NonNull ImageView ivBottomOne, @NonNull ImageView ivClose,
      @NonNull ImageView ivTop, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBottomOne = btnBottomOne;
    this.ivBottomOne = ivBottomOne;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClLoginSelectPasteboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClLoginSelectPasteboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still lets the inflater build layout
    // params for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.cl_login_select_pasteboard_layout, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClLoginSelectPasteboardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.btn_bottom_one;
      Button btnBottomOne = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomOne == null) {
        break missingId;
      }

      id = R.id.iv_bottom_one;
      ImageView ivBottomOne = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomOne == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new ClLoginSelectPasteboardLayoutBinding((ConstraintLayout) rootView, btnBottomOne,
          ivBottomOne, ivClose, ivTop, message, title);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if
    // ivClose is absent, the two earlier lookups succeed and the message names R.id.ivClose in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
