/*
 * Binds the share variant of the live result screen: eleven required child views, the same ids as
 * the last eleven of ClActivityLiveResultBinding, without its close label and three action texts.
 * Each binding searches only its own tree, so the shared ids do not clash. inflate builds the tree
 * from cl_activity_live_result_share and passes it to bind. bind either returns an instance whose
 * final fields are all non-null or throws naming the first missing id.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.cloudlive.R;

public final class ClActivityLiveResultShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every TextView field here must be a TextView or a subclass, because the generic lookup result
   * is cast on assignment in bind.
   */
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
   * Typed as plain View, so any view class found under R.id.viewBg satisfies bind.
   */
  @NonNull
  public final View viewBg;

  /**
   * Private, so bind is the only way in, and it passes only views it has already checked.
   */
  private ClActivityLiveResultShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvGift, @NonNull TextView tvGiftLeft, @NonNull TextView tvGiftTag,
      @NonNull TextView tvGiftTagLeft, @NonNull TextView tvPraiseCount,
      @NonNull TextView tvPraiseCountTag, @NonNull TextView tvTime, @NonNull TextView tvTimeLabel,
      @NonNull TextView tvUserCount, @NonNull TextView tvUserCountLabel, @NonNull View viewBg) {
    this.rootView = rootView;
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
  public static ClActivityLiveResultShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClActivityLiveResultShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind always receives this layout's root. The parent, if given,
    // only supplies layout params, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.cl_activity_live_result_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClActivityLiveResultShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each search so that whichever lookup fails leaves its own id behind
      // for the error message.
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

      // This is the final check; once it passes, all eleven views exist and the constructor call
      // below cannot see a null.
      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a different root type fails with a
      // ClassCastException even though every child was found.
      return new ClActivityLiveResultShareBinding((ConstraintLayout) rootView, tvGift, tvGiftLeft,
          tvGiftTag, tvGiftTagLeft, tvPraiseCount, tvPraiseCountTag, tvTime, tvTimeLabel,
          tvUserCount, tvUserCountLabel, viewBg);
    }
    // Example: if only viewBg is missing, ten lookups succeed, the eleventh breaks with id equal
    // to R.id.viewBg, and the message ends in ...:id/viewBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
