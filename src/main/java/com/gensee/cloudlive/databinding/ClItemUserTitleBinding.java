/*
 * Binding for the cl_item_user_title row, which has no child views to look up, so it holds only
 * its root. inflate creates the row and bind wraps it, and both return the same kind of object.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gensee.cloudlive.R;

/**
 * Binds cl_item_user_title, the plain divider row of the user list; it has no views with ids.
 */
public final class ClItemUserTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ClItemUserTitleBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ClItemUserTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClItemUserTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the row's own root rather than
    // the parent. When asked, the row is added to the parent by hand below.
    View root = inflater.inflate(R.layout.cl_item_user_title, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClItemUserTitleBinding bind(@NonNull View rootView) {
    // The check is written out because @NonNull is only an annotation, so a null view passed from
    // Java fails here with the argument's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ClItemUserTitleBinding(rootView);
  }
}
