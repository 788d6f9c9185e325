/*
 * Binds the live result screen to fifteen required child views plus its ConstraintLayout root.
 * inflate builds the tree from cl_activity_live_result and hands it to bind. bind checks each id
 * in a fixed order, stops at the first one it cannot find, and reports that id in a
 * NullPointerException; otherwise it passes every view to the private constructor. After that the
 * fields are final and non-null, so callers can use them without checks for as long as they hold
 * the binding.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.cloudlive.R;

public final class ClActivityLiveResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three button fields are AppCompatTextView. findChildViewById returns a generic type, so a
   * view of another class under these ids fails with a ClassCastException at the assignment in
   * bind, not with the missing-view error.
   */
  @NonNull
  public final AppCompatTextView btnSavePage;

  @NonNull
  public final AppCompatTextView btnSharePyq;

  @NonNull
  public final AppCompatTextView btnShareWx;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvGiftLeft;

  @NonNull
  public final TextView tvGiftTag;

  @NonNull
  public final TextView tvGiftTagLeft;

  @NonNull
  public final TextView tvPraiseCount;

  @NonNull
  public final TextView tvPraiseCountTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvUserCount;

  @NonNull
  public final TextView tvUserCountLabel;

  /**
   * Typed as plain View, so any view class under R.id.viewBg is accepted.
   */
  @NonNull
  public final View viewBg;

  /**
   * Private, so instances come only from bind, which passes the root and every child after
   * checking each one is non-null.
   */
  private ClActivityLiveResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnSavePage, @NonNull AppCompatTextView btnSharePyq,
      @NonNull AppCompatTextView btnShareWx, @NonNull TextView tvClose, @NonNull TextView tvGift,
      @NonNull TextView tvGiftLeft, @NonNull TextView tvGiftTag, @NonNull TextView tvGiftTagLeft,
      @NonNull TextView tvPraiseCount, @NonNull TextView tvPraiseCountTag, @NonNull TextView tvTime,
      @NonNull TextView tvTimeLabel, @NonNull TextView tvUserCount,
      @NonNull TextView tvUserCountLabel, @NonNull View viewBg) {
    this.rootView = rootView;
    this.btnSavePage = btnSavePage;
    this.btnSharePyq = btnSharePyq;
    this.btnShareWx = btnShareWx;
    this.tvClose = tvClose;
    this.tvGift = tvGift;
    this.tvGiftLeft = tvGiftLeft;
    this.tvGiftTag = tvGiftTag;
    this.tvGiftTagLeft = tvGiftTagLeft;
    this.tvPraiseCount = tvPraiseCount;
    this.tvPraiseCountTag = tvPraiseCountTag;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
    this.tvUserCount = tvUserCount;
    this.tvUserCountLabel = tvUserCountLabel;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClActivityLiveResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClActivityLiveResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind sees its own root; parent only shapes the
    // layout params, and attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.cl_activity_live_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClActivityLiveResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first miss. A layout lacking both btnShareWx and
      // tvTime reports only btnShareWx.
      id = R.id.btnSavePage;
      AppCompatTextView btnSavePage = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePage == null) {
        break missingId;
      }

      id = R.id.btnSharePyq;
      AppCompatTextView btnSharePyq = ViewBindings.findChildViewById(rootView, id);
      if (btnSharePyq == null) {
        break missingId;
      }

      id = R.id.btnShareWx;
      AppCompatTextView btnShareWx = ViewBindings.findChildViewById(rootView, id);
      if (btnShareWx == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvGift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tvGiftLeft;
      TextView tvGiftLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftLeft == null) {
        break missingId;
      }

      id = R.id.tvGiftTag;
      TextView tvGiftTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTag == null) {
        break missingId;
      }

      id = R.id.tvGiftTagLeft;
      TextView tvGiftTagLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTagLeft == null) {
        break missingId;
      }

      id = R.id.tvPraiseCount;
      TextView tvPraiseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseCount == null) {
        break missingId;
      }

      id = R.id.tvPraiseCountTag;
      TextView tvPraiseCountTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseCountTag == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeLabel;
      TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvUserCount;
      TextView tvUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCount == null) {
        break missingId;
      }

      id = R.id.tvUserCountLabel;
      TextView tvUserCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCountLabel == null) {
        break missingId;
      }

      // This is the last required lookup; getting past it means all fifteen ids were found.
      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root cast happens only after all children are found, so a wrong root type surfaces as
      // a ClassCastException here rather than as a missing-id error.
      return new ClActivityLiveResultBinding((ConstraintLayout) rootView, btnSavePage, btnSharePyq,
          btnShareWx, tvClose, tvGift, tvGiftLeft, tvGiftTag, tvGiftTagLeft, tvPraiseCount,
          tvPraiseCountTag, tvTime, tvTimeLabel, tvUserCount, tvUserCountLabel, viewBg);
    }
    // Example: if tvGiftTag is the first miss, six lookups succeed, the seventh breaks with id
    // holding R.id.tvGiftTag, and the message ends in ...:id/tvGiftTag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
