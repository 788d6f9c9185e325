/*
 * Wraps the fragment_other_login layout in one object that holds the root and eight typed child
 * views, so callers reach them as fields instead of looking them up by id. Callers get an instance
 * from inflate, which builds the view tree and hands it to bind, or they call bind directly on a
 * tree that is already inflated. bind is the only caller of the private constructor. It either
 * returns an object with every field filled or throws, so no field is ever null, and each field is
 * set once and never changes.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.cloudlive.R;
import com.gensee.cloudlive.utils.view.CLTitleBar;

public final class FragmentOtherLoginBinding implements ViewBinding {
  /**
   * Same object as constraintLogin, because bind passes the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind fills it with the root view itself, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout constraintLogin;

  @NonNull
  public final AppCompatImageView joinInputNicknameClearIv;

  @NonNull
  public final AppCompatEditText joinInputNicknameEdt;

  @NonNull
  public final LinearLayoutCompat joinInputNicknameLy;

  @NonNull
  public final AppCompatImageView joinInputPasswordClearIv;

  @NonNull
  public final AppCompatEditText joinInputPasswordEdt;

  @NonNull
  public final LinearLayoutCompat joinInputPasswordLy;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final CLTitleBar titleBar;

  /**
   * Only reached from bind, after each view has been found and cast, which is what lets every
   * field be marked non-null.
   */
  private FragmentOtherLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLogin,
      @NonNull AppCompatImageView joinInputNicknameClearIv,
      @NonNull AppCompatEditText joinInputNicknameEdt,
      @NonNull LinearLayoutCompat joinInputNicknameLy,
      @NonNull AppCompatImageView joinInputPasswordClearIv,
      @NonNull AppCompatEditText joinInputPasswordEdt,
      @NonNull LinearLayoutCompat joinInputPasswordLy, @NonNull AppCompatButton login,
      @NonNull CLTitleBar titleBar) {
    this.rootView = rootView;
    this.constraintLogin = constraintLogin;
    this.joinInputNicknameClearIv = joinInputNicknameClearIv;
    this.joinInputNicknameEdt = joinInputNicknameEdt;
    this.joinInputNicknameLy = joinInputNicknameLy;
    this.joinInputPasswordClearIv = joinInputPasswordClearIv;
    this.joinInputPasswordEdt = joinInputPasswordEdt;
    this.joinInputPasswordLy = joinInputPasswordLy;
    this.login = login;
    this.titleBar = titleBar;
  }

  /**
   * Returns the whole inflated tree, the view a fragment hands back as its content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent, so the root gets no layout params from a
   * container and stays detached.
   */
  @NonNull
  public static FragmentOtherLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed even though attaching is deferred, so the inflater can build
    // layout params for the root from it. Attaching happens separately below. When attachToParent
    // is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_other_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the view that was not
    // found. Lookups run in a fixed order and stop at the first miss: if both the nickname clear
    // icon and the login button were absent, only join_input_nickname_clear_iv is reported.
    missingId: {
      // Throws ClassCastException if the layout's root is not a ConstraintLayout, and this happens
      // before any id lookup.
      ConstraintLayout constraintLogin = (ConstraintLayout) rootView;

      id = R.id.join_input_nickname_clear_iv;
      AppCompatImageView joinInputNicknameClearIv = ViewBindings.findChildViewById(rootView, id);
      if (joinInputNicknameClearIv == null) {
        break missingId;
      }

      id = R.id.join_input_nickname_edt;
      AppCompatEditText joinInputNicknameEdt = ViewBindings.findChildViewById(rootView, id);
      if (joinInputNicknameEdt == null) {
        break missingId;
      }

      id = R.id.join_input_nickname_ly;
      LinearLayoutCompat joinInputNicknameLy = ViewBindings.findChildViewById(rootView, id);
      if (joinInputNicknameLy == null) {
        break missingId;
      }

      id = R.id.join_input_password_clear_iv;
      AppCompatImageView joinInputPasswordClearIv = ViewBindings.findChildViewById(rootView, id);
      if (joinInputPasswordClearIv == null) {
        break missingId;
      }

      id = R.id.join_input_password_edt;
      AppCompatEditText joinInputPasswordEdt = ViewBindings.findChildViewById(rootView, id);
      if (joinInputPasswordEdt == null) {
        break missingId;
      }

      id = R.id.join_input_password_ly;
      LinearLayoutCompat joinInputPasswordLy = ViewBindings.findChildViewById(rootView, id);
      if (joinInputPasswordLy == null) {
        break missingId;
      }

      id = R.id.login;
      AppCompatButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CLTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new FragmentOtherLoginBinding((ConstraintLayout) rootView, constraintLogin,
          joinInputNicknameClearIv, joinInputNicknameEdt, joinInputNicknameLy,
          joinInputPasswordClearIv, joinInputPasswordEdt, joinInputPasswordLy, login, titleBar);
    }
    // Turns the numeric id into its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never have to check the result of bind or
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
