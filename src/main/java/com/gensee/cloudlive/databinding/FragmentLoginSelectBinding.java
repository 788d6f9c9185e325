/*
 * Holds typed references to the views of the fragment_login_select layout, including a nested
 * binding for an included sub-layout. The inflate overloads build the tree and pass its root to
 * bind. bind resolves each child by id in a fixed order, binds the include through that include's
 * own binding class, and only then calls the private constructor. Every field is final and set
 * once, and a missing id stops bind with an exception that names it.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.cloudlive.R;

public final class FragmentLoginSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView gifImageView;

  @NonNull
  public final ImageView ivScanLogo;

  @NonNull
  public final LinearLayout llOtherLogin;

  @NonNull
  public final ConstraintLayout pasteboardCl;

  /**
   * Holds the included layout's binding object, not its root view, so the include's own views are
   * reached through this field.
   */
  @NonNull
  public final ClLoginSelectPasteboardLayoutBinding pasteboardIncludeLayout;

  @NonNull
  public final TextView tvDiagnose;

  @NonNull
  public final TextView tvGoScan;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvServiceAgreement;

  @NonNull
  public final TextView tvSwitchEnviron;

  @NonNull
  public final TextView tvSwitchTextInput;

  @NonNull
  public final TextView tvVersion;

  /**
   * Parameter order must match the call in bind; several neighbours are TextView, so a swap would
   * compile and bind the wrong views.
   */
  private FragmentLoginSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gifImageView, @NonNull ImageView ivScanLogo,
      @NonNull LinearLayout llOtherLogin, @NonNull ConstraintLayout pasteboardCl,
      @NonNull ClLoginSelectPasteboardLayoutBinding pasteboardIncludeLayout,
      @NonNull TextView tvDiagnose, @NonNull TextView tvGoScan, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvServiceAgreement, @NonNull TextView tvSwitchEnviron,
      @NonNull TextView tvSwitchTextInput, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.gifImageView = gifImageView;
    this.ivScanLogo = ivScanLogo;
    this.llOtherLogin = llOtherLogin;
    this.pasteboardCl = pasteboardCl;
    this.pasteboardIncludeLayout = pasteboardIncludeLayout;
    this.tvDiagnose = tvDiagnose;
    this.tvGoScan = tvGoScan;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvServiceAgreement = tvServiceAgreement;
    this.tvSwitchEnviron = tvSwitchEnviron;
    this.tvSwitchTextInput = tvSwitchTextInput;
    this.tvVersion = tvVersion;
  }

  /**
   * Returns the root typed as the ConstraintLayout that bind casts it to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, never by the inflater.
    View root = inflater.inflate(R.layout.fragment_login_select, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // A break leaves this block with id naming the failed lookup, which the throw below reports.
    missingId: {
      id = R.id.gifImageView;
      ImageView gifImageView = ViewBindings.findChildViewById(rootView, id);
      if (gifImageView == null) {
        break missingId;
      }

      id = R.id.ivScanLogo;
      ImageView ivScanLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivScanLogo == null) {
        break missingId;
      }

      id = R.id.llOtherLogin;
      LinearLayout llOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (llOtherLogin == null) {
        break missingId;
      }

      id = R.id.pasteboard_cl;
      ConstraintLayout pasteboardCl = ViewBindings.findChildViewById(rootView, id);
      if (pasteboardCl == null) {
        break missingId;
      }

      id = R.id.pasteboard_include_layout;
      // Only the include's root id is known at this level, so it is found as a plain View and, if
      // missing, breaks out like any other child.
      View pasteboardIncludeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pasteboardIncludeLayout == null) {
        break missingId;
      }
      // The include's children are bound by its own bind, called only after the null check; an
      // exception from that call propagates directly and never reaches the throw below.
      ClLoginSelectPasteboardLayoutBinding binding_pasteboardIncludeLayout = ClLoginSelectPasteboardLayoutBinding.bind(pasteboardIncludeLayout);

      id = R.id.tvDiagnose;
      TextView tvDiagnose = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnose == null) {
        break missingId;
      }

      id = R.id.tvGoScan;
      TextView tvGoScan = ViewBindings.findChildViewById(rootView, id);
      if (tvGoScan == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvServiceAgreement;
      TextView tvServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAgreement == null) {
        break missingId;
      }

      id = R.id.tvSwitchEnviron;
      TextView tvSwitchEnviron = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchEnviron == null) {
        break missingId;
      }

      id = R.id.tvSwitchTextInput;
      TextView tvSwitchTextInput = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchTextInput == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is cast unchecked, so a non-ConstraintLayout root throws ClassCastException only
      // after every lookup has passed.
      return new FragmentLoginSelectBinding((ConstraintLayout) rootView, gifImageView, ivScanLogo,
          llOtherLogin, pasteboardCl, binding_pasteboardIncludeLayout, tvDiagnose, tvGoScan,
          tvPrivacyPolicy, tvServiceAgreement, tvSwitchEnviron, tvSwitchTextInput, tvVersion);
    }
    // getResourceName turns the failed id into its qualified resource name; an id unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
