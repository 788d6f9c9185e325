/*
 * Binds the views of chat_item_layout (an avatar image, a top constraint container and the chat
 * text) to typed fields. inflate creates the layout and hands its root to bind. bind looks up the
 * three children in a fixed order and returns a binding only if all of them exist; otherwise it
 * throws, naming the first missing id. getRoot and chatItemView return the same view.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.cloudlive.R;

public final class ChatItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout chatItemView;

  /**
   * The field name matches its layout id as written; bind reads it from R.id.ivvatar.
   */
  @NonNull
  public final ImageView ivvatar;

  @NonNull
  public final ConstraintLayout topCl;

  @NonNull
  public final AppCompatTextView tvChatContent;

  /**
   * The constructor is private and bind is its only caller, so every field is non-null once an
   * instance exists.
   */
  private ChatItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chatItemView, @NonNull ImageView ivvatar,
      @NonNull ConstraintLayout topCl, @NonNull AppCompatTextView tvChatContent) {
    this.rootView = rootView;
    this.chatItemView = chatItemView;
    this.ivvatar = ivvatar;
    this.topCl = topCl;
    this.tvChatContent = tvChatContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps attachment under this method's control. When
    // attachToParent is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout chatItemView = (ConstraintLayout) rootView;

    // By this point the cast above has already succeeded, so a root that is not a ConstraintLayout
    // fails with ClassCastException before any child lookup.
    int id;
    // Lookups run in the order ivvatar, topCl, tvChatContent. If both topCl and tvChatContent were
    // missing, the error would name only topCl, because the first break ends the search.
    missingId: {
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

      id = R.id.tvChatContent;
      AppCompatTextView tvChatContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChatContent == null) {
        break missingId;
      }

      return new ChatItemLayoutBinding((ConstraintLayout) rootView, chatItemView, ivvatar, topCl,
          tvChatContent);
    }
    // getResourceName itself throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
