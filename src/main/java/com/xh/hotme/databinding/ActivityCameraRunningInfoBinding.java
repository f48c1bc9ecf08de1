/*
 * Binds the activity_camera_running_info layout to six typed fields: two RoundProgressBar widgets,
 * a standard ProgressBar, two TextViews and the included header's CommonIncludeHeaderBinding.
 * inflate creates the view tree and calls bind. bind resolves the ids in a fixed order and either
 * returns a complete binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;
import com.xh.hotme.widget.RoundProgressBar;

public final class ActivityCameraRunningInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundProgressBar energyProgress;

  /**
   * A framework ProgressBar, unlike the two RoundProgressBar fields, so calls on it go to
   * android.widget.ProgressBar.
   */
  @NonNull
  public final ProgressBar storageProgress;

  @NonNull
  public final RoundProgressBar temperatureProgress;

  @NonNull
  public final CommonIncludeHeaderBinding titleBar;

  @NonNull
  public final TextView tvStorageLeft;

  @NonNull
  public final TextView tvStorageTotal;

  private ActivityCameraRunningInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RoundProgressBar energyProgress, @NonNull ProgressBar storageProgress,
      @NonNull RoundProgressBar temperatureProgress, @NonNull CommonIncludeHeaderBinding titleBar,
      @NonNull TextView tvStorageLeft, @NonNull TextView tvStorageTotal) {
    this.rootView = rootView;
    this.energyProgress = energyProgress;
    this.storageProgress = storageProgress;
    this.temperatureProgress = temperatureProgress;
    this.titleBar = titleBar;
    this.tvStorageLeft = tvStorageLeft;
    this.tvStorageTotal = tvStorageTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraRunningInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the returned root is not in any view hierarchy
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraRunningInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_camera_running_info, parent, false);
    // Attachment is done here rather than by the inflater; attachToParent true with a null parent
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraRunningInfoBinding bind(@NonNull View rootView) {
    int id;
    // All lookups share one labeled block, so a single throw path serves every missing id.
    missingId: {
      id = R.id.energy_progress;
      RoundProgressBar energyProgress = ViewBindings.findChildViewById(rootView, id);
      if (energyProgress == null) {
        break missingId;
      }

      id = R.id.storage_progress;
      ProgressBar storageProgress = ViewBindings.findChildViewById(rootView, id);
      if (storageProgress == null) {
        break missingId;
      }

      id = R.id.temperature_progress;
      RoundProgressBar temperatureProgress = ViewBindings.findChildViewById(rootView, id);
      if (temperatureProgress == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The include's root view is turned into its own binding; only that binding, not the view,
      // is kept.
      CommonIncludeHeaderBinding binding_titleBar = CommonIncludeHeaderBinding.bind(titleBar);

      id = R.id.tv_storage_left;
      TextView tvStorageLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageLeft == null) {
        break missingId;
      }

      id = R.id.tv_storage_total;
      TextView tvStorageTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageTotal == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the LinearLayout cast is the one
      // remaining way to fail.
      return new ActivityCameraRunningInfoBinding((LinearLayout) rootView, energyProgress,
          storageProgress, temperatureProgress, binding_titleBar, tvStorageLeft, tvStorageTotal);
    }
    // Resolves the int id to its resource name; for example, a missing tv_storage_total gives a
    // name ending in id/tv_storage_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
