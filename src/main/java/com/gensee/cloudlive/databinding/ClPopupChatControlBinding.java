/*
 * Gives typed access to the ConstraintLayout root of cl_popup_chat_control and the one
 * RecyclerView inside it. inflate builds the tree and hands it to bind. bind finds that single
 * child by id and returns a binding, or throws naming the id when it is absent.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.cloudlive.R;

public final class ClPopupChatControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chatPopRecycleView;

  private ClPopupChatControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView chatPopRecycleView) {
    this.rootView = rootView;
    this.chatPopRecycleView = chatPopRecycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClPopupChatControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClPopupChatControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Attaching happens below only when attachToParent is
    // set, and then parent must not be null.
    View root = inflater.inflate(R.layout.cl_popup_chat_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClPopupChatControlBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.chatPopRecycleView;
      // A null result means no view with this id exists below the root, and it sends control past
      // the return to the throw below.
      RecyclerView chatPopRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (chatPopRecycleView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ClPopupChatControlBinding((ConstraintLayout) rootView, chatPopRecycleView);
    }
    // id can only be R.id.chatPopRecycleView here, since it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
