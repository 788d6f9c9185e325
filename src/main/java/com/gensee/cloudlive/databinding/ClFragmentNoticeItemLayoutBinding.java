/*
 * Exposes the cl_fragment_notice_item_layout views, a ConstraintLayout root with a button, a
 * status image and a content text view. Inflation through either overload ends in bind, which
 * resolves the three children once and throws a NullPointerException naming the first missing id,
 * so the fields of a returned binding are never null.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.cloudlive.R;

public final class ClFragmentNoticeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPub;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final AppCompatTextView tvContent;

  private ClFragmentNoticeItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPub, @NonNull AppCompatImageView ivStatus,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.btnPub = btnPub;
    this.ivStatus = ivStatus;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClFragmentNoticeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without its XML layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClFragmentNoticeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after a detached inflate needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.cl_fragment_notice_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClFragmentNoticeItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding that view's id.
    int id;
    // Checked in the order btnPub, ivStatus, tvContent; if ivStatus and tvContent are both absent,
    // the error names ivStatus.
    missingId: {
      id = R.id.btnPub;
      AppCompatButton btnPub = ViewBindings.findChildViewById(rootView, id);
      if (btnPub == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new ClFragmentNoticeItemLayoutBinding((ConstraintLayout) rootView, btnPub, ivStatus,
          tvContent);
    }
    // The message uses the full resource name, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
