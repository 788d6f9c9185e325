/*
 * Gives typed access to the cl_fragment_notice_add_layout views: a CircularRevealRelativeLayout
 * root holding two buttons, an edit text, a close image and two text views. Both inflate overloads
 * pass their root to bind, which resolves the six children in a fixed order and throws a
 * NullPointerException naming the first id not found, so a returned binding has every field set.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.cloudlive.R;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;

public final class ClFragmentNoticeAddLayoutBinding implements ViewBinding {
  @NonNull
  private final CircularRevealRelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnPub;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvAddNotice;

  @NonNull
  public final AppCompatTextView tvInputCount;

  /**
   * Private, so instances come only from bind, after all six lookups have succeeded.
   */
  private ClFragmentNoticeAddLayoutBinding(@NonNull CircularRevealRelativeLayout rootView,
      @NonNull AppCompatButton btnPub, @NonNull AppCompatButton btnSave,
      @NonNull AppCompatEditText etInput, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvAddNotice, @NonNull AppCompatTextView tvInputCount) {
    this.rootView = rootView;
    this.btnPub = btnPub;
    this.btnSave = btnSave;
    this.etInput = etInput;
    this.ivClose = ivClose;
    this.tvAddNotice = tvAddNotice;
    this.tvInputCount = tvInputCount;
  }

  @Override
  @NonNull
  public CircularRevealRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClFragmentNoticeAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout parameters are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClFragmentNoticeAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.cl_fragment_notice_add_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClFragmentNoticeAddLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding that view's id.
    int id;
    // The order is btnPub, btnSave, etInput, ivClose, tvAddNotice, tvInputCount; for example, if
    // etInput and tvInputCount are both missing, the message names etInput.
    missingId: {
      id = R.id.btnPub;
      AppCompatButton btnPub = ViewBindings.findChildViewById(rootView, id);
      if (btnPub == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etInput;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAddNotice;
      AppCompatTextView tvAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNotice == null) {
        break missingId;
      }

      id = R.id.tvInputCount;
      AppCompatTextView tvInputCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a CircularRevealRelativeLayout.
      return new ClFragmentNoticeAddLayoutBinding((CircularRevealRelativeLayout) rootView, btnPub,
          btnSave, etInput, ivClose, tvAddNotice, tvInputCount);
    }
    // id still holds the value set just before the failed lookup, turned here into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
