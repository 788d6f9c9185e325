/*
 * Binds the views of the chat_item_gift_layout resource to typed fields, so callers reach the gift
 * icon and message text without their own lookups. Both inflate overloads create the layout and
 * pass its root to bind. bind looks up each required child by id and builds an instance only when
 * all of them are present. Otherwise it throws, naming the first id it could not find.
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

public final class ChatItemGiftLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root view, exposed under the root's own id; bind sets both
   * fields from one cast.
   */
  @NonNull
  public final ConstraintLayout chatItemView;

  @NonNull
  public final AppCompatImageView giftIv;

  @NonNull
  public final TextView giftMsgContent;

  /**
   * The constructor is private, so instances come only from bind, after every child has been
   * found.
   */
  private ChatItemGiftLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chatItemView, @NonNull AppCompatImageView giftIv,
      @NonNull TextView giftMsgContent) {
    this.rootView = rootView;
    this.chatItemView = chatItemView;
    this.giftIv = giftIv;
    this.giftMsgContent = giftMsgContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching the view yet.
    // Attachment happens below only when asked, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.chat_item_gift_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemGiftLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout chatItemView = (ConstraintLayout) rootView;

    int id;
    // id always holds the last id tried, so a break out of this block leaves the failing id for
    // the error message below.
    missingId: {
      id = R.id.giftIv;
      AppCompatImageView giftIv = ViewBindings.findChildViewById(rootView, id);
      if (giftIv == null) {
        break missingId;
      }

      id = R.id.giftMsgContent;
      TextView giftMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (giftMsgContent == null) {
        break missingId;
      }

      return new ChatItemGiftLayoutBinding((ConstraintLayout) rootView, chatItemView, giftIv,
          giftMsgContent);
    }
    // This is reached only through a break. For example, with giftIv missing, id is R.id.giftIv
    // and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
