/*
 * Binds the chat top area, a message label and a RecyclerView, to typed fields. inflate creates
 * the tree from chat_top_layout and passes it to bind. bind looks up both children by id and
 * either returns a binding or throws naming the first id it could not find, and the root must be a
 * ConstraintLayout.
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

public final class ChatTopLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatTopMsgTv;

  @NonNull
  public final RecyclerView chatTopRV;

  private ChatTopLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chatTopMsgTv,
      @NonNull RecyclerView chatTopRV) {
    this.rootView = rootView;
    this.chatTopMsgTv = chatTopMsgTv;
    this.chatTopRV = chatTopRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that bind always receives the layout's own root. The parent
    // only supplies layout params here; attaching, which needs a non-null parent, happens next.
    View root = inflater.inflate(R.layout.chat_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTopLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If chatTopMsgTv is missing, id still holds its id at the break, and chatTopRV is never
      // searched.
      id = R.id.chatTopMsgTv;
      TextView chatTopMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (chatTopMsgTv == null) {
        break missingId;
      }

      id = R.id.chatTopRV;
      RecyclerView chatTopRV = ViewBindings.findChildViewById(rootView, id);
      if (chatTopRV == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a ConstraintLayout fails here, after both
      // children were found.
      return new ChatTopLayoutBinding((ConstraintLayout) rootView, chatTopMsgTv, chatTopRV);
    }
    // getResourceName turns the int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
