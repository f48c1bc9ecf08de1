/*
 * Binds layout_camera_video_upload_process after its children have been merged into a host view
 * and exposes the layout_processing container, its ProgressBar and its progress text. The
 * binding's root is the host parent, and the three views are looked up below it in a fixed order.
 * A caller shows upload progress through progressBar and tvProgress; this class only holds the
 * references and sets no values.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

/**
 * Binding for the merge layout layout_camera_video_upload_process, whose root is the
 * parent it was inflated or included into.
 */
public final class LayoutCameraVideoUploadProcessBinding implements ViewBinding {
  /**
   * The host parent the layout merged into; it may be any view type.
   */
  @NonNull
  private final View rootView;

  /**
   * Found first; if it is absent, neither progressBar nor tvProgress is looked up.
   */
  @NonNull
  public final LinearLayout layoutProcessing;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvProgress;

  /**
   * Only bind builds a binding, so all three views exist here.
   */
  private LayoutCameraVideoUploadProcessBinding(@NonNull View rootView,
      @NonNull LinearLayout layoutProcessing, @NonNull ProgressBar progressBar,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.layoutProcessing = layoutProcessing;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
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
  public static LayoutCameraVideoUploadProcessBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Merging requires attaching to the parent; the inflater returns the parent, which bind then
    // searches.
    inflater.inflate(R.layout.layout_camera_video_upload_process, parent);
    // If the parent already held a view with one of these ids, the lookup could match that one
    // instead of the newly merged child.
    return bind(parent);
  }

  @NonNull
  public static LayoutCameraVideoUploadProcessBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // The order is layout_processing, progressBar, tvProgress. The first one that is absent exits
    // the block with id naming it.
    missingId: {
      id = R.id.layout_processing;
      LinearLayout layoutProcessing = ViewBindings.findChildViewById(rootView, id);
      if (layoutProcessing == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // No cast is needed, because the merged root is kept as a plain View.
      return new LayoutCameraVideoUploadProcessBinding(rootView, layoutProcessing, progressBar,
          tvProgress);
    }
    // The message carries the full name, for example com.xh.hotme:id/tvProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
