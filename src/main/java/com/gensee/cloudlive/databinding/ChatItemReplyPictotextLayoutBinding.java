/*
 * Binds the views of chat_item_reply_pictotext_layout to typed fields: a nested top-line binding,
 * a picture container and image, the avatar, a top container and reply text. inflate creates the
 * layout and hands its root to bind. bind casts the root, then resolves each child in a fixed
 * order and wraps the top-line view in its own binding. The first missing child stops the search
 * and throws with that id's resource name.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.cloudlive.R;

public final class ChatItemReplyPictotextLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout chatItemView;

  /**
   * This holds the nested binding for the included top line. Callers go through its fields to
   * reach the views inside.
   */
  @NonNull
  public final ClChatItemToplineBinding clChatTopLine;

  @NonNull
  public final ConstraintLayout clPic;

  @NonNull
  public final AppCompatImageView ivPic;

  @NonNull
  public final AppCompatImageView ivvatar;

  @NonNull
  public final ConstraintLayout topCl;

  @NonNull
  public final AppCompatTextView tvReplyContent;

  /**
   * The constructor is private, so instances come only from bind once all seven children have been
   * found.
   */
  private ChatItemReplyPictotextLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chatItemView, @NonNull ClChatItemToplineBinding clChatTopLine,
      @NonNull ConstraintLayout clPic, @NonNull AppCompatImageView ivPic,
      @NonNull AppCompatImageView ivvatar, @NonNull ConstraintLayout topCl,
      @NonNull AppCompatTextView tvReplyContent) {
    this.rootView = rootView;
    this.chatItemView = chatItemView;
    this.clChatTopLine = clChatTopLine;
    this.clPic = clPic;
    this.ivPic = ivPic;
    this.ivvatar = ivvatar;
    this.topCl = topCl;
    this.tvReplyContent = tvReplyContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemReplyPictotextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses no parent and no attachment, so the root has no container layout parameters until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemReplyPictotextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument defers attachment to the step below. A true attachToParent therefore
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_item_reply_pictotext_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemReplyPictotextLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The cast runs before any lookup, so a root of another type raises ClassCastException rather
    // than the missing-id error.
    missingId: {
      ConstraintLayout chatItemView = (ConstraintLayout) rootView;

      id = R.id.cl_chat_top_line;
      // The top line is looked up as a plain View and checked for null before it is passed to the
      // nested bind. Errors from that call propagate from it directly.
      View clChatTopLine = ViewBindings.findChildViewById(rootView, id);
      if (clChatTopLine == null) {
        break missingId;
      }
      ClChatItemToplineBinding binding_clChatTopLine = ClChatItemToplineBinding.bind(clChatTopLine);

      // Remaining checks run in the order clPic, ivPic, ivvatar, topCl, tvReplyContent. For
      // example, if ivPic is absent, id becomes R.id.ivPic and the last three are never searched.
      id = R.id.clPic;
      ConstraintLayout clPic = ViewBindings.findChildViewById(rootView, id);
      if (clPic == null) {
        break missingId;
      }

      id = R.id.ivPic;
      AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivvatar;
      AppCompatImageView ivvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivvatar == null) {
        break missingId;
      }

      id = R.id.topCl;
      ConstraintLayout topCl = ViewBindings.findChildViewById(rootView, id);
      if (topCl == null) {
        break missingId;
      }

      id = R.id.tvReplyContent;
      AppCompatTextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      // The root is cast again, so rootView and chatItemView are one object.
      return new ChatItemReplyPictotextLayoutBinding((ConstraintLayout) rootView, chatItemView,
          binding_clChatTopLine, clPic, ivPic, ivvatar, topCl, tvReplyContent);
    }
    // This is reached only via a break. id then holds the failing lookup, and getResourceName
    // throws Resources.NotFoundException if that id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
