/*
 * Gives typed access to the views of the cs_dialog_base_layout layout: a RelativeLayout root
 * holding a content container, a message text, left and right text views, and a line view. inflate
 * builds the layout and calls bind, which finds the five children by id in field order. It then
 * builds the binding through the private constructor, or throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.cloudlive.R;

public final class CsDialogBaseLayoutBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  /**
   * Typed LinearLayout here, whereas the upgrade dialog's binding types its field with the same
   * name as ConstraintLayout. Code shared between the two dialogs cannot treat this field as one
   * class.
   */
  @androidx.annotation.NonNull
  public final LinearLayout llDialogContent;

  @androidx.annotation.NonNull
  public final TextView tvDialogLeft;

  @androidx.annotation.NonNull
  public final TextView tvDialogMsg;

  @androidx.annotation.NonNull
  public final TextView tvDialogRight;

  /**
   * Typed as plain View, so only generic View calls such as visibility changes apply without a
   * cast.
   */
  @androidx.annotation.NonNull
  public final View viewBtnLine;

  /**
   * Only stores its arguments. Adding a view means changing the field, the parameter, the
   * assignment, the lookup and the constructor call in bind together.
   */
  private CsDialogBaseLayoutBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull LinearLayout llDialogContent,
      @androidx.annotation.NonNull TextView tvDialogLeft,
      @androidx.annotation.NonNull TextView tvDialogMsg,
      @androidx.annotation.NonNull TextView tvDialogRight, @androidx.annotation.NonNull View viewBtnLine) {
    this.rootView = rootView;
    this.llDialogContent = llDialogContent;
    this.tvDialogLeft = tvDialogLeft;
    this.tvDialogMsg = tvDialogMsg;
    this.tvDialogRight = tvDialogRight;
    this.viewBtnLine = viewBtnLine;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CsDialogBaseLayoutBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CsDialogBaseLayoutBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the inflated root as the return value.
    // Attachment happens below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cs_dialog_base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout. Each child is searched among the root's
   * descendants, not the root itself, and the first null ends the search.
   */
  @androidx.annotation.NonNull
  public static CsDialogBaseLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.llDialogContent;
      LinearLayout llDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (llDialogContent == null) {
        break missingId;
      }

      id = R.id.tvDialogLeft;
      TextView tvDialogLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogLeft == null) {
        break missingId;
      }

      id = R.id.tvDialogMsg;
      TextView tvDialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMsg == null) {
        break missingId;
      }

      id = R.id.tvDialogRight;
      TextView tvDialogRight = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRight == null) {
        break missingId;
      }

      id = R.id.viewBtnLine;
      View viewBtnLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnLine == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new CsDialogBaseLayoutBinding((RelativeLayout) rootView, llDialogContent, tvDialogLeft,
          tvDialogMsg, tvDialogRight, viewBtnLine);
    }
    // Converts the id left by the break into its package:id/entry name, for example ending in
    // id/viewBtnLine, so the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
