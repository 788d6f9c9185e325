package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.cloudlive.R;

/**
 * Represents a complete layout. it contains rootView the layout's root element,  and binding fields of
 * all the views with IDs.
 */
@SuppressWarnings("all")
public final class UsersGroupItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * binding to view with <code>chatItemView</code> in the layout
   */
  @NonNull
  public final ConstraintLayout chatItemView;

  /**
   * binding to view with <code>name</code> in the layout
   */
  @NonNull
  public final TextView name;

  private UsersGroupItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chatItemView, @NonNull TextView name) {
    this.rootView = rootView;
    this.chatItemView = chatItemView;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the view from the same context as this view
   * @param layoutInflater The layoutInflater used to inflate the view
   * @return The inflated layout has view data binding applied to it
   */
  @NonNull
  public static UsersGroupItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates the view from the same context as this view
   * @param layoutInflater The layoutInflater used to inflate the view
   * @param parent If it's not <code>NULL</code> and <code>attachToParent</code> set to <code>TRUE</code>, attaches to this parent
   * @param attachToParent Determines whether the inflated view will be added to the provided parent
   * @return An inflated view
   */
  @NonNull
  public static UsersGroupItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached from parent; attaching afterwards requires a non-null parent when
    // attachToParent is true.
    View root = layoutInflater.inflate(R.layout.users_group_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsersGroupItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // chatItemView is the root view itself, so both fields hold the same object; a root of
      // another type fails at this cast.
      ConstraintLayout chatItemView = (ConstraintLayout) rootView;

      // name is the only child looked up, so it is the only ID the error below can report.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new UsersGroupItemLayoutBinding((ConstraintLayout) rootView, chatItemView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
