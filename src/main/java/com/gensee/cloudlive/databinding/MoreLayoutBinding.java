package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.cloudlive.R;

/**
 * Represents a complete layout. it contains rootView the layout's root element,  and binding fields of
 * all the views with IDs.
 */
@SuppressWarnings("all")
public final class MoreLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * binding to view with <code>ivLeft1</code> in the layout
   */
  @NonNull
  public final ImageView ivLeft1;

  /**
   * binding to view with <code>ivLeft2</code> in the layout
   */
  @NonNull
  public final ImageView ivLeft2;

  /**
   * binding to view with <code>ivLine1</code> in the layout
   */
  @NonNull
  public final ImageView ivLine1;

  /**
   * binding to view with <code>ivLine2</code> in the layout
   */
  @NonNull
  public final ImageView ivLine2;

  /**
   * binding to view with <code>ivRight1</code> in the layout
   */
  @NonNull
  public final ImageView ivRight1;

  /**
   * binding to view with <code>ivRight2</code> in the layout
   */
  @NonNull
  public final ImageView ivRight2;

  private MoreLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLeft1,
      @NonNull ImageView ivLeft2, @NonNull ImageView ivLine1, @NonNull ImageView ivLine2,
      @NonNull ImageView ivRight1, @NonNull ImageView ivRight2) {
    this.rootView = rootView;
    this.ivLeft1 = ivLeft1;
    this.ivLeft2 = ivLeft2;
    this.ivLine1 = ivLine1;
    this.ivLine2 = ivLine2;
    this.ivRight1 = ivRight1;
    this.ivRight2 = ivRight2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the view from the same context as this view
   * @param layoutInflater The layoutInflater used to inflate the view
   * @return The inflated layout has view data binding applied to it
   */
  @NonNull
  public static MoreLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // Inflating with no parent means no layout params from a container and nothing is attached.
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates the view from the same context as this view
   * @param layoutInflater The layoutInflater used to inflate the view
   * @param parent If it's not <code>NULL</code> and <code>attachToParent</code> set to <code>TRUE</code>, attaches to this parent
   * @param attachToParent Determines whether the inflated view will be added to the provided parent
   * @return An inflated view
   */
  @NonNull
  public static MoreLayoutBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached so its layout params come from parent; attaching
    // happens separately below, which needs a non-null parent whenever attachToParent is true.
    View root = layoutInflater.inflate(R.layout.more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before testing it, so breaking out of this block reports
    // exactly the first view that is absent; the order of lookups decides which one is named.
    missingId: {
      id = R.id.ivLeft1;
      ImageView ivLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft1 == null) {
        break missingId;
      }

      id = R.id.ivLeft2;
      ImageView ivLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft2 == null) {
        break missingId;
      }

      id = R.id.ivLine1;
      ImageView ivLine1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLine1 == null) {
        break missingId;
      }

      id = R.id.ivLine2;
      ImageView ivLine2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLine2 == null) {
        break missingId;
      }

      id = R.id.ivRight1;
      ImageView ivRight1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight1 == null) {
        break missingId;
      }

      id = R.id.ivRight2;
      ImageView ivRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so binding a view whose root has
      // another type throws ClassCastException rather than the missing-ID error.
      return new MoreLayoutBinding((ConstraintLayout) rootView, ivLeft1, ivLeft2, ivLine1, ivLine2,
          ivRight1, ivRight2);
    }
    // Reached only on a failed lookup; the resource name turns the numeric ID into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
