/*
 * Gives typed access to the cl_dialog_rollcall resource: a LinearLayoutCompat root holding a
 * nested LinearLayoutCompat, a ProgressView, an AppCompatButton and seven TextViews. Both inflate
 * methods produce the tree and pass it to bind. bind finds the ten required ids in a fixed order.
 * It either builds an instance with every field set or throws naming the first absent id.
 * Instances only hold view references and never change after construction.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.cloudlive.R;
import com.gensee.cloudlive.live.rollcall.ProgressView;

public final class ClDialogRollcallBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayoutCompat, so the layout's top element must be of that
   * class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llRollcallInfo;

  /**
   * bind only checks that a view with id progress exists and can be cast to ProgressView.
   */
  @NonNull
  public final ProgressView progress;

  /**
   * Typed as AppCompatButton, unlike the TextView fields around it; the view with id tvConfirm
   * must be castable to that class or the assignment in bind fails.
   */
  @NonNull
  public final AppCompatButton tvConfirm;

  @NonNull
  public final TextView tvCurrentRollcall;

  @NonNull
  public final TextView tvRollCallAll;

  @NonNull
  public final TextView tvRollCallNum;

  @NonNull
  public final TextView tvRollcallRatio;

  @NonNull
  public final TextView tvRollcallRatioLabel;

  @NonNull
  public final TextView tvRollcallTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to obtain an instance; the constructor stores its arguments
   * without checking them.
   */
  private ClDialogRollcallBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llRollcallInfo, @NonNull ProgressView progress,
      @NonNull AppCompatButton tvConfirm, @NonNull TextView tvCurrentRollcall,
      @NonNull TextView tvRollCallAll, @NonNull TextView tvRollCallNum,
      @NonNull TextView tvRollcallRatio, @NonNull TextView tvRollcallRatioLabel,
      @NonNull TextView tvRollcallTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llRollcallInfo = llRollcallInfo;
    this.progress = progress;
    this.tvConfirm = tvConfirm;
    this.tvCurrentRollcall = tvCurrentRollcall;
    this.tvRollCallAll = tvRollCallAll;
    this.tvRollCallNum = tvRollCallNum;
    this.tvRollcallRatio = tvRollcallRatio;
    this.tvRollcallRatioLabel = tvRollcallRatioLabel;
    this.tvRollcallTitle = tvRollcallTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent; the caller must add the returned root somewhere itself.
   */
  @NonNull
  public static ClDialogRollcallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClDialogRollcallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root; a non-null parent only
    // supplies layout parameters, and attachToParent true needs one for the addView below.
    View root = inflater.inflate(R.layout.cl_dialog_rollcall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ClDialogRollcallBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // Lookups run from llRollcallInfo to tvTitle; for example if progress and tvTitle were both
      // missing, checking stops at progress and only it is reported.
      id = R.id.llRollcallInfo;
      LinearLayoutCompat llRollcallInfo = ViewBindings.findChildViewById(rootView, id);
      if (llRollcallInfo == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppCompatButton tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvCurrentRollcall;
      TextView tvCurrentRollcall = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRollcall == null) {
        break missingId;
      }

      id = R.id.tvRollCallAll;
      TextView tvRollCallAll = ViewBindings.findChildViewById(rootView, id);
      if (tvRollCallAll == null) {
        break missingId;
      }

      id = R.id.tvRollCallNum;
      TextView tvRollCallNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRollCallNum == null) {
        break missingId;
      }

      id = R.id.tvRollcallRatio;
      TextView tvRollcallRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRollcallRatio == null) {
        break missingId;
      }

      id = R.id.tvRollcallRatioLabel;
      TextView tvRollcallRatioLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRollcallRatioLabel == null) {
        break missingId;
      }

      id = R.id.tvRollcallTitle;
      TextView tvRollcallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRollcallTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups found their views.
      return new ClDialogRollcallBinding((LinearLayoutCompat) rootView, llRollcallInfo, progress,
          tvConfirm, tvCurrentRollcall, tvRollCallAll, tvRollCallNum, tvRollcallRatio,
          tvRollcallRatioLabel, tvRollcallTitle, tvTitle);
    }
    // Converts the failed numeric id to its resource name, such as one ending in id/tvTitle, for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
