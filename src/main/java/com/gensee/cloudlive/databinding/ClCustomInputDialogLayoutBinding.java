/*
 * Gives typed access to the views of the cl_custom_input_dialog_layout resource: a title, an
 * EditText with three TextViews around it, several images, a message container and three buttons,
 * but no separate message TextView. Each inflate method hands its tree to bind, which may also be
 * given a root inflated elsewhere. bind checks the sixteen required ids in a fixed order. It
 * either builds an instance with every field set or throws naming the first absent id. Instances
 * keep only these view references and never change.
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

/**
 * A ViewBinding implementation; getRoot below exposes the tree to code that knows only that
 * interface.
 */
public final class ClCustomInputDialogLayoutBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so a layout topped by another class fails
   * with ClassCastException.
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
  public final RelativeLayout messageContainer;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView title;

  /**
   * Private; bind finds all sixteen views first and then passes them here, and nothing here
   * re-checks them.
   */
  private ClCustomInputDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBottomOne, @NonNull ImageView dialogBg, @NonNull EditText editInput,
      @NonNull ConstraintLayout inputLayout, @NonNull LinearLayoutCompat inputLin,
      @NonNull TextView inputMessage, @NonNull TextView inputTvMax, @NonNull TextView inputWarn,
      @NonNull ImageView ivBottom, @NonNull ImageView ivBottomCenter,
      @NonNull ImageView ivBottomOne, @NonNull ImageView ivTop,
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
    this.messageContainer = messageContainer;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a root inflated with no parent, not yet attached to anything.
   */
  @NonNull
  public static ClCustomInputDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, addView is called on it.
   */
  @NonNull
  public static ClCustomInputDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root instead of parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.cl_custom_input_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after the attach, a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Requires sixteen ids under rootView, looked up from btn_bottom_one to title.
   */
  @NonNull
  public static ClCustomInputDialogLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // id is updated before each lookup so a break leaves it at the failed id; if inputWarn and
      // title were both missing, only inputWarn is reported.
      id = R.id.btn_bottom_one;
      // The generic lookup is checked only by the cast into this variable, so a view of the wrong
      // class under this id raises ClassCastException, not the missing-view error.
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

      // Reached only after all sixteen lookups returned views, so no field is left null.
      return new ClCustomInputDialogLayoutBinding((ConstraintLayout) rootView, btnBottomOne,
          dialogBg, editInput, inputLayout, inputLin, inputMessage, inputTvMax, inputWarn, ivBottom,
          ivBottomCenter, ivBottomOne, ivTop, messageContainer, negativeButton, positiveButton,
          title);
    }
    // getResourceName gives the full name, such as one ending in id/title, so the message shows
    // the XML id rather than an int.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the caller gets this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
