/*
 * Binds the fragment_users layout, exposing two TextViews and a RecyclerView found under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind looks up each view by
 * id and either returns a complete binding or throws an exception naming the first id it could not
 * find.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.cloudlive.R;

public final class FragmentUsersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMute;

  @NonNull
  public final TextView tvTakeBack;

  /**
   * Holds only the view: it shows no rows until an adapter and a layout manager are set on it.
   */
  @NonNull
  public final RecyclerView usersRecyclerView;

  private FragmentUsersBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMute,
      @NonNull TextView tvTakeBack, @NonNull RecyclerView usersRecyclerView) {
    this.rootView = rootView;
    this.tvMute = tvMute;
    this.tvTakeBack = tvTakeBack;
    this.usersRecyclerView = usersRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment is deferred to the check below.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsersBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // Checks run tvMute, tvTakeBack, usersRecyclerView. For example, if only tvTakeBack is absent,
    // tvMute passes, then the block breaks with id equal to R.id.tvTakeBack, and that name goes
    // into the exception.
    missingId: {
      id = R.id.tvMute;
      TextView tvMute = ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      id = R.id.tvTakeBack;
      TextView tvTakeBack = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeBack == null) {
        break missingId;
      }

      id = R.id.usersRecyclerView;
      RecyclerView usersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (usersRecyclerView == null) {
        break missingId;
      }

      return new FragmentUsersBinding((ConstraintLayout) rootView, tvMute, tvTakeBack,
          usersRecyclerView);
    }
    // Reached only through a break, so id always holds an id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
