/*
 * Binds the cl_custom_toast_layout resource: bind finds an ImageView imgToast and a TextView
 * toast_tv under a LinearLayout root, and both inflate methods hand their result to bind.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.cloudlive.R;

public final class ClCustomToastLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgToast;

  @NonNull
  public final TextView toastTv;

  /**
   * Private; bind is the one path to an instance and has found both views before this runs.
   */
  private ClCustomToastLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgToast,
      @NonNull TextView toastTv) {
    this.rootView = rootView;
    this.imgToast = imgToast;
    this.toastTv = toastTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClCustomToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClCustomToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root itself; parent, if given,
    // only shapes its layout parameters, and attaching follows by hand, which requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.cl_custom_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClCustomToastLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // Lookups run imgToast then toast_tv; a missing imgToast stops the checks, so the error
      // names it even if toast_tv is also absent.
      id = R.id.imgToast;
      ImageView imgToast = ViewBindings.findChildViewById(rootView, id);
      if (imgToast == null) {
        break missingId;
      }

      id = R.id.toast_tv;
      TextView toastTv = ViewBindings.findChildViewById(rootView, id);
      if (toastTv == null) {
        break missingId;
      }

      return new ClCustomToastLayoutBinding((LinearLayout) rootView, imgToast, toastTv);
    }
    // Turns the numeric id into its full resource name so the exception reads as the XML id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
