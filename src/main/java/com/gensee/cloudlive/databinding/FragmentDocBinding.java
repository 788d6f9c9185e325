/*
 * Binds the fragment_doc layout, holding seven descendants of a ConstraintLayout root as typed
 * fields: a WebView, two image views, two LinearLayoutCompat containers and two text views. The
 * inflate overloads create the tree and hand its root to bind, which can also wrap a tree inflated
 * elsewhere. bind checks the IDs in a fixed order and throws on the first one it cannot find, so a
 * returned instance always has every field set.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.cloudlive.R;

public final class FragmentDocBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnDodManager;

  @NonNull
  public final WebView docWebview;

  @NonNull
  public final AppCompatImageView imgNavArrow;

  @NonNull
  public final LinearLayoutCompat linDocPub;

  @NonNull
  public final LinearLayoutCompat linNoDocView;

  @NonNull
  public final AppCompatTextView txtCurDoc;

  @NonNull
  public final AppCompatTextView txtNoDoc;

  /**
   * Called only from bind after all seven lookups succeeded; the two AppCompatImageView, two
   * LinearLayoutCompat and two AppCompatTextView parameters share types, so their order must match
   * the call in bind.
   */
  private FragmentDocBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnDodManager, @NonNull WebView docWebview,
      @NonNull AppCompatImageView imgNavArrow, @NonNull LinearLayoutCompat linDocPub,
      @NonNull LinearLayoutCompat linNoDocView, @NonNull AppCompatTextView txtCurDoc,
      @NonNull AppCompatTextView txtNoDoc) {
    this.rootView = rootView;
    this.btnDodManager = btnDodManager;
    this.docWebview = docWebview;
    this.imgNavArrow = imgNavArrow;
    this.linDocPub = linDocPub;
    this.linNoDocView = linNoDocView;
    this.txtCurDoc = txtCurDoc;
    this.txtNoDoc = txtNoDoc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout
    // parameters; addView attaches it afterwards only on request, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error path below knows which view was missing.
    int id;
    missingId: {
      id = R.id.btnDodManager;
      AppCompatImageView btnDodManager = ViewBindings.findChildViewById(rootView, id);
      if (btnDodManager == null) {
        break missingId;
      }

      id = R.id.docWebview;
      // The WebView is only located here; nothing in this method loads content into it.
      WebView docWebview = ViewBindings.findChildViewById(rootView, id);
      if (docWebview == null) {
        break missingId;
      }

      id = R.id.imgNavArrow;
      AppCompatImageView imgNavArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgNavArrow == null) {
        break missingId;
      }

      id = R.id.linDocPub;
      LinearLayoutCompat linDocPub = ViewBindings.findChildViewById(rootView, id);
      if (linDocPub == null) {
        break missingId;
      }

      id = R.id.linNoDocView;
      LinearLayoutCompat linNoDocView = ViewBindings.findChildViewById(rootView, id);
      if (linNoDocView == null) {
        break missingId;
      }

      id = R.id.txtCurDoc;
      AppCompatTextView txtCurDoc = ViewBindings.findChildViewById(rootView, id);
      if (txtCurDoc == null) {
        break missingId;
      }

      id = R.id.txtNoDoc;
      AppCompatTextView txtNoDoc = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDoc == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise a ClassCastException
      // is thrown rather than the missing-view error.
      return new FragmentDocBinding((ConstraintLayout) rootView, btnDodManager, docWebview,
          imgNavArrow, linDocPub, linNoDocView, txtCurDoc, txtNoDoc);
    }
    // Reached only via a break: if linNoDocView were absent, id would equal R.id.linNoDocView and
    // the message would end with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
