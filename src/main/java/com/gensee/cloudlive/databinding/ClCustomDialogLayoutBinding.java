/*
 * Gives typed access to the views of the cl_custom_dialog_layout resource: a title, a message, a
 * text input area, several images and three buttons. Both inflate methods end in bind, and bind
 * can also be called on a root inflated elsewhere. bind looks up each required child id in a fixed
 * order. It either returns an instance with every public field set, or throws naming the first id
 * it could not find. Instances hold no other state and never change after construction.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.cloudlive.R;

public final class ClCustomDialogLayoutBinding implements ViewBinding {
  /**
   * The top of the inflated tree; bind casts whatever view it is given to ConstraintLayout, so a
   * layout whose top element has another class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBottomOne;

  @NonNull
  public final ImageView dialogBg;

  @NonNull
  public final EditText editInput;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final LinearLayoutCompat inputLin;

  @NonNull
  public final TextView inputMessage;

  @NonNull
  public final TextView inputTvMax;

  @NonNull
  public final TextView inputWarn;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivBottomCenter;

  @NonNull
  public final ImageView ivBottomOne;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView message;

  @NonNull
  public final RelativeLayout messageContainer;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already found every one of these views
   * before calling it; the constructor itself checks nothing.
   */
  private ClCustomDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBottomOne, @NonNull ImageView dialogBg, @NonNull EditText editInput,
      @NonNull ConstraintLayout inputLayout, @NonNull LinearLayoutCompat inputLin,
      @NonNull TextView inputMessage, @NonNull TextView inputTvMax, @NonNull TextView inputWarn,
      @NonNull ImageView ivBottom, @NonNull ImageView ivBottomCenter,
      @NonNull ImageView ivBottomOne, @NonNull ImageView ivTop, @NonNull TextView message,
      @NonNull RelativeLayout messageContainer, @NonNull Button negativeButton,
      @NonNull Button positiveButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBottomOne = btnBottomOne;
    this.dialogBg = dialogBg;
    this.editInput = editInput;
    this.inputLayout = inputLayout;
    this.inputLin = inputLin;
    this.inputMessage = inputMessage;
    this.inputTvMax = inputTvMax;
    this.inputWarn = inputWarn;
    this.ivBottom = ivBottom;
    this.ivBottomCenter = ivBottomCenter;
    this.ivBottomOne = ivBottomOne;
    this.ivTop = ivTop;
    this.message = message;
    this.messageContainer = messageContainer;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  /**
   * Returns the view handed to bind, already typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the caller must add the returned root to a container
   * itself.
   */
  @NonNull
  public static ClCustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null because addView is called on it; with
   * false, parent may be null and only supplies layout parameters for the root.
   */
  @NonNull
  public static ClCustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than parent, which is the view bind needs; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.cl_custom_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the attach, so if a required view is missing the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  /**
   * Needs all 17 ids below to be found under rootView, looked up in a fixed order from
   * btn_bottom_one to title.
   */
  @NonNull
  public static ClCustomDialogLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that failed;
      // if, say, iv_top and title were both absent, checking stops at iv_top and only that id is
      // reported.
      id = R.id.btn_bottom_one;
      // findChildViewById is generic, so the view's class is checked only by the cast into this
      // variable; a view of another class under this id fails with ClassCastException rather than
      // the missing-view error.
      Button btnBottomOne = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomOne == null) {
        break missingId;
      }

      id = R.id.dialog_bg;
      ImageView dialogBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogBg == null) {
        break missingId;
      }

      id = R.id.editInput;
      EditText editInput = ViewBindings.findChildViewById(rootView, id);
      if (editInput == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.inputLin;
      LinearLayoutCompat inputLin = ViewBindings.findChildViewById(rootView, id);
      if (inputLin == null) {
        break missingId;
      }

      id = R.id.inputMessage;
      TextView inputMessage = ViewBindings.findChildViewById(rootView, id);
      if (inputMessage == null) {
        break missingId;
      }

      id = R.id.inputTvMax;
      TextView inputTvMax = ViewBindings.findChildViewById(rootView, id);
      if (inputTvMax == null) {
        break missingId;
      }

      id = R.id.inputWarn;
      TextView inputWarn = ViewBindings.findChildViewById(rootView, id);
      if (inputWarn == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_bottom_center;
      ImageView ivBottomCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomCenter == null) {
        break missingId;
      }

      id = R.id.iv_bottom_one;
      ImageView ivBottomOne = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomOne == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      RelativeLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all 17 lookups returned non-null, so every field of the new binding is
      // filled.
      return new ClCustomDialogLayoutBinding((ConstraintLayout) rootView, btnBottomOne, dialogBg,
          editInput, inputLayout, inputLin, inputMessage, inputTvMax, inputWarn, ivBottom,
          ivBottomCenter, ivBottomOne, ivTop, message, messageContainer, negativeButton,
          positiveButton, title);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/entry such as one ending in id/title, so the message shows the XML id instead of
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, in keeping with the @NonNull fields; no partial
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
