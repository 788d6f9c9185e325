/*
 * Binds the views of chat_item_reply_pictopic_layout to typed fields: two picture views, the
 * avatar and a top container. inflate creates the layout and passes its root to bind. bind casts
 * the root, then looks up ivPic, ivReplyPic, ivvatar and topCl in that order. It returns a binding
 * only when all four exist; otherwise it throws naming the first missing id. This layout has no
 * nested binding.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.cloudlive.R;

public final class ChatItemReplyPictopicLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout chatItemView;

  @NonNull
  public final AppCompatImageView ivPic;

  @NonNull
  public final AppCompatImageView ivReplyPic;

  /**
   * It is declared as ImageView here. If the view under R.id.ivvatar is not an ImageView, the
   * assignment in bind throws ClassCastException instead of the missing-id error.
   */
  @NonNull
  public final ImageView ivvatar;

  @NonNull
  public final ConstraintLayout topCl;

  /**
   * The constructor is private, so bind is the only path to an instance and every field is
   * non-null.
   */
  private ChatItemReplyPictopicLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chatItemView, @NonNull AppCompatImageView ivPic,
      @NonNull AppCompatImageView ivReplyPic, @NonNull ImageView ivvatar,
      @NonNull ConstraintLayout topCl) {
    this.rootView = rootView;
    this.chatItemView = chatItemView;
    this.ivPic = ivPic;
    this.ivReplyPic = ivReplyPic;
    this.ivvatar = ivvatar;
    this.topCl = topCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemReplyPictopicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the caller decides where the root is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemReplyPictopicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets the parent provide layout parameters. The addView below runs only
    // when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_item_reply_pictopic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemReplyPictopicLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The cast is the first statement of the block, so a non-ConstraintLayout root fails with
    // ClassCastException before any child is checked.
    missingId: {
      ConstraintLayout chatItemView = (ConstraintLayout) rootView;

      // Each lookup first assigns id, so after a break id names the view that was not found.
      id = R.id.ivPic;
      AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivReplyPic;
      AppCompatImageView ivReplyPic = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyPic == null) {
        break missingId;
      }

      id = R.id.ivvatar;
      ImageView ivvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivvatar == null) {
        break missingId;
      }

      id = R.id.topCl;
      ConstraintLayout topCl = ViewBindings.findChildViewById(rootView, id);
      if (topCl == null) {
        break missingId;
      }

      // The root is cast again, giving rootView and chatItemView the same object.
      return new ChatItemReplyPictopicLayoutBinding((ConstraintLayout) rootView, chatItemView, ivPic,
          ivReplyPic, ivvatar, topCl);
    }
    // For example, with ivReplyPic missing, id is R.id.ivReplyPic, ivvatar and topCl are skipped,
    // and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
