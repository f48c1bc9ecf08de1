/*
 * Maps the activity_connect_wifi_ok layout to typed fields: an ImageView, two TextViews and the
 * included header, which is wrapped in a CommonIncludeHeaderBinding. Inflate creates the tree and
 * passes its root to bind. bind finds the four views in order and builds the instance through the
 * private constructor. If any view is missing, bind stops with a NullPointerException that names
 * its id.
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

public final class ActivityConnectWifiOkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Nested binding built from the view under R.id.titlebar, not the raw included view.
   */
  @NonNull
  public final CommonIncludeHeaderBinding titlebar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only bind calls this, after all four views are found.
   */
  private ActivityConnectWifiOkBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
      @NonNull CommonIncludeHeaderBinding titlebar, @NonNull TextView tvContent,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.titlebar = titlebar;
    this.tvContent = tvContent;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectWifiOkBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectWifiOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so inflate returns the new root; the parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.activity_connect_wifi_ok, parent, false);
    // A true flag requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches under the given root and records each id before looking it up, so a failed lookup
   * leaves the right id for the message.
   */
  @NonNull
  public static ActivityConnectWifiOkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.titlebar;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // Bound as soon as the header view is found, so if tv_content or tv_status is missing
      // afterwards, this nested binding is discarded.
      CommonIncludeHeaderBinding binding_titlebar = CommonIncludeHeaderBinding.bind(titlebar);

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityConnectWifiOkBinding((LinearLayout) rootView, ivStatus, binding_titlebar,
          tvContent, tvStatus);
    }
    // Example: a missing tv_status produces a message ending in a name of the form
    // package:id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
