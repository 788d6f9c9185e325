/*
 * Wraps the fragment_scan layout with fields for its seven child views: a FrameLayout, a CameraX
 * PreviewView, a nested ConstraintLayout and four ImageViews. inflate builds the tree from the
 * layout and passes it to bind. bind finds each child by id, stops at the first one that is
 * absent, and otherwise builds the object through the private constructor. All fields are final
 * and non-null once bind returns.
 */
package com.gensee.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.cloudlive.R;

public final class FragmentScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cameraPreview;

  @NonNull
  public final ImageView gsIvImage;

  @NonNull
  public final ImageView gsIvLight;

  @NonNull
  public final ConstraintLayout ivScan;

  @NonNull
  public final ImageView ivScanLine;

  @NonNull
  public final ImageView ivScanTitleBack;

  /**
   * Holding the PreviewView does not start a preview: CameraX shows frames in it only after a
   * Preview use case is given its surface provider.
   */
  @NonNull
  public final PreviewView previewView;

  private FragmentScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cameraPreview, @NonNull ImageView gsIvImage, @NonNull ImageView gsIvLight,
      @NonNull ConstraintLayout ivScan, @NonNull ImageView ivScanLine,
      @NonNull ImageView ivScanTitleBack, @NonNull PreviewView previewView) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.gsIvImage = gsIvImage;
    this.gsIvLight = gsIvLight;
    this.ivScan = ivScan;
    this.ivScanLine = ivScanLine;
    this.ivScanTitleBack = ivScanTitleBack;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Pass the real container with attachToParent false so the root gets layout params from it while
   * the caller attaches it later. Passing true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // id is assigned before each lookup, so when a check breaks out, id names the missing view.
    // The order of the checks decides which id is reported when several are missing: cameraPreview
    // is checked first and previewView last.
    missingId: {
      id = R.id.cameraPreview;
      FrameLayout cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.gs_iv_image;
      ImageView gsIvImage = ViewBindings.findChildViewById(rootView, id);
      if (gsIvImage == null) {
        break missingId;
      }

      id = R.id.gs_iv_light;
      ImageView gsIvLight = ViewBindings.findChildViewById(rootView, id);
      if (gsIvLight == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ConstraintLayout ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_scan_line;
      ImageView ivScanLine = ViewBindings.findChildViewById(rootView, id);
      if (ivScanLine == null) {
        break missingId;
      }

      id = R.id.ivScanTitleBack;
      ImageView ivScanTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivScanTitleBack == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // The root is cast rather than found by id. A root of any other type throws
      // ClassCastException here, after all seven lookups have succeeded.
      return new FragmentScanBinding((ConstraintLayout) rootView, cameraPreview, gsIvImage, gsIvLight,
          ivScan, ivScanLine, ivScanTitleBack, previewView);
    }
    // getResourceName gives the full package:type/name string, which is clearer in a crash log
    // than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
