/*
 * Gives typed access to the LinearLayoutCompat root of cl_setting_fragment_chatfilter_layout and
 * twelve children: five AppCompatImageViews, five LinearLayoutCompats, an AppCompatTextView and a
 * plain View. inflate builds the tree and passes it to bind. bind checks all twelve ids in a fixed
 * order, then either builds the binding through the private constructor or throws, naming the
 * first id it could not find. Every field is final, so callers read views through the binding but
 * never replace them.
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

public final class ClSettingFragmentChatfilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivSwitchFilterShortMsg;

  @NonNull
  public final AppCompatImageView ivSwitchReceiveAnchor;

  @NonNull
  public final AppCompatImageView ivSwitchReceiveAssistant;

  @NonNull
  public final AppCompatImageView ivSwitchReceiveAudience;

  @NonNull
  public final AppCompatImageView ivSwitchReceiveGuest;

  @NonNull
  public final LinearLayoutCompat linSwitchFilterShortMsg;

  @NonNull
  public final LinearLayoutCompat linSwitchReceiveAnchor;

  @NonNull
  public final LinearLayoutCompat linSwitchReceiveAssistant;

  @NonNull
  public final LinearLayoutCompat linSwitchReceiveAudience;

  @NonNull
  public final LinearLayoutCompat linSwitchReceiveGuest;

  @NonNull
  public final AppCompatTextView txtChatFilter;

  /**
   * Typed as a plain View, so bind accepts a view of any class carrying this id.
   */
  @NonNull
  public final View vd1;

  /**
   * Argument order must match the call in bind exactly, since several parameters share a type and
   * a swap would still compile.
   */
  private ClSettingFragmentChatfilterLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivSwitchFilterShortMsg,
      @NonNull AppCompatImageView ivSwitchReceiveAnchor,
      @NonNull AppCompatImageView ivSwitchReceiveAssistant,
      @NonNull AppCompatImageView ivSwitchReceiveAudience,
      @NonNull AppCompatImageView ivSwitchReceiveGuest,
      @NonNull LinearLayoutCompat linSwitchFilterShortMsg,
      @NonNull LinearLayoutCompat linSwitchReceiveAnchor,
      @NonNull LinearLayoutCompat linSwitchReceiveAssistant,
      @NonNull LinearLayoutCompat linSwitchReceiveAudience,
      @NonNull LinearLayoutCompat linSwitchReceiveGuest, @NonNull AppCompatTextView txtChatFilter,
      @NonNull View vd1) {
    this.rootView = rootView;
    this.ivSwitchFilterShortMsg = ivSwitchFilterShortMsg;
    this.ivSwitchReceiveAnchor = ivSwitchReceiveAnchor;
    this.ivSwitchReceiveAssistant = ivSwitchReceiveAssistant;
    this.ivSwitchReceiveAudience = ivSwitchReceiveAudience;
    this.ivSwitchReceiveGuest = ivSwitchReceiveGuest;
    this.linSwitchFilterShortMsg = linSwitchFilterShortMsg;
    this.linSwitchReceiveAnchor = linSwitchReceiveAnchor;
    this.linSwitchReceiveAssistant = linSwitchReceiveAssistant;
    this.linSwitchReceiveAudience = linSwitchReceiveAudience;
    this.linSwitchReceiveGuest = linSwitchReceiveGuest;
    this.txtChatFilter = txtChatFilter;
    this.vd1 = vd1;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ClSettingFragmentChatfilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClSettingFragmentChatfilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. parent, if given, only supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.cl_setting_fragment_chatfilter_layout, parent, false);
    // attachToParent true with a null parent is not allowed, since addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClSettingFragmentChatfilterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // The five image views are checked first, then the five row layouts, then the text view and
      // vd1. This order decides which id a failure reports.
      id = R.id.ivSwitchFilterShortMsg;
      AppCompatImageView ivSwitchFilterShortMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchFilterShortMsg == null) {
        break missingId;
      }

      id = R.id.ivSwitchReceiveAnchor;
      AppCompatImageView ivSwitchReceiveAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchReceiveAnchor == null) {
        break missingId;
      }

      id = R.id.ivSwitchReceiveAssistant;
      AppCompatImageView ivSwitchReceiveAssistant = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchReceiveAssistant == null) {
        break missingId;
      }

      id = R.id.ivSwitchReceiveAudience;
      AppCompatImageView ivSwitchReceiveAudience = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchReceiveAudience == null) {
        break missingId;
      }

      id = R.id.ivSwitchReceiveGuest;
      AppCompatImageView ivSwitchReceiveGuest = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchReceiveGuest == null) {
        break missingId;
      }

      // For example, if both linSwitchFilterShortMsg and txtChatFilter are absent, the five image
      // lookups succeed, this one fails first, and only linSwitchFilterShortMsg is named in the
      // exception.
      id = R.id.linSwitchFilterShortMsg;
      LinearLayoutCompat linSwitchFilterShortMsg = ViewBindings.findChildViewById(rootView, id);
      if (linSwitchFilterShortMsg == null) {
        break missingId;
      }

      id = R.id.linSwitchReceiveAnchor;
      LinearLayoutCompat linSwitchReceiveAnchor = ViewBindings.findChildViewById(rootView, id);
      if (linSwitchReceiveAnchor == null) {
        break missingId;
      }

      id = R.id.linSwitchReceiveAssistant;
      LinearLayoutCompat linSwitchReceiveAssistant = ViewBindings.findChildViewById(rootView, id);
      if (linSwitchReceiveAssistant == null) {
        break missingId;
      }

      id = R.id.linSwitchReceiveAudience;
      LinearLayoutCompat linSwitchReceiveAudience = ViewBindings.findChildViewById(rootView, id);
      if (linSwitchReceiveAudience == null) {
        break missingId;
      }

      id = R.id.linSwitchReceiveGuest;
      LinearLayoutCompat linSwitchReceiveGuest = ViewBindings.findChildViewById(rootView, id);
      if (linSwitchReceiveGuest == null) {
        break missingId;
      }

      id = R.id.txtChatFilter;
      AppCompatTextView txtChatFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtChatFilter == null) {
        break missingId;
      }

      id = R.id.vd1;
      // In the typed lookups above, a view with the right id but the wrong class raises
      // ClassCastException at the assignment rather than reaching a break. Here any class fits, so
      // only an absent id fails.
      View vd1 = ViewBindings.findChildViewById(rootView, id);
      if (vd1 == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException. The twelve
      // children are passed in the constructor's parameter order.
      return new ClSettingFragmentChatfilterLayoutBinding((LinearLayoutCompat) rootView,
          ivSwitchFilterShortMsg, ivSwitchReceiveAnchor, ivSwitchReceiveAssistant,
          ivSwitchReceiveAudience, ivSwitchReceiveGuest, linSwitchFilterShortMsg,
          linSwitchReceiveAnchor, linSwitchReceiveAssistant, linSwitchReceiveAudience,
          linSwitchReceiveGuest, txtChatFilter, vd1);
    }
    // Reached only by a break, so id holds the failed lookup. getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
