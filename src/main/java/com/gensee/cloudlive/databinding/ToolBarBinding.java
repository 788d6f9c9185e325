package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gensee.cloudlive.R;

/**
 * Represents a complete layout. it contains rootView the layout's root element,  and binding fields of
 * all the views with IDs.
 */
@SuppressWarnings("all")
public final class ToolBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ToolBarBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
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
  public static ToolBarBinding inflate(@NonNull LayoutInflater layoutInflater) {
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
  public static ToolBarBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached from parent; when attachToParent is true, parent must not be null or
    // addView throws.
    View root = layoutInflater.inflate(R.layout.tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarBinding bind(@NonNull View rootView) {
    // This layout exposes no child views, so the only check is the root itself, and any
    // non-ConstraintLayout root fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ToolBarBinding((ConstraintLayout) rootView);
  }
}
