/*
 * Binds the activity_camera_connect layout to typed fields: an ImageView, three TextViews, an
 * included header wrapped in its own binding, and the LinearLayout root. Both inflate methods
 * inflate without attaching and then call bind. bind looks up each child in a fixed order and
 * creates the instance only when all are present; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class ActivityCameraConnectBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to it, so a layout with another root class
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  /**
   * A nested binding for the included header rather than the header view itself.
   */
  @NonNull
  public final CommonIncludeHeaderBinding titleBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvStatus;

  /**
   * Called only from bind after all lookups succeed; the three TextView arguments share a type, so
   * their order must match exactly.
   */
  private ActivityCameraConnectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
      @NonNull CommonIncludeHeaderBinding titleBar, @NonNull TextView tvContent,
      @NonNull TextView tvSetting, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
    this.tvSetting = tvSetting;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root instead of the parent,
    // which is the view bind has to search.
    View root = inflater.inflate(R.layout.activity_camera_connect, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraConnectBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view is reported by name below.
    int id;
    // A miss breaks out of this block to the throw below, leaving id on the view that was not
    // found.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Wrapped at this point, before the remaining lookups, so an exception from the header's
      // bind comes before any check of tv_content, tv_setting or tv_status.
      CommonIncludeHeaderBinding binding_titleBar = CommonIncludeHeaderBinding.bind(titleBar);

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ActivityCameraConnectBinding((LinearLayout) rootView, ivStatus, binding_titleBar,
          tvContent, tvSetting, tvStatus);
    }
    // For example, if tv_setting and tv_status are both absent, only tv_setting is named, since it
    // is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
