/*
 * Gives typed access to the views of the cl_setting_layout layout. inflate builds the layout and
 * hands its root to bind. bind looks up each required child by id, in a fixed order, and passes
 * the found views to a private constructor that stores them in public final fields. If a lookup
 * returns null, bind stops at that id, resolves its resource name and throws a
 * NullPointerException, so a binding that gets built holds no null view. The root must be a
 * ConstraintLayout, because bind casts it before constructing.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.cloudlive.R;

/**
 * Final, with a private constructor, so instances come only from bind or one of the inflate
 * overloads. Each instance is tied to the single view tree it was bound to.
 */
public final class ClSettingLayoutBinding implements ViewBinding {
  /**
   * The root of the bound tree, as returned by getRoot. It is typed ConstraintLayout because bind
   * casts the root to that class.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are assigned once in the constructor. They can be annotated non-null because
   * bind throws before constructing if any of them was not found.
   */
  @androidx.annotation.NonNull
  public final AppCompatTextView btnBugReport;

  @androidx.annotation.NonNull
  public final AppCompatTextView btnCopyUrl;

  @androidx.annotation.NonNull
  public final AppCompatTextView btnQrCode;

  @androidx.annotation.NonNull
  public final AppCompatTextView btnService;

  @androidx.annotation.NonNull
  public final AppCompatTextView btnSharePyq;

  @androidx.annotation.NonNull
  public final AppCompatTextView btnShareWx;

  /**
   * The dividers and driverL are typed as plain View, so callers can only use generic View
   * operations on them without a cast.
   */
  @androidx.annotation.NonNull
  public final View divider1;

  @androidx.annotation.NonNull
  public final View divider2;

  @androidx.annotation.NonNull
  public final View divider3;

  @androidx.annotation.NonNull
  public final View divider4;

  @androidx.annotation.NonNull
  public final View driverL;

  /**
   * The six image-view references come from the same tree as the containers below, but nothing in
   * this class links any image to a container.
   */
  @androidx.annotation.NonNull
  public final AppCompatImageView ivSwitchAudForGuest;

  @androidx.annotation.NonNull
  public final AppCompatImageView ivSwitchAudio;

  @androidx.annotation.NonNull
  public final AppCompatImageView ivSwitchAudioTalk;

  @androidx.annotation.NonNull
  public final AppCompatImageView ivSwitchChatUnable;

  @androidx.annotation.NonNull
  public final AppCompatImageView ivSwitchVideo;

  @androidx.annotation.NonNull
  public final AppCompatImageView ivSwitchVideoMirror;

  @androidx.annotation.NonNull
  public final LinearLayoutCompat linBox;

  @androidx.annotation.NonNull
  public final LinearLayoutCompat linChatFilter;

  @androidx.annotation.NonNull
  public final LinearLayoutCompat linShare1;

  @androidx.annotation.NonNull
  public final LinearLayoutCompat linShare2;

  @androidx.annotation.NonNull
  public final LinearLayoutCompat linSwitchAudForGuest;

  @androidx.annotation.NonNull
  public final LinearLayoutCompat linSwitchAudio;

  @androidx.annotation.NonNull
  public final LinearLayoutCompat linSwitchAudioTalk;

  @androidx.annotation.NonNull
  public final LinearLayoutCompat linSwitchChatUnable;

  @androidx.annotation.NonNull
  public final LinearLayoutCompat linSwitchMirror;

  @androidx.annotation.NonNull
  public final LinearLayoutCompat linSwitchVideo;

  @androidx.annotation.NonNull
  public final LinearLayoutCompat linVideoQuality;

  @androidx.annotation.NonNull
  public final AppCompatTextView txtAudioCtrl;

  @androidx.annotation.NonNull
  public final AppCompatTextView txtAudioSetting;

  @androidx.annotation.NonNull
  public final AppCompatTextView txtLiveSetting;

  @androidx.annotation.NonNull
  public final AppCompatTextView txtQuality;

  @androidx.annotation.NonNull
  public final AppCompatTextView txtShare;

  @androidx.annotation.NonNull
  public final AppCompatTextView txtTool;

  @androidx.annotation.NonNull
  public final AppCompatTextView txtVideoCtrl;

  @androidx.annotation.NonNull
  public final AppCompatTextView txtVideoSetting;

  /**
   * Only stores its arguments. To bind one more view, the field, this parameter, its assignment,
   * the lookup in bind and the argument in the constructor call must all change together and in
   * the same position.
   */
  private ClSettingLayoutBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull AppCompatTextView btnBugReport,
      @androidx.annotation.NonNull AppCompatTextView btnCopyUrl,
      @androidx.annotation.NonNull AppCompatTextView btnQrCode,
      @androidx.annotation.NonNull AppCompatTextView btnService,
      @androidx.annotation.NonNull AppCompatTextView btnSharePyq,
      @androidx.annotation.NonNull AppCompatTextView btnShareWx,
      @androidx.annotation.NonNull View divider1, @androidx.annotation.NonNull View divider2,
      @androidx.annotation.NonNull View divider3, @androidx.annotation.NonNull View divider4,
      @androidx.annotation.NonNull View driverL,
      @androidx.annotation.NonNull AppCompatImageView ivSwitchAudForGuest,
      @androidx.annotation.NonNull AppCompatImageView ivSwitchAudio,
      @androidx.annotation.NonNull AppCompatImageView ivSwitchAudioTalk,
      @androidx.annotation.NonNull AppCompatImageView ivSwitchChatUnable,
      @androidx.annotation.NonNull AppCompatImageView ivSwitchVideo,
      @androidx.annotation.NonNull AppCompatImageView ivSwitchVideoMirror,
      @androidx.annotation.NonNull LinearLayoutCompat linBox,
      @androidx.annotation.NonNull LinearLayoutCompat linChatFilter,
      @androidx.annotation.NonNull LinearLayoutCompat linShare1,
      @androidx.annotation.NonNull LinearLayoutCompat linShare2,
      @androidx.annotation.NonNull LinearLayoutCompat linSwitchAudForGuest,
      @androidx.annotation.NonNull LinearLayoutCompat linSwitchAudio,
      @androidx.annotation.NonNull LinearLayoutCompat linSwitchAudioTalk,
      @androidx.annotation.NonNull LinearLayoutCompat linSwitchChatUnable,
      @androidx.annotation.NonNull LinearLayoutCompat linSwitchMirror,
      @androidx.annotation.NonNull LinearLayoutCompat linSwitchVideo,
      @androidx.annotation.NonNull LinearLayoutCompat linVideoQuality,
      @androidx.annotation.NonNull AppCompatTextView txtAudioCtrl,
      @androidx.annotation.NonNull AppCompatTextView txtAudioSetting,
      @androidx.annotation.NonNull AppCompatTextView txtLiveSetting,
      @androidx.annotation.NonNull AppCompatTextView txtQuality,
      @androidx.annotation.NonNull AppCompatTextView txtShare,
      @androidx.annotation.NonNull AppCompatTextView txtTool,
      @androidx.annotation.NonNull AppCompatTextView txtVideoCtrl,
      @androidx.annotation.NonNull AppCompatTextView txtVideoSetting) {
    this.rootView = rootView;
    this.btnBugReport = btnBugReport;
    this.btnCopyUrl = btnCopyUrl;
    this.btnQrCode = btnQrCode;
    this.btnService = btnService;
    this.btnSharePyq = btnSharePyq;
    this.btnShareWx = btnShareWx;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.driverL = driverL;
    this.ivSwitchAudForGuest = ivSwitchAudForGuest;
    this.ivSwitchAudio = ivSwitchAudio;
    this.ivSwitchAudioTalk = ivSwitchAudioTalk;
    this.ivSwitchChatUnable = ivSwitchChatUnable;
    this.ivSwitchVideo = ivSwitchVideo;
    this.ivSwitchVideoMirror = ivSwitchVideoMirror;
    this.linBox = linBox;
    this.linChatFilter = linChatFilter;
    this.linShare1 = linShare1;
    this.linShare2 = linShare2;
    this.linSwitchAudForGuest = linSwitchAudForGuest;
    this.linSwitchAudio = linSwitchAudio;
    this.linSwitchAudioTalk = linSwitchAudioTalk;
    this.linSwitchChatUnable = linSwitchChatUnable;
    this.linSwitchMirror = linSwitchMirror;
    this.linSwitchVideo = linSwitchVideo;
    this.linVideoQuality = linVideoQuality;
    this.txtAudioCtrl = txtAudioCtrl;
    this.txtAudioSetting = txtAudioSetting;
    this.txtLiveSetting = txtLiveSetting;
    this.txtQuality = txtQuality;
    this.txtShare = txtShare;
    this.txtTool = txtTool;
    this.txtVideoCtrl = txtVideoCtrl;
    this.txtVideoSetting = txtVideoSetting;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers get the concrete
   * root class without casting.
   */
  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ClSettingLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no layout params from the root's layout attributes.
    // The caller then attaches getRoot itself, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ClSettingLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while still returning the inflated root. With true, it would return parent instead,
    // and bind would search the wrong view.
    View root = inflater.inflate(R.layout.cl_setting_layout, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here, so callers must
    // supply a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so a missing view throws only after the root has
    // already joined parent.
    return bind(root);
  }

  /**
   * Takes a root that was already inflated from cl_setting_layout elsewhere, such as a view handed
   * in by a fragment or adapter, and validates that every required child is present.
   */
  @androidx.annotation.NonNull
  public static ClSettingLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, and the first null stops the search. A layout
      // missing both btnQrCode and txtTool therefore reports only btnQrCode.
      id = R.id.btnBugReport;
      // findChildViewById searches the descendants of rootView but not rootView itself, and
      // returns null on no match. The result type is inferred from the local, so a view of another
      // class under this id fails with ClassCastException rather than the missing-id error.
      AppCompatTextView btnBugReport = ViewBindings.findChildViewById(rootView, id);
      if (btnBugReport == null) {
        break missingId;
      }

      id = R.id.btnCopyUrl;
      AppCompatTextView btnCopyUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyUrl == null) {
        break missingId;
      }

      id = R.id.btnQrCode;
      AppCompatTextView btnQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnQrCode == null) {
        break missingId;
      }

      id = R.id.btnService;
      AppCompatTextView btnService = ViewBindings.findChildViewById(rootView, id);
      if (btnService == null) {
        break missingId;
      }

      id = R.id.btnSharePyq;
      AppCompatTextView btnSharePyq = ViewBindings.findChildViewById(rootView, id);
      if (btnSharePyq == null) {
        break missingId;
      }

      id = R.id.btnShareWx;
      AppCompatTextView btnShareWx = ViewBindings.findChildViewById(rootView, id);
      if (btnShareWx == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.driverL;
      View driverL = ViewBindings.findChildViewById(rootView, id);
      if (driverL == null) {
        break missingId;
      }

      id = R.id.ivSwitchAudForGuest;
      AppCompatImageView ivSwitchAudForGuest = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchAudForGuest == null) {
        break missingId;
      }

      id = R.id.ivSwitchAudio;
      AppCompatImageView ivSwitchAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchAudio == null) {
        break missingId;
      }

      id = R.id.ivSwitchAudioTalk;
      AppCompatImageView ivSwitchAudioTalk = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchAudioTalk == null) {
        break missingId;
      }

      id = R.id.ivSwitchChatUnable;
      AppCompatImageView ivSwitchChatUnable = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchChatUnable == null) {
        break missingId;
      }

      id = R.id.ivSwitchVideo;
      AppCompatImageView ivSwitchVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchVideo == null) {
        break missingId;
      }

      id = R.id.ivSwitchVideoMirror;
      AppCompatImageView ivSwitchVideoMirror = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchVideoMirror == null) {
        break missingId;
      }

      id = R.id.linBox;
      LinearLayoutCompat linBox = ViewBindings.findChildViewById(rootView, id);
      if (linBox == null) {
        break missingId;
      }

      id = R.id.linChatFilter;
      LinearLayoutCompat linChatFilter = ViewBindings.findChildViewById(rootView, id);
      if (linChatFilter == null) {
        break missingId;
      }

      id = R.id.linShare1;
      LinearLayoutCompat linShare1 = ViewBindings.findChildViewById(rootView, id);
      if (linShare1 == null) {
        break missingId;
      }

      id = R.id.linShare2;
      LinearLayoutCompat linShare2 = ViewBindings.findChildViewById(rootView, id);
      if (linShare2 == null) {
        break missingId;
      }

      id = R.id.linSwitchAudForGuest;
      LinearLayoutCompat linSwitchAudForGuest = ViewBindings.findChildViewById(rootView, id);
      if (linSwitchAudForGuest == null) {
        break missingId;
      }

      id = R.id.linSwitchAudio;
      LinearLayoutCompat linSwitchAudio = ViewBindings.findChildViewById(rootView, id);
      if (linSwitchAudio == null) {
        break missingId;
      }

      id = R.id.linSwitchAudioTalk;
      LinearLayoutCompat linSwitchAudioTalk = ViewBindings.findChildViewById(rootView, id);
      if (linSwitchAudioTalk == null) {
        break missingId;
      }

      id = R.id.linSwitchChatUnable;
      LinearLayoutCompat linSwitchChatUnable = ViewBindings.findChildViewById(rootView, id);
      if (linSwitchChatUnable == null) {
        break missingId;
      }

      id = R.id.linSwitchMirror;
      LinearLayoutCompat linSwitchMirror = ViewBindings.findChildViewById(rootView, id);
      if (linSwitchMirror == null) {
        break missingId;
      }

      id = R.id.linSwitchVideo;
      LinearLayoutCompat linSwitchVideo = ViewBindings.findChildViewById(rootView, id);
      if (linSwitchVideo == null) {
        break missingId;
      }

      id = R.id.linVideoQuality;
      LinearLayoutCompat linVideoQuality = ViewBindings.findChildViewById(rootView, id);
      if (linVideoQuality == null) {
        break missingId;
      }

      id = R.id.txtAudioCtrl;
      AppCompatTextView txtAudioCtrl = ViewBindings.findChildViewById(rootView, id);
      if (txtAudioCtrl == null) {
        break missingId;
      }

      // The layout id is txt_audio_setting while the field is txtAudioSetting. Renaming the id in
      // the layout means changing this constant, and the same holds for txt_live_setting and
      // txt_video_setting below.
      id = R.id.txt_audio_setting;
      AppCompatTextView txtAudioSetting = ViewBindings.findChildViewById(rootView, id);
      if (txtAudioSetting == null) {
        break missingId;
      }

      id = R.id.txt_live_setting;
      AppCompatTextView txtLiveSetting = ViewBindings.findChildViewById(rootView, id);
      if (txtLiveSetting == null) {
        break missingId;
      }

      id = R.id.txtQuality;
      AppCompatTextView txtQuality = ViewBindings.findChildViewById(rootView, id);
      if (txtQuality == null) {
        break missingId;
      }

      id = R.id.txtShare;
      AppCompatTextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      id = R.id.txtTool;
      AppCompatTextView txtTool = ViewBindings.findChildViewById(rootView, id);
      if (txtTool == null) {
        break missingId;
      }

      id = R.id.txtVideoCtrl;
      AppCompatTextView txtVideoCtrl = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoCtrl == null) {
        break missingId;
      }

      id = R.id.txt_video_setting;
      AppCompatTextView txtVideoSetting = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoSetting == null) {
        break missingId;
      }

      // Reached only when all 36 lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout, and the argument order must match the constructor's parameter
      // order exactly.
      return new ClSettingLayoutBinding((ConstraintLayout) rootView, btnBugReport, btnCopyUrl,
          btnQrCode, btnService, btnSharePyq, btnShareWx, divider1, divider2, divider3, divider4,
          driverL, ivSwitchAudForGuest, ivSwitchAudio, ivSwitchAudioTalk, ivSwitchChatUnable,
          ivSwitchVideo, ivSwitchVideoMirror, linBox, linChatFilter, linShare1, linShare2,
          linSwitchAudForGuest, linSwitchAudio, linSwitchAudioTalk, linSwitchChatUnable,
          linSwitchMirror, linSwitchVideo, linVideoQuality, txtAudioCtrl, txtAudioSetting,
          txtLiveSetting, txtQuality, txtShare, txtTool, txtVideoCtrl, txtVideoSetting);
    }
    // The id left by the break becomes its full resource name, in package:id/entry form such as
    // ending in id/linBox, so the message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used for the missing view, so callers that catch only
    // ClassCastException or resource errors will not absorb it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
