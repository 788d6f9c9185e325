/*
 * Holds typed references to the views of the fragment_input_login layout, so callers can reach
 * each view as a field instead of looking it up again. Either inflate overload builds the view
 * tree and passes its root to bind. bind finds every required child by id and only then calls the
 * private constructor, so an instance exists only when every field is non-null. Each field is
 * final and set once. A layout that lacks any of the ids, or whose root is not a ConstraintLayout,
 * makes bind throw instead of returning a partial binding.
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

public final class FragmentInputLoginBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind passes the root view for both, so this field is never a separate
   * child.
   */
  @NonNull
  public final ConstraintLayout constraintLogin;

  @NonNull
  public final ConstraintLayout joinInputCl;

  /**
   * The nickname, password and webcast groups each bind an edit text, a clear image and a
   * LinearLayoutCompat; the paste group instead has a ConstraintLayout and a button alongside its
   * edit text and clear image.
   */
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
  public final AppCompatButton joinInputPasteBtn;

  @NonNull
  public final ConstraintLayout joinInputPasteCl;

  @NonNull
  public final AppCompatImageView joinInputPasteClearIv;

  @NonNull
  public final AppCompatEditText joinInputPasteEdt;

  @NonNull
  public final AppCompatImageView joinInputWebcastClearIv;

  @NonNull
  public final AppCompatEditText joinInputWebcastEdt;

  @NonNull
  public final LinearLayoutCompat joinInputWebcastLy;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final CLTitleBar titleBar;

  /**
   * Private, so bind is the only way to build an instance, after it has null-checked every
   * argument; the arguments are stored exactly as passed, with no further checks.
   */
  private FragmentInputLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLogin, @NonNull ConstraintLayout joinInputCl,
      @NonNull AppCompatImageView joinInputNicknameClearIv,
      @NonNull AppCompatEditText joinInputNicknameEdt,
      @NonNull LinearLayoutCompat joinInputNicknameLy,
      @NonNull AppCompatImageView joinInputPasswordClearIv,
      @NonNull AppCompatEditText joinInputPasswordEdt, @NonNull LinearLayoutCompat joinInputPasswordLy,
      @NonNull AppCompatButton joinInputPasteBtn, @NonNull ConstraintLayout joinInputPasteCl,
      @NonNull AppCompatImageView joinInputPasteClearIv,
      @NonNull AppCompatEditText joinInputPasteEdt,
      @NonNull AppCompatImageView joinInputWebcastClearIv,
      @NonNull AppCompatEditText joinInputWebcastEdt,
      @NonNull LinearLayoutCompat joinInputWebcastLy, @NonNull AppCompatButton login,
      @NonNull CLTitleBar titleBar) {
    this.rootView = rootView;
    this.constraintLogin = constraintLogin;
    this.joinInputCl = joinInputCl;
    this.joinInputNicknameClearIv = joinInputNicknameClearIv;
    this.joinInputNicknameEdt = joinInputNicknameEdt;
    this.joinInputNicknameLy = joinInputNicknameLy;
    this.joinInputPasswordClearIv = joinInputPasswordClearIv;
    this.joinInputPasswordEdt = joinInputPasswordEdt;
    this.joinInputPasswordLy = joinInputPasswordLy;
    this.joinInputPasteBtn = joinInputPasteBtn;
    this.joinInputPasteCl = joinInputPasteCl;
    this.joinInputPasteClearIv = joinInputPasteClearIv;
    this.joinInputPasteEdt = joinInputPasteEdt;
    this.joinInputWebcastClearIv = joinInputWebcastClearIv;
    this.joinInputWebcastEdt = joinInputWebcastEdt;
    this.joinInputWebcastLy = joinInputWebcastLy;
    this.login = login;
    this.titleBar = titleBar;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, which the cast in bind guarantees.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentInputLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout params for the root;
    // attaching is never left to the inflater here.
    View root = inflater.inflate(R.layout.fragment_input_login, parent, false);
    // Passing true requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws while the inflated tree is already in the
    // parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree of this layout; the root must be a ConstraintLayout.
   */
  @NonNull
  public static FragmentInputLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Each null check jumps straight to the throw after this block, with id still holding the
    // failed lookup; reaching the return means every lookup succeeded.
    missingId: {
      // The root itself fills constraintLogin, so it needs no lookup and can never be the missing
      // view; a root of another type fails this cast with ClassCastException.
      ConstraintLayout constraintLogin = (ConstraintLayout) rootView;

      // id is reassigned before each lookup because the throw reads whatever it holds at the
      // break; for example, if join_input_cl is found but join_input_nickname_clear_iv is not, the
      // message names join_input_nickname_clear_iv and no later id is checked.
      id = R.id.join_input_cl;
      // findChildViewById searches the subtrees below the root and returns the match cast to the
      // declared type, so a view of another type under this id throws ClassCastException rather
      // than breaking out.
      ConstraintLayout joinInputCl = ViewBindings.findChildViewById(rootView, id);
      if (joinInputCl == null) {
        break missingId;
      }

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

      id = R.id.join_input_paste_btn;
      AppCompatButton joinInputPasteBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinInputPasteBtn == null) {
        break missingId;
      }

      id = R.id.join_input_paste_cl;
      ConstraintLayout joinInputPasteCl = ViewBindings.findChildViewById(rootView, id);
      if (joinInputPasteCl == null) {
        break missingId;
      }

      id = R.id.join_input_paste_clear_iv;
      AppCompatImageView joinInputPasteClearIv = ViewBindings.findChildViewById(rootView, id);
      if (joinInputPasteClearIv == null) {
        break missingId;
      }

      id = R.id.join_input_paste_edt;
      AppCompatEditText joinInputPasteEdt = ViewBindings.findChildViewById(rootView, id);
      if (joinInputPasteEdt == null) {
        break missingId;
      }

      id = R.id.join_input_webcast_clear_iv;
      AppCompatImageView joinInputWebcastClearIv = ViewBindings.findChildViewById(rootView, id);
      if (joinInputWebcastClearIv == null) {
        break missingId;
      }

      id = R.id.join_input_webcast_edt;
      AppCompatEditText joinInputWebcastEdt = ViewBindings.findChildViewById(rootView, id);
      if (joinInputWebcastEdt == null) {
        break missingId;
      }

      id = R.id.join_input_webcast_ly;
      LinearLayoutCompat joinInputWebcastLy = ViewBindings.findChildViewById(rootView, id);
      if (joinInputWebcastLy == null) {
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

      // Argument order must match the constructor; several neighbouring parameters share a type,
      // so a swap would compile and bind the wrong view.
      return new FragmentInputLoginBinding((ConstraintLayout) rootView, constraintLogin, joinInputCl,
          joinInputNicknameClearIv, joinInputNicknameEdt, joinInputNicknameLy,
          joinInputPasswordClearIv, joinInputPasswordEdt, joinInputPasswordLy, joinInputPasteBtn,
          joinInputPasteCl, joinInputPasteClearIv, joinInputPasteEdt, joinInputWebcastClearIv,
          joinInputWebcastEdt, joinInputWebcastLy, login, titleBar);
    }
    // getResourceName gives the qualified package:type/entry name, so the message shows the
    // layout's id rather than a raw integer; it throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message carries that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
