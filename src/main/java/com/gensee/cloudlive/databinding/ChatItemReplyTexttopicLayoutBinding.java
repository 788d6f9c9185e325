/*
 * Binds the views of chat_item_reply_texttopic_layout to typed fields: a cancel label, a nested
 * top-line binding, a reply picture, the avatar, a top container, the chat text and the reply
 * name. inflate creates the layout and passes its root to bind. bind checks seven children in a
 * fixed order, wraps the top-line view in its own binding, and builds the instance only when all
 * of them exist. The first absent id ends the search and is reported in the exception.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.cloudlive.R;

public final class ChatItemReplyTexttopicLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTopTv;

  @NonNull
  public final ConstraintLayout chatItemView;

  /**
   * This is a nested binding made from the view with id cl_chat_top_line, not the view itself.
   */
  @NonNull
  public final ClChatItemToplineBinding clChatTopLine;

  @NonNull
  public final AppCompatImageView ivReplyPic;

  @NonNull
  public final AppCompatImageView ivvatar;

  @NonNull
  public final ConstraintLayout topCl;

  @NonNull
  public final AppCompatTextView tvChatContent;

  @NonNull
  public final AppCompatTextView tvReplyName;

  /**
   * The constructor is private, so bind is the only caller and every field is non-null once an
   * instance exists.
   */
  private ChatItemReplyTexttopicLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTopTv, @NonNull ConstraintLayout chatItemView,
      @NonNull ClChatItemToplineBinding clChatTopLine, @NonNull AppCompatImageView ivReplyPic,
      @NonNull AppCompatImageView ivvatar, @NonNull ConstraintLayout topCl,
      @NonNull AppCompatTextView tvChatContent, @NonNull AppCompatTextView tvReplyName) {
    this.rootView = rootView;
    this.cancelTopTv = cancelTopTv;
    this.chatItemView = chatItemView;
    this.clChatTopLine = clChatTopLine;
    this.ivReplyPic = ivReplyPic;
    this.ivvatar = ivvatar;
    this.topCl = topCl;
    this.tvChatContent = tvChatContent;
    this.tvReplyName = tvReplyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemReplyTexttopicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and no attachment, so placing the root is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemReplyTexttopicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets the parent supply layout parameters only. The addView below runs
    // only when attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_item_reply_texttopic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemReplyTexttopicLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order of checks: cancelTopTv, cl_chat_top_line, ivReplyPic, ivvatar, topCl, tvChatContent,
    // tvReplyName. For example, if tvChatContent is missing, id is R.id.tvChatContent, tvReplyName
    // is never looked up, and the error names tvChatContent.
    missingId: {
      id = R.id.cancelTopTv;
      TextView cancelTopTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTopTv == null) {
        break missingId;
      }

      // The cast follows the cancelTopTv check. A root missing cancelTopTv therefore fails with
      // the missing-id message before a non-ConstraintLayout root could raise ClassCastException.
      ConstraintLayout chatItemView = (ConstraintLayout) rootView;

      id = R.id.cl_chat_top_line;
      // This is fetched as a plain View because only the nested bind below uses it. Exceptions
      // from that nested call propagate directly instead of going through the break.
      View clChatTopLine = ViewBindings.findChildViewById(rootView, id);
      if (clChatTopLine == null) {
        break missingId;
      }
      ClChatItemToplineBinding binding_clChatTopLine = ClChatItemToplineBinding.bind(clChatTopLine);

      id = R.id.ivReplyPic;
      AppCompatImageView ivReplyPic = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyPic == null) {
        break missingId;
      }

      id = R.id.ivvatar;
      // It is declared as AppCompatImageView here. A view under R.id.ivvatar of another type makes
      // this assignment throw ClassCastException.
      AppCompatImageView ivvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivvatar == null) {
        break missingId;
      }

      id = R.id.topCl;
      ConstraintLayout topCl = ViewBindings.findChildViewById(rootView, id);
      if (topCl == null) {
        break missingId;
      }

      id = R.id.tvChatContent;
      AppCompatTextView tvChatContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChatContent == null) {
        break missingId;
      }

      id = R.id.tvReplyName;
      AppCompatTextView tvReplyName = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyName == null) {
        break missingId;
      }

      // The root is cast again, so rootView and chatItemView refer to the same object.
      return new ChatItemReplyTexttopicLayoutBinding((ConstraintLayout) rootView, cancelTopTv,
          chatItemView, binding_clChatTopLine, ivReplyPic, ivvatar, topCl, tvChatContent,
          tvReplyName);
    }
    // getResourceName throws Resources.NotFoundException if id does not belong to these resources;
    // otherwise it returns the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
