/*
 * Binds the views of chat_item_normal_only_layout to typed fields, including a nested binding for
 * the included top-line view. inflate creates the layout and passes its root to bind. bind
 * resolves cancelTopTv, the top-line view, ivvatar, topCl and tvChatContent in that order. The
 * top-line view goes through ClChatItemToplineBinding.bind, and the object it returns is stored
 * instead of the raw view. A missing child stops the lookups and throws with that id's resource
 * name.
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

public final class ChatItemNormalOnlyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTopTv;

  @NonNull
  public final ConstraintLayout chatItemView;

  /**
   * This holds the binding object for the included top line, not a View; callers reach the views
   * inside it through that object's own fields.
   */
  @NonNull
  public final ClChatItemToplineBinding clChatTopLine;

  @NonNull
  public final AppCompatImageView ivvatar;

  @NonNull
  public final ConstraintLayout topCl;

  @NonNull
  public final AppCompatTextView tvChatContent;

  /**
   * The constructor is private, so only bind creates instances, and it does so only after all six
   * children are found.
   */
  private ChatItemNormalOnlyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTopTv, @NonNull ConstraintLayout chatItemView,
      @NonNull ClChatItemToplineBinding clChatTopLine, @NonNull AppCompatImageView ivvatar,
      @NonNull ConstraintLayout topCl, @NonNull AppCompatTextView tvChatContent) {
    this.rootView = rootView;
    this.cancelTopTv = cancelTopTv;
    this.chatItemView = chatItemView;
    this.clChatTopLine = clChatTopLine;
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
  public static ChatItemNormalOnlyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemNormalOnlyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached here, so the parent only shapes layout parameters. The addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_item_normal_only_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemNormalOnlyLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block turns every failed lookup into a single exit. id keeps the value of the
    // lookup that failed.
    missingId: {
      id = R.id.cancelTopTv;
      TextView cancelTopTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTopTv == null) {
        break missingId;
      }

      // The cast comes after the cancelTopTv lookup. A layout missing cancelTopTv therefore
      // reports that id before a non-ConstraintLayout root could raise ClassCastException.
      ConstraintLayout chatItemView = (ConstraintLayout) rootView;

      id = R.id.cl_chat_top_line;
      // This is fetched as a plain View because only the nested bind needs it. Any exception
      // thrown inside that call propagates from there, not through the break below.
      View clChatTopLine = ViewBindings.findChildViewById(rootView, id);
      if (clChatTopLine == null) {
        break missingId;
      }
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

      // The root is cast a second time here, so rootView and chatItemView end up as one object.
      return new ChatItemNormalOnlyLayoutBinding((ConstraintLayout) rootView, cancelTopTv,
          chatItemView, binding_clChatTopLine, ivvatar, topCl, tvChatContent);
    }
    // For example, if ivvatar is absent, id is R.id.ivvatar, topCl and tvChatContent are never
    // looked up, and the message names the ivvatar resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
