/*
 * Holds typed references to the views of the fragment_introduce layout: text views, an image view,
 * a barrier and three nested ConstraintLayouts. The inflate overloads build the tree and pass its
 * root to bind. bind resolves sixteen children by id before the private constructor stores them,
 * so every field of a returned instance is non-null and final. The root is kept in no public field
 * and is reached only through getRoot.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.cloudlive.R;

public final class FragmentIntroduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView a;

  @NonNull
  public final TextView b;

  /**
   * Barrier is a ConstraintLayout helper that draws nothing but is still a View with an id, so it
   * is looked up and required like the other children.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView bottomtv;

  /**
   * These three ConstraintLayouts sit below the root; bind finds them, and the views inside them,
   * by searching whole subtrees.
   */
  @NonNull
  public final ConstraintLayout chain;

  @NonNull
  public final ConstraintLayout constraintBarriar;

  @NonNull
  public final ConstraintLayout constraintGroup;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final TextView textview3;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView toptv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Parameter order must match the call in bind; most parameters are TextView, so swapped
   * arguments would compile and bind the wrong views.
   */
  private FragmentIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView a, @NonNull TextView b,
      @NonNull Barrier barrier, @NonNull TextView bottomtv, @NonNull ConstraintLayout chain,
      @NonNull ConstraintLayout constraintBarriar, @NonNull ConstraintLayout constraintGroup,
      @NonNull ImageView imageView, @NonNull TextView textview1, @NonNull TextView textview2,
      @NonNull TextView textview3, @NonNull TextView timestamp, @NonNull TextView toptv,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.a = a;
    this.b = b;
    this.barrier = barrier;
    this.bottomtv = bottomtv;
    this.chain = chain;
    this.constraintBarriar = constraintBarriar;
    this.constraintGroup = constraintGroup;
    this.imageView = imageView;
    this.textview1 = textview1;
    this.textview2 = textview2;
    this.textview3 = textview3;
    this.timestamp = timestamp;
    this.toptv = toptv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  /**
   * Returns the root with the ConstraintLayout type that bind's cast guarantees.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, if asked for, happens just below through
    // addView.
    View root = inflater.inflate(R.layout.fragment_introduce, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id makes bind throw after the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentIntroduceBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Each break jumps past the return to the throw, with id holding the lookup that failed.
    missingId: {
      // First lookup; if it fails, the error names this id and no later one is tried.
      id = R.id.a;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.b;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.barrier;
      // The generic lookup returns the view cast to Barrier, so a different view type under this
      // id throws ClassCastException instead of breaking out.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottomtv;
      TextView bottomtv = ViewBindings.findChildViewById(rootView, id);
      if (bottomtv == null) {
        break missingId;
      }

      id = R.id.chain;
      ConstraintLayout chain = ViewBindings.findChildViewById(rootView, id);
      if (chain == null) {
        break missingId;
      }

      id = R.id.constraintBarriar;
      ConstraintLayout constraintBarriar = ViewBindings.findChildViewById(rootView, id);
      if (constraintBarriar == null) {
        break missingId;
      }

      id = R.id.constraintGroup;
      ConstraintLayout constraintGroup = ViewBindings.findChildViewById(rootView, id);
      if (constraintGroup == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView textview1 = ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.textview2;
      TextView textview2 = ViewBindings.findChildViewById(rootView, id);
      if (textview2 == null) {
        break missingId;
      }

      id = R.id.textview3;
      TextView textview3 = ViewBindings.findChildViewById(rootView, id);
      if (textview3 == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.toptv;
      TextView toptv = ViewBindings.findChildViewById(rootView, id);
      if (toptv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after all sixteen lookups succeed.
      return new FragmentIntroduceBinding((ConstraintLayout) rootView, firstTextView, secondTextView,
          barrier, bottomtv, chain, constraintBarriar, constraintGroup, imageView, textview1,
          textview2, textview3, timestamp, toptv, tv1, tv2, tv3);
    }
    // Converts the failed integer id into its qualified package:type/entry resource name for the
    // message; an id unknown to these resources throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
