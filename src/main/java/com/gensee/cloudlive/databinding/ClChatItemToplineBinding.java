/*
 * Binds the chat item top line, an image and two texts under a LinearLayoutCompat root. Besides
 * inflate and bind for its own layout, ChatItemReplyTexttotextLayoutBinding.bind calls bind here
 * on the view it finds under cl_chat_top_line. The checks in this bind therefore also decide
 * whether that reply item can be bound.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.cloudlive.R;

public final class ClChatItemToplineBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivUserFlag;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvUserName;

  private ClChatItemToplineBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivUserFlag, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.ivUserFlag = ivUserFlag;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ClChatItemToplineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClChatItemToplineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind sees this layout's own root; attaching by hand below needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.cl_chat_item_topline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClChatItemToplineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The three lookups run in order, and a miss leaves that id in id for the message below.
      id = R.id.ivUserFlag;
      AppCompatImageView ivUserFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivUserFlag == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ClChatItemToplineBinding((LinearLayoutCompat) rootView, ivUserFlag, tvTime,
          tvUserName);
    }
    // When reached from the reply item's bind, this exception propagates out of that call and
    // names the inner id, such as ...:id/tvUserName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
