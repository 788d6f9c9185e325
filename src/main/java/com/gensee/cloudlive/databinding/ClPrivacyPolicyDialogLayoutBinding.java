/*
 * Gives typed access to the LinearLayout root of cl_privacy_policy_dialog_layout and to its two
 * buttons and one text view. inflate builds the tree and passes it to bind. bind resolves
 * privacy_cancel, privacy_policy_tv and privacy_sure in that order and stops at the first absent
 * one, so a binding exists only when all three are present.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.cloudlive.R;

public final class ClPrivacyPolicyDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button privacyCancel;

  @NonNull
  public final TextView privacyPolicyTv;

  @NonNull
  public final Button privacySure;

  /**
   * Only bind calls this, so every argument has already been checked non-null.
   */
  private ClPrivacyPolicyDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button privacyCancel, @NonNull TextView privacyPolicyTv,
      @NonNull Button privacySure) {
    this.rootView = rootView;
    this.privacyCancel = privacyCancel;
    this.privacyPolicyTv = privacyPolicyTv;
    this.privacySure = privacySure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClPrivacyPolicyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClPrivacyPolicyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, is used only for layout params. Attaching waits for the check below,
    // which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cl_privacy_policy_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClPrivacyPolicyDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.privacy_cancel;
      Button privacyCancel = ViewBindings.findChildViewById(rootView, id);
      if (privacyCancel == null) {
        break missingId;
      }

      id = R.id.privacy_policy_tv;
      TextView privacyPolicyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTv == null) {
        break missingId;
      }

      id = R.id.privacy_sure;
      Button privacySure = ViewBindings.findChildViewById(rootView, id);
      if (privacySure == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ClPrivacyPolicyDialogLayoutBinding((LinearLayout) rootView, privacyCancel,
          privacyPolicyTv, privacySure);
    }
    // For example, if privacy_sure is absent, the first two lookups succeed, id is
    // R.id.privacy_sure, and the exception message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
