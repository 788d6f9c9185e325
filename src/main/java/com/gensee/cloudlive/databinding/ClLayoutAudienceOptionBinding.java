/*
 * Binding for the audience option menu. inflate builds the layout and hands it to bind, which
 * finds the three option TextViews under the root and keeps them, with the root, in final fields.
 * Once constructed, every field is non-null. A layout that lacks one of the views fails in bind,
 * not later when the view is used.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.cloudlive.R;

/**
 * Binds cl_layout_audience_option, the menu of actions on one audience member: mute, delete their
 * messages, remove.
 */
public final class ClLayoutAudienceOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeleteSendMsg;

  @NonNull
  public final TextView tvMute;

  @NonNull
  public final TextView tvRemove;

  private ClLayoutAudienceOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView
      tvDeleteSendMsg, @NonNull TextView tvMute, @NonNull TextView tvRemove) {
    this.rootView = rootView;
    this.tvDeleteSendMsg = tvDeleteSendMsg;
    this.tvMute = tvMute;
    this.tvRemove = tvRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClLayoutAudienceOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClLayoutAudienceOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's root, then added to parent only
    // when attachToParent is true. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.cl_layout_audience_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClLayoutAudienceOptionBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      id = R.id.tv_delete_send_msg;
      // findChildViewById searches the views below rootView, not rootView itself.
      TextView tvDeleteSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteSendMsg == null) {
        break missingId;
      }

      id = R.id.tv_mute;
      TextView tvMute = ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root throws
      // ClassCastException here rather than NullPointerException.
      return new ClLayoutAudienceOptionBinding((LinearLayout) rootView, tvDeleteSendMsg, tvMute,
          tvRemove);
    }
    // This line is reached only through a break, so id still holds the one id that was not found.
    // getResourceName turns it into a readable "package:type/name" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
