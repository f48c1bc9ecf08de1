/*
 * Binds layout_camera_video_upload_empty after its children have been placed straight into a host
 * view and exposes the layout_empty container. Because the layout merges into the host, the
 * binding's root is that host, and layout_empty is looked up below it. The host's other children
 * are neither touched nor checked.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

/**
 * Binding for the merge layout layout_camera_video_upload_empty, whose root is the parent
 * it was inflated or included into.
 */
public final class LayoutCameraVideoUploadEmptyBinding implements ViewBinding {
  /**
   * The host the layout was merged into, not a view of this layout, so getRoot returns the parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout layoutEmpty;

  private LayoutCameraVideoUploadEmptyBinding(@NonNull View rootView,
      @NonNull LinearLayout layoutEmpty) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required because the layout's views are added straight into it. A null parent
   * throws before any inflation is attempted.
   */
  @NonNull
  public static LayoutCameraVideoUploadEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches to the parent, which a merge layout needs; its return value is the
    // parent itself, so it is not kept.
    inflater.inflate(R.layout.layout_camera_video_upload_empty, parent);
    // bind runs on the parent. The parent should hold no other view with id layout_empty, because
    // the lookup returns the first match among its children.
    return bind(parent);
  }

  @NonNull
  public static LayoutCameraVideoUploadEmptyBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // layout_empty is the only required view; if it is missing, the block exits with id still set
    // to it.
    missingId: {
      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      // No cast is needed, since a merged root can be any View.
      return new LayoutCameraVideoUploadEmptyBinding(rootView, layoutEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
