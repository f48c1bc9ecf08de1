/*
 * Binds the views of the activity_camera_info layout to typed final fields, so callers reach them
 * without their own lookups. Both inflate overloads inflate that layout and hand the root to bind.
 * bind looks up each required child id in a fixed order, wraps the included header in a
 * CommonIncludeHeaderBinding and passes everything to the private constructor. If any id is
 * absent, bind throws a NullPointerException naming that id instead of returning a partial
 * binding. The object holds nothing beyond these references, set once in the constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;
import com.xh.hotme.widget.RoundProgressBar;

public final class ActivityCameraInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the given root to LinearLayout, so a
   * layout whose root is another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cameraTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView titleModify;

  @NonNull
  public final CommonIncludeHeaderBinding titlebar;

  @NonNull
  public final TextView tvUsageLeft;

  @NonNull
  public final RoundProgressBar usageProgress;

  private ActivityCameraInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cameraTitle, @NonNull RecyclerView recyclerView,
      @NonNull ImageView titleModify, @NonNull CommonIncludeHeaderBinding titlebar,
      @NonNull TextView tvUsageLeft, @NonNull RoundProgressBar usageProgress) {
    this.rootView = rootView;
    this.cameraTitle = cameraTitle;
    this.recyclerView = recyclerView;
    this.titleModify = titleModify;
    this.titlebar = titlebar;
    this.tvUsageLeft = tvUsageLeft;
    this.usageProgress = usageProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater size the root with the parent's layout
    // parameters; attachment happens below only when asked.
    View root = inflater.inflate(R.layout.activity_camera_info, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, so callers wanting attachment must
      // supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.camera_title;
      TextView cameraTitle = ViewBindings.findChildViewById(rootView, id);
      if (cameraTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_modify;
      ImageView titleModify = ViewBindings.findChildViewById(rootView, id);
      if (titleModify == null) {
        break missingId;
      }

      id = R.id.titlebar;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      CommonIncludeHeaderBinding binding_titlebar = CommonIncludeHeaderBinding.bind(titlebar);

      id = R.id.tv_usage_left;
      TextView tvUsageLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageLeft == null) {
        break missingId;
      }

      id = R.id.usage_progress;
      RoundProgressBar usageProgress = ViewBindings.findChildViewById(rootView, id);
      if (usageProgress == null) {
        break missingId;
      }

      return new ActivityCameraInfoBinding((LinearLayout) rootView, cameraTitle, recyclerView,
          titleModify, binding_titlebar, tvUsageLeft, usageProgress);
    }
    // id keeps the last id tried, so the message names the first missing view; a missing
    // camera_title yields a name ending in id/camera_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
