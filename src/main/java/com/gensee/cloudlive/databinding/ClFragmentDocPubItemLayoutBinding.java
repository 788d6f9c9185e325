/*
 * Holds typed references for cl_fragment_doc_pub_item_layout, a LinearLayoutCompat root with a
 * document-type icon and a name text view. The inflate overloads feed the new root into bind,
 * which resolves both children and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.cloudlive.R;

public final class ClFragmentDocPubItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivDocType;

  @NonNull
  public final AppCompatTextView txtDocName;

  private ClFragmentDocPubItemLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivDocType, @NonNull AppCompatTextView txtDocName) {
    this.rootView = rootView;
    this.ivDocType = ivDocType;
    this.txtDocName = txtDocName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ClFragmentDocPubItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClFragmentDocPubItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets a non-null parent supply layout parameters; the add happens only
    // when asked and needs a non-null parent then.
    View root = inflater.inflate(R.layout.cl_fragment_doc_pub_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClFragmentDocPubItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding that view's id.
    int id;
    // ivDocType is checked before txtDocName, so if both are absent the message names ivDocType.
    missingId: {
      id = R.id.ivDocType;
      AppCompatImageView ivDocType = ViewBindings.findChildViewById(rootView, id);
      if (ivDocType == null) {
        break missingId;
      }

      id = R.id.txtDocName;
      AppCompatTextView txtDocName = ViewBindings.findChildViewById(rootView, id);
      if (txtDocName == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayoutCompat.
      return new ClFragmentDocPubItemLayoutBinding((LinearLayoutCompat) rootView, ivDocType,
          txtDocName);
    }
    // The message carries the full resource name, in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
