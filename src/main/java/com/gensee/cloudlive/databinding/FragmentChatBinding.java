/*
 * Binds the fragment_chat layout, exposing fifteen of its descendants as typed final fields beside
 * the ConstraintLayout root: text views, image views, two RecyclerViews and several nested
 * containers. Callers either inflate the layout through one of the inflate overloads or pass an
 * already inflated tree to bind; both routes end in bind. bind looks up the fifteen IDs one after
 * another in a fixed order, stops at the first that is absent and throws with its resource name,
 * and otherwise hands every view to the private constructor. Each successful bind call produces a
 * new, independent wrapper.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.cloudlive.R;

public final class FragmentChatBinding implements ViewBinding {
  /**
   * Private and read only through getRoot; the public fields below are the descendants that bind
   * found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout chatTopCl;

  @NonNull
  public final LinearLayoutCompat clSysMessageShow;

  @NonNull
  public final ConstraintLayout clchat;

  @NonNull
  public final TextView copyTipTv;

  @NonNull
  public final ImageView ivMessagePic;

  @NonNull
  public final ConstraintLayout otherCl;

  @NonNull
  public final RecyclerView otherRecycleView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final ImageView roleFlagIv;

  @NonNull
  public final TextView topContentTv;

  @NonNull
  public final ImageView topContentiv;

  @NonNull
  public final TextView topNameTv;

  @NonNull
  public final LinearLayoutCompat topRightLy;

  @NonNull
  public final TextView tvSysMessageShow;

  @NonNull
  public final TextView tvTopTip;

  /**
   * Three parameters are ConstraintLayouts, two are RecyclerViews, five are TextViews, three are
   * ImageViews and two are LinearLayoutCompats, so the argument order in bind must match this list
   * exactly; swapping two same-typed arguments would still compile but wire the wrong views to the
   * fields.
   */
  private FragmentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chatTopCl, @NonNull LinearLayoutCompat clSysMessageShow,
      @NonNull ConstraintLayout clchat, @NonNull TextView copyTipTv,
      @NonNull ImageView ivMessagePic, @NonNull ConstraintLayout otherCl,
      @NonNull RecyclerView otherRecycleView, @NonNull RecyclerView recycleView,
      @NonNull ImageView roleFlagIv, @NonNull TextView topContentTv,
      @NonNull ImageView topContentiv, @NonNull TextView topNameTv,
      @NonNull LinearLayoutCompat topRightLy, @NonNull TextView tvSysMessageShow,
      @NonNull TextView tvTopTip) {
    this.rootView = rootView;
    this.chatTopCl = chatTopCl;
    this.clSysMessageShow = clSysMessageShow;
    this.clchat = clchat;
    this.copyTipTv = copyTipTv;
    this.ivMessagePic = ivMessagePic;
    this.otherCl = otherCl;
    this.otherRecycleView = otherRecycleView;
    this.recycleView = recycleView;
    this.roleFlagIv = roleFlagIv;
    this.topContentTv = topContentTv;
    this.topContentiv = topContentiv;
    this.topNameTv = topNameTv;
    this.topRightLy = topRightLy;
    this.tvSysMessageShow = tvSysMessageShow;
    this.tvTopTip = tvTopTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root carries no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout parameters; attachment happens below through
    // addView, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.chatTopCl;
      // Lookups run in this order, so when several IDs are absent only the first in the sequence
      // is reported, chatTopCl before clSysMessageShow and so on.
      ConstraintLayout chatTopCl = ViewBindings.findChildViewById(rootView, id);
      if (chatTopCl == null) {
        break missingId;
      }

      id = R.id.clSysMessageShow;
      LinearLayoutCompat clSysMessageShow = ViewBindings.findChildViewById(rootView, id);
      if (clSysMessageShow == null) {
        break missingId;
      }

      id = R.id.clchat;
      ConstraintLayout clchat = ViewBindings.findChildViewById(rootView, id);
      if (clchat == null) {
        break missingId;
      }

      id = R.id.copyTipTv;
      TextView copyTipTv = ViewBindings.findChildViewById(rootView, id);
      if (copyTipTv == null) {
        break missingId;
      }

      id = R.id.ivMessagePic;
      ImageView ivMessagePic = ViewBindings.findChildViewById(rootView, id);
      if (ivMessagePic == null) {
        break missingId;
      }

      id = R.id.otherCl;
      ConstraintLayout otherCl = ViewBindings.findChildViewById(rootView, id);
      if (otherCl == null) {
        break missingId;
      }

      id = R.id.otherRecycleView;
      RecyclerView otherRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (otherRecycleView == null) {
        break missingId;
      }

      id = R.id.recycleView;
      // recycleView and otherRecycleView are separate IDs and each must be present; finding one
      // does not satisfy the other.
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.roleFlagIv;
      ImageView roleFlagIv = ViewBindings.findChildViewById(rootView, id);
      if (roleFlagIv == null) {
        break missingId;
      }

      id = R.id.topContentTv;
      TextView topContentTv = ViewBindings.findChildViewById(rootView, id);
      if (topContentTv == null) {
        break missingId;
      }

      id = R.id.topContentiv;
      ImageView topContentiv = ViewBindings.findChildViewById(rootView, id);
      if (topContentiv == null) {
        break missingId;
      }

      id = R.id.topNameTv;
      TextView topNameTv = ViewBindings.findChildViewById(rootView, id);
      if (topNameTv == null) {
        break missingId;
      }

      id = R.id.topRightLy;
      LinearLayoutCompat topRightLy = ViewBindings.findChildViewById(rootView, id);
      if (topRightLy == null) {
        break missingId;
      }

      id = R.id.tvSysMessageShow;
      TextView tvSysMessageShow = ViewBindings.findChildViewById(rootView, id);
      if (tvSysMessageShow == null) {
        break missingId;
      }

      id = R.id.tvTopTip;
      TextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown instead of the missing-view
      // error.
      return new FragmentChatBinding((ConstraintLayout) rootView, chatTopCl, clSysMessageShow,
          clchat, copyTipTv, ivMessagePic, otherCl, otherRecycleView, recycleView, roleFlagIv,
          topContentTv, topContentiv, topNameTv, topRightLy, tvSysMessageShow, tvTopTip);
    }
    // For example, with tvTopTip absent but the other fourteen present, id equals R.id.tvTopTip
    // and the exception text ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
