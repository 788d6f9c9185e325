/*
 * Gives typed access to five child views of the fragment_call_manage layout under a
 * ConstraintLayout root: a RecyclerView, an image view and three text views. Both inflate
 * overloads inflate the layout and pass the root to bind, which also works on a tree inflated
 * elsewhere. bind looks the children up in a fixed order and either returns a fully populated
 * instance or throws on the first ID it cannot find.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.cloudlive.R;

public final class FragmentCallManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView applyRecyclerView;

  @NonNull
  public final AppCompatImageView ivSwitchAudioTalk;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvRefuseAll;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, so each field is set
   * exactly once and is never null.
   */
  private FragmentCallManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView applyRecyclerView, @NonNull AppCompatImageView ivSwitchAudioTalk,
      @NonNull TextView tvApply, @NonNull TextView tvRefuseAll, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.applyRecyclerView = applyRecyclerView;
    this.ivSwitchAudioTalk = ivSwitchAudioTalk;
    this.tvApply = tvApply;
    this.tvRefuseAll = tvRefuseAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root that parent's layout
    // parameters; addView then attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_call_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallManageBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the error path; the block's last statement
    // returns, so control cannot fall through.
    missingId: {
      id = R.id.applyRecyclerView;
      RecyclerView applyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (applyRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivSwitchAudioTalk;
      AppCompatImageView ivSwitchAudioTalk = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchAudioTalk == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvRefuseAll;
      TextView tvRefuseAll = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuseAll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentCallManageBinding((ConstraintLayout) rootView, applyRecyclerView,
          ivSwitchAudioTalk, tvApply, tvRefuseAll, tvTitle);
    }
    // If tvApply were missing, id would hold R.id.tvApply here, and getResourceName turns it into
    // the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
