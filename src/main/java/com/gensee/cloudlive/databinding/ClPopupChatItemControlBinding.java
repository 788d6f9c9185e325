/*
 * Wraps cl_popup_chat_item_control, whose root is itself a TextView, so chatDoTV and the root are
 * the same object. bind does no id lookup; it only checks for null and casts.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gensee.cloudlive.R;

public final class ClPopupChatItemControlBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView chatDoTV;

  private ClPopupChatItemControlBinding(@NonNull TextView rootView, @NonNull TextView chatDoTV) {
    this.rootView = rootView;
    this.chatDoTV = chatDoTV;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClPopupChatItemControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClPopupChatItemControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cl_popup_chat_item_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClPopupChatItemControlBinding bind(@NonNull View rootView) {
    // The check is explicit because no id lookup runs that could fail first. A null root throws
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    TextView chatDoTV = (TextView) rootView;

    // Both constructor arguments are the same view, so getRoot() and chatDoTV return one object.
    return new ClPopupChatItemControlBinding((TextView) rootView, chatDoTV);
  }
}
