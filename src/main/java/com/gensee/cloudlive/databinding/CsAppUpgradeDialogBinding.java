/*
 * Gives typed access to the views of the cs_app_upgrade_dialog layout, whose root is a
 * RelativeLayout. inflate builds the layout and calls bind. bind finds the content container,
 * progress bar and title by id, then stores them through the private constructor. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.cloudlive.R;

public final class CsAppUpgradeDialogBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ConstraintLayout llDialogContent;

  @androidx.annotation.NonNull
  public final ProgressBar pbUpgrade;

  @androidx.annotation.NonNull
  public final TextView tvUpgradeTitle;

  /**
   * Only stores the three children and the root. The argument order in bind must match this
   * parameter list.
   */
  private CsAppUpgradeDialogBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ConstraintLayout llDialogContent,
      @androidx.annotation.NonNull ProgressBar pbUpgrade,
      @androidx.annotation.NonNull TextView tvUpgradeTitle) {
    this.rootView = rootView;
    this.llDialogContent = llDialogContent;
    this.pbUpgrade = pbUpgrade;
    this.tvUpgradeTitle = tvUpgradeTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CsAppUpgradeDialogBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CsAppUpgradeDialogBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the inflated root comes back rather than
    // parent. It attaches below only when asked, and a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.cs_app_upgrade_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go llDialogContent, pbUpgrade, tvUpgradeTitle. If the title alone is absent, the
   * message names tvUpgradeTitle after the first two have already been found.
   */
  @androidx.annotation.NonNull
  public static CsAppUpgradeDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.llDialogContent;
      ConstraintLayout llDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (llDialogContent == null) {
        break missingId;
      }

      id = R.id.pbUpgrade;
      ProgressBar pbUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (pbUpgrade == null) {
        break missingId;
      }

      id = R.id.tvUpgradeTitle;
      TextView tvUpgradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new CsAppUpgradeDialogBinding((RelativeLayout) rootView, llDialogContent, pbUpgrade,
          tvUpgradeTitle);
    }
    // Turns the id left by the break into its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
