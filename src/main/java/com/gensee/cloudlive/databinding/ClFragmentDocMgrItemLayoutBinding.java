/*
 * Gives typed access to the views of cl_fragment_doc_mgr_item_layout: a ConstraintLayout root
 * holding three image views and two text views. Both inflate overloads hand the inflated root to
 * bind, which looks up each child once and throws, naming the id, if one is absent.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.cloudlive.R;

public final class ClFragmentDocMgrItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgPub;

  @NonNull
  public final AppCompatImageView ivDocType;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatTextView tvFail;

  @NonNull
  public final AppCompatTextView txtName;

  private ClFragmentDocMgrItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgPub, @NonNull AppCompatImageView ivDocType,
      @NonNull AppCompatImageView ivMore, @NonNull AppCompatTextView tvFail,
      @NonNull AppCompatTextView txtName) {
    this.rootView = rootView;
    this.imgPub = imgPub;
    this.ivDocType = ivDocType;
    this.ivMore = ivMore;
    this.tvFail = tvFail;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClFragmentDocMgrItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means LayoutInflater ignores the root's XML layout parameters, and the
    // view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClFragmentDocMgrItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so the parent supplies
    // layout parameters while the add is done by hand below; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.cl_fragment_doc_mgr_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClFragmentDocMgrItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding that view's id.
    int id;
    // Children are looked up in field order, so when several are missing the message names the
    // first; for example, with both ivDocType and tvFail absent it names ivDocType.
    missingId: {
      id = R.id.imgPub;
      AppCompatImageView imgPub = ViewBindings.findChildViewById(rootView, id);
      if (imgPub == null) {
        break missingId;
      }

      id = R.id.ivDocType;
      AppCompatImageView ivDocType = ViewBindings.findChildViewById(rootView, id);
      if (ivDocType == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvFail;
      AppCompatTextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.txtName;
      AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a ConstraintLayout.
      return new ClFragmentDocMgrItemLayoutBinding((ConstraintLayout) rootView, imgPub, ivDocType,
          ivMore, tvFail, txtName);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
