/*
 * Binds the activity_customscan layout, with its FrameLayout root, to a ScanView field and an
 * APTextureView field. Inflate builds the tree and passes it to bind, which finds both views by id
 * and throws a NullPointerException naming the first one that is missing.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;
import com.xh.hotme.widget.scan.APTextureView;
import com.xh.hotme.widget.scan.ScanView;

public final class ActivityCustomscanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScanView scanView;

  @NonNull
  public final APTextureView surfaceView;

  /**
   * Called only from bind, after both views are found.
   */
  private ActivityCustomscanBinding(@NonNull FrameLayout rootView, @NonNull ScanView scanView,
      @NonNull APTextureView surfaceView) {
    this.rootView = rootView;
    this.scanView = scanView;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomscanBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value as the new root; the code below adds it to the
    // parent only when asked.
    View root = inflater.inflate(R.layout.activity_customscan, parent, false);
    // Requires a non-null parent when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomscanBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // scan_view is checked before surface_view, so if both are missing, the error names scan_view.
    missingId: {
      id = R.id.scan_view;
      ScanView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.surface_view;
      APTextureView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ActivityCustomscanBinding((FrameLayout) rootView, scanView, surfaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
