/*
 * Wraps an inflated chat reply item so callers reach its views through typed fields instead of
 * repeated id lookups. Callers get an instance from inflate, which builds the tree and hands it to
 * bind, or from bind on a tree that is already inflated. bind resolves each required child once,
 * binds the included top-line row through its own binding class, and throws if anything is
 * missing. Every field is final and set in the private constructor, so a returned instance never
 * changes.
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

public final class ChatItemReplyTexttotextLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTopTv;

  @NonNull
  public final ConstraintLayout chatItemView;

  @NonNull
  public final ClChatItemToplineBinding clChatTopLine;

  @NonNull
  public final AppCompatImageView ivvatar;

  @NonNull
  public final ConstraintLayout topCl;

  @NonNull
  public final AppCompatTextView tvChatContent;

  @NonNull
  public final AppCompatTextView tvReplyContent;

  private ChatItemReplyTexttotextLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTopTv, @NonNull ConstraintLayout chatItemView,
      @NonNull ClChatItemToplineBinding clChatTopLine, @NonNull AppCompatImageView ivvatar,
      @NonNull ConstraintLayout topCl, @NonNull AppCompatTextView tvChatContent,
      @NonNull AppCompatTextView tvReplyContent) {
    this.rootView = rootView;
    this.cancelTopTv = cancelTopTv;
    this.chatItemView = chatItemView;
    this.clChatTopLine = clChatTopLine;
    this.ivvatar = ivvatar;
    this.topCl = topCl;
    this.tvChatContent = tvChatContent;
    this.tvReplyContent = tvReplyContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemReplyTexttotextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemReplyTexttotextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching lets the inflater build the root's layout params from
    // the parent; the attaching is done by hand just below.
    View root = inflater.inflate(R.layout.chat_item_reply_texttotext_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemReplyTexttotextLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that after any break it still holds the id that was not
      // found; lookups run in the order written, and only the first miss is reported.
      id = R.id.cancelTopTv;
      TextView cancelTopTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTopTv == null) {
        break missingId;
      }

      ConstraintLayout chatItemView = (ConstraintLayout) rootView;

      id = R.id.cl_chat_top_line;
      View clChatTopLine = ViewBindings.findChildViewById(rootView, id);
      if (clChatTopLine == null) {
        break missingId;
      }
      // If the included row lacks one of its own views, this nested bind throws, and the message
      // names that inner id rather than cl_chat_top_line.
      ClChatItemToplineBinding binding_clChatTopLine = ClChatItemToplineBinding.bind(clChatTopLine);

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

      id = R.id.tvChatContent;
      AppCompatTextView tvChatContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChatContent == null) {
        break missingId;
      }

      id = R.id.tvReplyContent;
      AppCompatTextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      return new ChatItemReplyTexttotextLayoutBinding((ConstraintLayout) rootView, cancelTopTv,
          chatItemView, binding_clChatTopLine, ivvatar, topCl, tvChatContent, tvReplyContent);
    }
    // Example: if ivvatar is absent, the first two lookups succeed, id holds R.id.ivvatar at the
    // break, and the message ends with its resource name, such as ...:id/ivvatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
