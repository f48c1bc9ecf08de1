/*
 * Gives typed access to the views of layout_video_clip_process: a TextView, an ImageView, a
 * LinearLayout, a ProgressBar and two more TextViews. inflate attaches the layout's views to the
 * given parent and binds against that parent, so the parent becomes the root. bind fetches the six
 * views by id in a fixed order and returns a binding only if every lookup succeeds. Otherwise it
 * throws a NullPointerException naming the first missing resource.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class LayoutVideoClipProcessBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view was passed to bind; it is kept as a plain
   * View, so no cast can fail.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ImageView ivProcessState;

  @NonNull
  public final LinearLayout layoutProcessing;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvStatus;

  private LayoutVideoClipProcessBinding(@NonNull View rootView, @NonNull TextView btnOk,
      @NonNull ImageView ivProcessState, @NonNull LinearLayout layoutProcessing,
      @NonNull ProgressBar progressBar, @NonNull TextView tvProgress, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivProcessState = ivProcessState;
    this.layoutProcessing = layoutProcessing;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoClipProcessBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached during inflation, so bind runs on parent rather than on the view that
    // inflate returns.
    inflater.inflate(R.layout.layout_video_clip_process, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutVideoClipProcessBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null. If progressBar is absent, btn_ok, iv_process_state and
    // layout_processing have been found, id is R.id.progressBar, and tvProgress and tv_status are
    // never searched.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_process_state;
      ImageView ivProcessState = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessState == null) {
        break missingId;
      }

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

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new LayoutVideoClipProcessBinding(rootView, btnOk, ivProcessState, layoutProcessing,
          progressBar, tvProgress, tvStatus);
    }
    // The numeric id is turned into its resource name so the message identifies which layout entry
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
