/*
 * Wraps an inflated activity_cloud_live layout and exposes its views as typed final fields.
 * Callers either go through one of the two inflate overloads, which both end in bind, or call bind
 * on a view they already have. bind resolves each required child in a fixed order, hands the two
 * included sub-layouts to ChatInputBottomLayoutBinding.bind and ChatTopLayoutBinding.bind, and
 * constructs the binding only once every lookup has succeeded. The instance keeps no other state,
 * so every field stays fixed for its lifetime.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.gensee.cloudlive.R;
import com.gensee.cloudlive.utils.view.ResizedConstraintLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCloudLiveBinding implements ViewBinding {
  @NonNull
  private final ResizedConstraintLayout rootView;

  @NonNull
  public final ChatInputBottomLayoutBinding chatInputBottomInclude;

  @NonNull
  public final ChatTopLayoutBinding chatTopInclude;

  @NonNull
  public final ConstraintLayout clChatBottom;

  @NonNull
  public final ConstraintLayout clChatTop;

  @NonNull
  public final ResizedConstraintLayout clconstraintlayout;

  @NonNull
  public final FrameLayout otherPopFragment;

  @NonNull
  public final TabLayout tabLayoutMain;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FragmentContainerView videoContainerView;

  @NonNull
  public final ViewPager2 viewpager2;

  /**
   * Only bind calls this, and only after it has checked every argument, so the non-null
   * annotations hold for every instance.
   */
  private ActivityCloudLiveBinding(@NonNull ResizedConstraintLayout rootView,
      @NonNull ChatInputBottomLayoutBinding chatInputBottomInclude,
      @NonNull ChatTopLayoutBinding chatTopInclude, @NonNull ConstraintLayout clChatBottom,
      @NonNull ConstraintLayout clChatTop, @NonNull ResizedConstraintLayout clconstraintlayout,
      @NonNull FrameLayout otherPopFragment, @NonNull TabLayout tabLayoutMain,
      @NonNull Toolbar toolbar, @NonNull FragmentContainerView videoContainerView,
      @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.chatInputBottomInclude = chatInputBottomInclude;
    this.chatTopInclude = chatTopInclude;
    this.clChatBottom = clChatBottom;
    this.clChatTop = clChatTop;
    this.clconstraintlayout = clconstraintlayout;
    this.otherPopFragment = otherPopFragment;
    this.tabLayoutMain = tabLayoutMain;
    this.toolbar = toolbar;
    this.videoContainerView = videoContainerView;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public ResizedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create layout params that match its type.
    // Attaching is left to the next step, so bind always receives the layout root and never the
    // parent.
    View root = inflater.inflate(R.layout.activity_cloud_live, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudLiveBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.chat_input_bottom_include;
      View chatInputBottomInclude = ViewBindings.findChildViewById(rootView, id);
      if (chatInputBottomInclude == null) {
        break missingId;
      }
      // The included view becomes the root of a nested binding. If one of its own children is
      // missing, that nested bind throws before this method continues.
      ChatInputBottomLayoutBinding binding_chatInputBottomInclude = ChatInputBottomLayoutBinding.bind(chatInputBottomInclude);

      id = R.id.chat_top_include;
      View chatTopInclude = ViewBindings.findChildViewById(rootView, id);
      if (chatTopInclude == null) {
        break missingId;
      }
      ChatTopLayoutBinding binding_chatTopInclude = ChatTopLayoutBinding.bind(chatTopInclude);

      id = R.id.cl_chat_bottom;
      ConstraintLayout clChatBottom = ViewBindings.findChildViewById(rootView, id);
      if (clChatBottom == null) {
        break missingId;
      }

      id = R.id.cl_chat_top;
      ConstraintLayout clChatTop = ViewBindings.findChildViewById(rootView, id);
      if (clChatTop == null) {
        break missingId;
      }

      // This field's id belongs to the root itself, and findChildViewById searches only below the
      // root, so the root is cast instead of looked up. A root of another type fails here with
      // ClassCastException.
      ResizedConstraintLayout clconstraintlayout = (ResizedConstraintLayout) rootView;

      id = R.id.otherPopFragment;
      FrameLayout otherPopFragment = ViewBindings.findChildViewById(rootView, id);
      if (otherPopFragment == null) {
        break missingId;
      }

      id = R.id.tabLayout_main;
      TabLayout tabLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutMain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoContainerView;
      FragmentContainerView videoContainerView = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerView == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      return new ActivityCloudLiveBinding((ResizedConstraintLayout) rootView,
          binding_chatInputBottomInclude, binding_chatTopInclude, clChatBottom, clChatTop,
          clconstraintlayout, otherPopFragment, tabLayoutMain, toolbar, videoContainerView,
          viewpager2);
    }
    // id still holds the last id assigned, which is the one whose lookup failed. For example, a
    // layout without toolbar arrives here with id equal to R.id.toolbar, after the six earlier
    // lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
