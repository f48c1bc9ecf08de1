/*
 * Binds camera_video_layout_list by inflating it straight into a required parent. bind then finds
 * the single RecyclerView below that parent, and getRoot returns the parent itself.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class CameraVideoLayoutListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recycleView;

  private CameraVideoLayoutListBinding(@NonNull View rootView,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraVideoLayoutListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused up front, since the content is attached to it and it becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This attaches the inflated content to parent; bind searches parent instead of a separate
    // inflated root.
    inflater.inflate(R.layout.camera_video_layout_list, parent);
    return bind(parent);
  }

  @NonNull
  public static CameraVideoLayoutListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The parent is stored uncast as the root, so it can be any View that holds the list.
      return new CameraVideoLayoutListBinding(rootView, recycleView);
    }
    // The missing ID is turned into its package:type/name string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
