/*
 * Turns an inflated chat_input_bottom_layout into an object holding 19 typed references to its
 * child views plus the ConstraintLayout root. ActivityCloudLiveBinding.bind reaches this class by
 * passing its included chat input view to bind, while the inflate overloads serve standalone use.
 * bind fetches the children one by one in declaration order and constructs the binding only after
 * all 19 are found, so no field can be null. No other state is kept; the fields are final and
 * point at the live views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.cloudlive.R;
import com.gensee.cloudlive.utils.view.EmoijEditText;

public final class ChatInputBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as EmoijEditText, so the layout must declare that class under chatEdit or bind fails on
   * the cast.
   */
  @NonNull
  public final EmoijEditText chatEdit;

  @NonNull
  public final AppCompatTextView chatFilterAllTv;

  @NonNull
  public final ConstraintLayout chatFilterCl;

  @NonNull
  public final AppCompatTextView chatFilterOnlyHilightTv;

  @NonNull
  public final AppCompatTextView chatFilterOnlyMeTv;

  @NonNull
  public final ConstraintLayout chatReplyCloseCl;

  @NonNull
  public final ImageView chatReplyCloseIv;

  @NonNull
  public final AppCompatTextView chatReplyCloseNameTv;

  @NonNull
  public final ImageView chatReplyClosePIcIv;

  @NonNull
  public final ImageView chatSelect;

  @NonNull
  public final ImageView chatSend;

  @NonNull
  public final ImageView chatUnReadCountIv;

  @NonNull
  public final AppCompatTextView chatUnReadCountTv;

  @NonNull
  public final ImageView emoijIV;

  @NonNull
  public final RecyclerView emoijRV;

  @NonNull
  public final ConstraintLayout inputCL;

  @NonNull
  public final ImageView sep1Iv;

  @NonNull
  public final ImageView sep2Iv;

  @NonNull
  public final ConstraintLayout unReadCL;

  /**
   * Argument order must match the order used by the return statement in bind. Several parameters
   * share a type, so swapping two of them would compile and silently bind the wrong view.
   */
  private ChatInputBottomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmoijEditText chatEdit, @NonNull AppCompatTextView chatFilterAllTv,
      @NonNull ConstraintLayout chatFilterCl, @NonNull AppCompatTextView chatFilterOnlyHilightTv,
      @NonNull AppCompatTextView chatFilterOnlyMeTv, @NonNull ConstraintLayout chatReplyCloseCl,
      @NonNull ImageView chatReplyCloseIv, @NonNull AppCompatTextView chatReplyCloseNameTv,
      @NonNull ImageView chatReplyClosePIcIv, @NonNull ImageView chatSelect,
      @NonNull ImageView chatSend, @NonNull ImageView chatUnReadCountIv,
      @NonNull AppCompatTextView chatUnReadCountTv, @NonNull ImageView emoijIV,
      @NonNull RecyclerView emoijRV, @NonNull ConstraintLayout inputCL, @NonNull ImageView sep1Iv,
      @NonNull ImageView sep2Iv, @NonNull ConstraintLayout unReadCL) {
    this.rootView = rootView;
    this.chatEdit = chatEdit;
    this.chatFilterAllTv = chatFilterAllTv;
    this.chatFilterCl = chatFilterCl;
    this.chatFilterOnlyHilightTv = chatFilterOnlyHilightTv;
    this.chatFilterOnlyMeTv = chatFilterOnlyMeTv;
    this.chatReplyCloseCl = chatReplyCloseCl;
    this.chatReplyCloseIv = chatReplyCloseIv;
    this.chatReplyCloseNameTv = chatReplyCloseNameTv;
    this.chatReplyClosePIcIv = chatReplyClosePIcIv;
    this.chatSelect = chatSelect;
    this.chatSend = chatSend;
    this.chatUnReadCountIv = chatUnReadCountIv;
    this.chatUnReadCountTv = chatUnReadCountTv;
    this.emoijIV = emoijIV;
    this.emoijRV = emoijRV;
    this.inputCL = inputCL;
    this.sep1Iv = sep1Iv;
    this.sep2Iv = sep2Iv;
    this.unReadCL = unReadCL;
  }

  /**
   * Returns the root given to bind. When bound from ActivityCloudLiveBinding, this is the included
   * view, not the activity's root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInputBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInputBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps control of attaching in this method, while a non-null parent
    // still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.chat_input_bottom_layout, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInputBottomLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its id can be reported.
    int id;
    // The 19 lookups run in a fixed order from chatEdit to unReadCL. Reordering them changes which
    // id gets reported when several views are missing.
    missingId: {
      id = R.id.chatEdit;
      // findChildViewById searches the root's descendants, not the root itself, so none of these
      // ids may be the root's own id.
      EmoijEditText chatEdit = ViewBindings.findChildViewById(rootView, id);
      if (chatEdit == null) {
        break missingId;
      }

      id = R.id.chatFilterAllTv;
      AppCompatTextView chatFilterAllTv = ViewBindings.findChildViewById(rootView, id);
      if (chatFilterAllTv == null) {
        break missingId;
      }

      id = R.id.chatFilterCl;
      ConstraintLayout chatFilterCl = ViewBindings.findChildViewById(rootView, id);
      if (chatFilterCl == null) {
        break missingId;
      }

      id = R.id.chatFilterOnlyHilightTv;
      AppCompatTextView chatFilterOnlyHilightTv = ViewBindings.findChildViewById(rootView, id);
      if (chatFilterOnlyHilightTv == null) {
        break missingId;
      }

      id = R.id.chatFilterOnlyMeTv;
      AppCompatTextView chatFilterOnlyMeTv = ViewBindings.findChildViewById(rootView, id);
      if (chatFilterOnlyMeTv == null) {
        break missingId;
      }

      id = R.id.chatReplyCloseCl;
      ConstraintLayout chatReplyCloseCl = ViewBindings.findChildViewById(rootView, id);
      if (chatReplyCloseCl == null) {
        break missingId;
      }

      id = R.id.chatReplyCloseIv;
      ImageView chatReplyCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (chatReplyCloseIv == null) {
        break missingId;
      }

      id = R.id.chatReplyCloseNameTv;
      AppCompatTextView chatReplyCloseNameTv = ViewBindings.findChildViewById(rootView, id);
      if (chatReplyCloseNameTv == null) {
        break missingId;
      }

      id = R.id.chatReplyClosePIcIv;
      ImageView chatReplyClosePIcIv = ViewBindings.findChildViewById(rootView, id);
      if (chatReplyClosePIcIv == null) {
        break missingId;
      }

      id = R.id.chatSelect;
      ImageView chatSelect = ViewBindings.findChildViewById(rootView, id);
      if (chatSelect == null) {
        break missingId;
      }

      id = R.id.chatSend;
      ImageView chatSend = ViewBindings.findChildViewById(rootView, id);
      if (chatSend == null) {
        break missingId;
      }

      id = R.id.chatUnReadCountIv;
      ImageView chatUnReadCountIv = ViewBindings.findChildViewById(rootView, id);
      if (chatUnReadCountIv == null) {
        break missingId;
      }

      id = R.id.chatUnReadCountTv;
      AppCompatTextView chatUnReadCountTv = ViewBindings.findChildViewById(rootView, id);
      if (chatUnReadCountTv == null) {
        break missingId;
      }

      id = R.id.emoijIV;
      ImageView emoijIV = ViewBindings.findChildViewById(rootView, id);
      if (emoijIV == null) {
        break missingId;
      }

      id = R.id.emoijRV;
      // The RecyclerView is only located here; its adapter and layout manager are left for the
      // caller to set.
      RecyclerView emoijRV = ViewBindings.findChildViewById(rootView, id);
      if (emoijRV == null) {
        break missingId;
      }

      id = R.id.inputCL;
      ConstraintLayout inputCL = ViewBindings.findChildViewById(rootView, id);
      if (inputCL == null) {
        break missingId;
      }

      id = R.id.sep1Iv;
      ImageView sep1Iv = ViewBindings.findChildViewById(rootView, id);
      if (sep1Iv == null) {
        break missingId;
      }

      id = R.id.sep2Iv;
      ImageView sep2Iv = ViewBindings.findChildViewById(rootView, id);
      if (sep2Iv == null) {
        break missingId;
      }

      id = R.id.unReadCL;
      ConstraintLayout unReadCL = ViewBindings.findChildViewById(rootView, id);
      if (unReadCL == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The root cast throws ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new ChatInputBottomLayoutBinding((ConstraintLayout) rootView, chatEdit,
          chatFilterAllTv, chatFilterCl, chatFilterOnlyHilightTv, chatFilterOnlyMeTv,
          chatReplyCloseCl, chatReplyCloseIv, chatReplyCloseNameTv, chatReplyClosePIcIv, chatSelect,
          chatSend, chatUnReadCountIv, chatUnReadCountTv, emoijIV, emoijRV, inputCL, sep1Iv,
          sep2Iv, unReadCL);
    }
    // Example: if chatSend is absent, ten lookups succeed, id equals R.id.chatSend at the break,
    // and the message ends with that resource's full name as Resources reports it.
    String missingId = rootView.getResources().getResourceName(id);
    // When this is called from ActivityCloudLiveBinding.bind, the exception escapes that method
    // too, so the message names a chat input child rather than the activity's include.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
