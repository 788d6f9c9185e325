/*
 * Gives typed access to the ConstraintLayout root of cl_set_resolution_layout, a
 * LinearLayoutCompat and two AppCompatButtons. inflate builds the tree and hands it to bind. bind
 * resolves linVideoQualityLevel, txtQualityHi and txtQualityNor in that order. It builds the
 * binding only if all three are found; otherwise it throws, naming the first one absent.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.cloudlive.R;

public final class ClSetResolutionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat linVideoQualityLevel;

  @NonNull
  public final AppCompatButton txtQualityHi;

  @NonNull
  public final AppCompatButton txtQualityNor;

  /**
   * Reached only from bind, so every argument has already been checked non-null.
   */
  private ClSetResolutionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat linVideoQualityLevel,
      @NonNull AppCompatButton txtQualityHi, @NonNull AppCompatButton txtQualityNor) {
    this.rootView = rootView;
    this.linVideoQualityLevel = linVideoQualityLevel;
    this.txtQualityHi = txtQualityHi;
    this.txtQualityNor = txtQualityNor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClSetResolutionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClSetResolutionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and parent only supplies layout params. attachToParent true
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.cl_set_resolution_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClSetResolutionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.linVideoQualityLevel;
      LinearLayoutCompat linVideoQualityLevel = ViewBindings.findChildViewById(rootView, id);
      if (linVideoQualityLevel == null) {
        break missingId;
      }

      id = R.id.txtQualityHi;
      // The view is found anywhere below the root, not only among its direct children, because the
      // search runs findViewById on each child.
      AppCompatButton txtQualityHi = ViewBindings.findChildViewById(rootView, id);
      if (txtQualityHi == null) {
        break missingId;
      }

      id = R.id.txtQualityNor;
      AppCompatButton txtQualityNor = ViewBindings.findChildViewById(rootView, id);
      if (txtQualityNor == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ClSetResolutionLayoutBinding((ConstraintLayout) rootView, linVideoQualityLevel,
          txtQualityHi, txtQualityNor);
    }
    // For example, if both buttons are absent, only the txtQualityHi lookup is reached, so the
    // message names txtQualityHi and not txtQualityNor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
