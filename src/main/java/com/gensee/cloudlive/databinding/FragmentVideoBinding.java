/*
 * Binds the fragment_video layout: a WebRTC SurfaceViewRenderer, five ImageViews and six TextViews
 * under a ConstraintLayout root. inflate creates the view tree and hands it to bind. bind finds
 * each of the twelve children by id in a fixed order and builds the binding only if every one of
 * them is present. Fields are final, so one binding stays tied to one view tree, and a new inflate
 * gives a new set of views.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.cloudlive.R;

import org.webrtc.SurfaceViewRenderer;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivEndWebcast;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSwitchCamera;

  /**
   * Holding the renderer does not prepare it: WebRTC needs it initialised with an EGL context
   * before it can draw frames, and released afterwards.
   */
  @NonNull
  public final SurfaceViewRenderer surfaceViewRender;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvStartWebcast;

  @NonNull
  public final TextView tvWebcastTime;

  @NonNull
  public final TextView tvWebcastTitle;

  /**
   * Parameters follow the order of the lookups in bind. Many share the type ImageView or TextView,
   * so swapping two arguments would still compile and would tie a field to the wrong view.
   */
  private FragmentVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCamera,
      @NonNull ImageView ivEndWebcast, @NonNull ImageView ivMic, @NonNull ImageView ivMore,
      @NonNull ImageView ivSwitchCamera, @NonNull SurfaceViewRenderer surfaceViewRender,
      @NonNull TextView tvGift, @NonNull TextView tvPraise, @NonNull TextView tvRecord,
      @NonNull TextView tvStartWebcast, @NonNull TextView tvWebcastTime,
      @NonNull TextView tvWebcastTitle) {
    this.rootView = rootView;
    this.ivCamera = ivCamera;
    this.ivEndWebcast = ivEndWebcast;
    this.ivMic = ivMic;
    this.ivMore = ivMore;
    this.ivSwitchCamera = ivSwitchCamera;
    this.surfaceViewRender = surfaceViewRender;
    this.tvGift = tvGift;
    this.tvPraise = tvPraise;
    this.tvRecord = tvRecord;
    this.tvStartWebcast = tvStartWebcast;
    this.tvWebcastTime = tvWebcastTime;
    this.tvWebcastTitle = tvWebcastTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only for layout params. A true attachToParent needs a non-null parent,
   * because addView is then called on it.
   */
  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // id is set before every lookup, so a break carries the missing id out of the block. With
    // twelve checks in order, the first miss wins: if both ivMic and tvGift were absent, ivMic is
    // reported, since it is checked third and tvGift seventh.
    missingId: {
      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivEndWebcast;
      ImageView ivEndWebcast = ViewBindings.findChildViewById(rootView, id);
      if (ivEndWebcast == null) {
        break missingId;
      }

      id = R.id.ivMic;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivSwitchCamera;
      ImageView ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      // The lookup returns whatever type the variable declares. A view with this id that is not a
      // SurfaceViewRenderer throws ClassCastException at this assignment instead of returning
      // null.
      id = R.id.surfaceViewRender;
      SurfaceViewRenderer surfaceViewRender = ViewBindings.findChildViewById(rootView, id);
      if (surfaceViewRender == null) {
        break missingId;
      }

      id = R.id.tvGift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tvPraise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tvStartWebcast;
      TextView tvStartWebcast = ViewBindings.findChildViewById(rootView, id);
      if (tvStartWebcast == null) {
        break missingId;
      }

      id = R.id.tvWebcastTime;
      TextView tvWebcastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWebcastTime == null) {
        break missingId;
      }

      id = R.id.tvWebcastTitle;
      TextView tvWebcastTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWebcastTitle == null) {
        break missingId;
      }

      return new FragmentVideoBinding((ConstraintLayout) rootView, ivCamera, ivEndWebcast, ivMic,
          ivMore, ivSwitchCamera, surfaceViewRender, tvGift, tvPraise, tvRecord, tvStartWebcast,
          tvWebcastTime, tvWebcastTitle);
    }
    // Converts the failing id to its resource name so the exception says which view in
    // fragment_video is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
