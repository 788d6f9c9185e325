/*
 * Wraps the cl_fragment_doc_select_nav_item_layout views, a LinearLayoutCompat root with two text
 * views, txtTip and txtTitle. Both inflate paths end in bind, which resolves the two children once
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.cloudlive.R;

public final class ClFragmentDocSelectNavItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView txtTip;

  @NonNull
  public final AppCompatTextView txtTitle;

  private ClFragmentDocSelectNavItemLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView txtTip, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.txtTip = txtTip;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ClFragmentDocSelectNavItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Because no parent is passed, the root's XML layout parameters are not applied; the caller
    // must attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClFragmentDocSelectNavItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; when attachToParent is true it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.cl_fragment_doc_select_nav_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClFragmentDocSelectNavItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding that view's id.
    int id;
    // txtTip is checked before txtTitle, so with both absent the message names txtTip.
    missingId: {
      id = R.id.txtTip;
      AppCompatTextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ClFragmentDocSelectNavItemLayoutBinding((LinearLayoutCompat) rootView, txtTip,
          txtTitle);
    }
    // The id is turned into its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
