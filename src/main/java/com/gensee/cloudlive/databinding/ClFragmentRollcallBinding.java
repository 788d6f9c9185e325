/*
 * Ties the roll call fragment layout to typed fields, so callers reach its views without looking
 * them up. inflate builds the view tree from the layout and hands its root to bind. bind finds
 * each required child by id, in a fixed order, and builds the binding only when all four are
 * present. A missing child ends in a NullPointerException naming its resource, so the layout and
 * this binding must change together.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.cloudlive.R;

/**
 * Binds cl_fragment_rollcall: the roll call title and duration inputs, the title length hint and
 * the start button.
 */
public final class ClFragmentRollcallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnRollcall;

  @NonNull
  public final AppCompatEditText etTime;

  @NonNull
  public final AppCompatEditText etTitle;

  @NonNull
  public final AppCompatTextView tvLimit;

  /**
   * Private: instances come only from bind, which makes sure every field is non-null.
   */
  private ClFragmentRollcallBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton
      btnRollcall, @NonNull AppCompatEditText etTime, @NonNull AppCompatEditText etTitle, @NonNull
      AppCompatTextView tvLimit) {
    this.rootView = rootView;
    this.btnRollcall = btnRollcall;
    this.etTime = etTime;
    this.etTitle = etTitle;
    this.tvLimit = tvLimit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClFragmentRollcallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root in the XML are dropped rather than
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClFragmentRollcallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, then adds the root itself. parent
    // must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.cl_fragment_rollcall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClFragmentRollcallBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      id = R.id.btnRollcall;
      AppCompatButton btnRollcall = ViewBindings.findChildViewById(rootView, id);
      if (btnRollcall == null) {
        break missingId;
      }

      id = R.id.etTime;
      AppCompatEditText etTime = ViewBindings.findChildViewById(rootView, id);
      if (etTime == null) {
        break missingId;
      }

      id = R.id.etTitle;
      AppCompatEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      AppCompatTextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root would throw
      // ClassCastException here.
      return new ClFragmentRollcallBinding((ConstraintLayout) rootView, btnRollcall, etTime,
          etTitle, tvLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
