/*
 * Binds the cl_dialog_big_image_view resource, whose LinearLayout root must contain a PhotoView
 * with id photoView; bind does the lookup and both inflate methods route through it.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.cloudlive.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ClDialogBigImageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView photoView;

  private ClDialogBigImageViewBinding(@NonNull LinearLayout rootView, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is returned detached and the caller must place it.
   */
  @NonNull
  public static ClDialogBigImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClDialogBigImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cl_dialog_big_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClDialogBigImageViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // The only id checked; when no view with it is found the block is left and the exception
      // names photoView.
      id = R.id.photoView;
      // A view with this id that is not a PhotoView fails the cast into this variable with
      // ClassCastException, not with the missing-view message.
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after the child was found, so a wrong root class
      // surfaces as ClassCastException here.
      return new ClDialogBigImageViewBinding((LinearLayout) rootView, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
