/*
 * Binds the views of chat_item_pic_only_layout to typed fields: the cancel label, a nested
 * top-line binding, a picture container and image, the avatar and a top container. inflate creates
 * the layout and hands its root to bind. bind checks each child in a fixed order and builds the
 * binding only when all are found. The first absent id ends the search and becomes the exception
 * message.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.cloudlive.R;

public final class ChatItemPicOnlyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTopTv;

  @NonNull
  public final ConstraintLayout chatItemView;

  /**
   * This is a nested binding built from the included view with id cl_chat_top_line, not the raw
   * view itself.
   */
  @NonNull
  public final ClChatItemToplineBinding clChatTopLine;

  @NonNull
  public final ConstraintLayout clPic;

  @NonNull
  public final AppCompatImageView ivPicOrigin;

  @NonNull
  public final AppCompatImageView ivvatar;

  @NonNull
  public final ConstraintLayout topCl;

  /**
   * The constructor is private, so every instance comes from bind with all eight references
   * non-null.
   */
  private ChatItemPicOnlyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTopTv, @NonNull ConstraintLayout chatItemView,
      @NonNull ClChatItemToplineBinding clChatTopLine, @NonNull ConstraintLayout clPic,
      @NonNull AppCompatImageView ivPicOrigin, @NonNull AppCompatImageView ivvatar,
      @NonNull ConstraintLayout topCl) {
    this.rootView = rootView;
    this.cancelTopTv = cancelTopTv;
    this.chatItemView = chatItemView;
    this.clChatTopLine = clChatTopLine;
    this.clPic = clPic;
    this.ivPicOrigin = ivPicOrigin;
    this.ivvatar = ivvatar;
    this.topCl = topCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemPicOnlyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and no attachment, leaving placement entirely to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemPicOnlyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the attach step below happen only on request.
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_item_pic_only_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemPicOnlyLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order of checks: cancelTopTv, cl_chat_top_line, clPic, ivPicOrigin, ivvatar, topCl. For
    // example, if clPic is absent, id becomes R.id.clPic and ivPicOrigin, ivvatar and topCl are
    // never searched.
    missingId: {
      id = R.id.cancelTopTv;
      TextView cancelTopTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTopTv == null) {
        break missingId;
      }

      // Because this cast follows the cancelTopTv check, a root without cancelTopTv reports the
      // missing id before any ClassCastException.
      ConstraintLayout chatItemView = (ConstraintLayout) rootView;

      // The resource id uses the underscored name cl_chat_top_line while the field is
      // clChatTopLine. Renaming the id in the layout changes this reference.
      id = R.id.cl_chat_top_line;
      View clChatTopLine = ViewBindings.findChildViewById(rootView, id);
      if (clChatTopLine == null) {
        break missingId;
      }
      // Exceptions raised inside the nested bind propagate directly and skip the missing-id
      // message below.
      ClChatItemToplineBinding binding_clChatTopLine = ClChatItemToplineBinding.bind(clChatTopLine);

      id = R.id.clPic;
      ConstraintLayout clPic = ViewBindings.findChildViewById(rootView, id);
      if (clPic == null) {
        break missingId;
      }

      id = R.id.ivPicOrigin;
      AppCompatImageView ivPicOrigin = ViewBindings.findChildViewById(rootView, id);
      if (ivPicOrigin == null) {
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

      return new ChatItemPicOnlyLayoutBinding((ConstraintLayout) rootView, cancelTopTv, chatItemView,
          binding_clChatTopLine, clPic, ivPicOrigin, ivvatar, topCl);
    }
    // getResourceName throws Resources.NotFoundException if id does not belong to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
