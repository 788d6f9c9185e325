/*
 * Wraps the fragment_base_pop_layout view tree so callers reach its eight child views through
 * typed final fields instead of repeated lookups. Both inflate overloads create the tree and end
 * in bind, and bind can also be handed an existing tree directly. bind resolves each child by ID
 * in a fixed order and builds the instance only when every one is found; the first missing ID
 * aborts with an exception naming that resource.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.cloudlive.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentBasePopLayoutBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, typed as the ConstraintLayout that bind cast
   * it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintPopTitle;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ConstraintLayout popContentContainer;

  @NonNull
  public final TabLayout tabLaout;

  @NonNull
  public final View titleDriver;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView txtRight;

  @NonNull
  public final AppCompatTextView txtTitle;

  private FragmentBasePopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintPopTitle, @NonNull AppCompatImageView imgBack,
      @NonNull ConstraintLayout popContentContainer, @NonNull TabLayout tabLaout,
      @NonNull View titleDriver, @NonNull Toolbar toolbar, @NonNull AppCompatTextView txtRight,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.constraintPopTitle = constraintPopTitle;
    this.imgBack = imgBack;
    this.popContentContainer = popContentContainer;
    this.tabLaout = tabLaout;
    this.titleDriver = titleDriver;
    this.toolbar = toolbar;
    this.txtRight = txtRight;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasePopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasePopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply to the root; attaching is done by
    // hand below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_base_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasePopLayoutBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after an early break it still holds the ID that
    // failed.
    int id;
    missingId: {
      id = R.id.constraintPopTitle;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the ID, which triggers the break.
      ConstraintLayout constraintPopTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintPopTitle == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.popContentContainer;
      ConstraintLayout popContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (popContentContainer == null) {
        break missingId;
      }

      id = R.id.tabLaout;
      TabLayout tabLaout = ViewBindings.findChildViewById(rootView, id);
      if (tabLaout == null) {
        break missingId;
      }

      id = R.id.titleDriver;
      View titleDriver = ViewBindings.findChildViewById(rootView, id);
      if (titleDriver == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtRight;
      AppCompatTextView txtRight = ViewBindings.findChildViewById(rootView, id);
      if (txtRight == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentBasePopLayoutBinding((ConstraintLayout) rootView, constraintPopTitle,
          imgBack, popContentContainer, tabLaout, titleDriver, toolbar, txtRight, txtTitle);
    }
    // Reached only through a break: if imgBack were absent, id would still equal R.id.imgBack and
    // the message would end with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
