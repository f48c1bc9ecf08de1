/*
 * Gives typed access to the four required views and the title bar of the activity_test_log_setting
 * layout. inflate loads the layout without attaching it, adds it to the parent only when asked,
 * and passes the root to bind. bind checks each id in turn and throws on the first missing one, so
 * only a full set of lookups yields an instance, whose final fields never change.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class ActivityTestLogSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogToFile;

  @NonNull
  public final Button btnSyncToRecordDir;

  @NonNull
  public final Button btnUpdateKeepDays;

  @NonNull
  public final EditText etKeepDays;

  @NonNull
  public final CommonIncludeHeaderBinding titleBar;

  private ActivityTestLogSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLogToFile, @NonNull Button btnSyncToRecordDir,
      @NonNull Button btnUpdateKeepDays, @NonNull EditText etKeepDays,
      @NonNull CommonIncludeHeaderBinding titleBar) {
    this.rootView = rootView;
    this.btnLogToFile = btnLogToFile;
    this.btnSyncToRecordDir = btnSyncToRecordDir;
    this.btnUpdateKeepDays = btnUpdateKeepDays;
    this.etKeepDays = etKeepDays;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestLogSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller must place
    // getRoot() into a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestLogSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies LayoutParams here, and attaching happens on the next lines. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_test_log_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestLogSettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order: btn_log_to_file, btn_sync_to_record_dir, btn_update_keep_days,
      // et_keep_days, title_bar. If both et_keep_days and title_bar are absent, id holds
      // R.id.et_keep_days at the break, and only that name is reported.
      id = R.id.btn_log_to_file;
      Button btnLogToFile = ViewBindings.findChildViewById(rootView, id);
      if (btnLogToFile == null) {
        break missingId;
      }

      id = R.id.btn_sync_to_record_dir;
      Button btnSyncToRecordDir = ViewBindings.findChildViewById(rootView, id);
      if (btnSyncToRecordDir == null) {
        break missingId;
      }

      id = R.id.btn_update_keep_days;
      Button btnUpdateKeepDays = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateKeepDays == null) {
        break missingId;
      }

      id = R.id.et_keep_days;
      EditText etKeepDays = ViewBindings.findChildViewById(rootView, id);
      if (etKeepDays == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The included header's root is wrapped in its own binding, so titleBar is typed as
      // CommonIncludeHeaderBinding rather than View.
      CommonIncludeHeaderBinding binding_titleBar = CommonIncludeHeaderBinding.bind(titleBar);

      // The cast assumes the layout root is a LinearLayout, which getRoot then returns unchanged.
      return new ActivityTestLogSettingBinding((LinearLayout) rootView, btnLogToFile,
          btnSyncToRecordDir, btnUpdateKeepDays, etKeepDays, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
