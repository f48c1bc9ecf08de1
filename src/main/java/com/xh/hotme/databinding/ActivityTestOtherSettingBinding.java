/*
 * Binds the activity_test_other_setting layout's four buttons, a search EditText, a result
 * TextView and the included title bar into final fields. inflate loads the root detached and
 * optionally attaches it. bind then resolves each id in alphabetical order of its name and returns
 * an instance only if all seven views are found. At the first missing id it leaves the labelled
 * block and throws a NullPointerException carrying that id's resource name, so no partly filled
 * binding exists.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;

public final class ActivityTestOtherSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDeviceServer;

  @NonNull
  public final Button btnMqSendFailRebootDevice;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final Button btnUploadCalib;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView searchResult;

  @NonNull
  public final CommonIncludeHeaderBinding titleBar;

  private ActivityTestOtherSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDeviceServer, @NonNull Button btnMqSendFailRebootDevice,
      @NonNull Button btnSearch, @NonNull Button btnUploadCalib, @NonNull EditText etSearch,
      @NonNull TextView searchResult, @NonNull CommonIncludeHeaderBinding titleBar) {
    this.rootView = rootView;
    this.btnDeviceServer = btnDeviceServer;
    this.btnMqSendFailRebootDevice = btnMqSendFailRebootDevice;
    this.btnSearch = btnSearch;
    this.btnUploadCalib = btnUploadCalib;
    this.etSearch = etSearch;
    this.searchResult = searchResult;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestOtherSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which leaves the caller to place getRoot() into a
    // view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestOtherSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a given parent supply LayoutParams. bind then always
    // receives the root view itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_test_other_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. The root is appended after the
      // parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestOtherSettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_device_server;
      Button btnDeviceServer = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceServer == null) {
        break missingId;
      }

      id = R.id.btn_mq_send_fail_reboot_device;
      Button btnMqSendFailRebootDevice = ViewBindings.findChildViewById(rootView, id);
      // If btn_device_server exists but btn_mq_send_fail_reboot_device does not, id holds
      // R.id.btn_mq_send_fail_reboot_device at the break, and the remaining five lookups are
      // skipped.
      if (btnMqSendFailRebootDevice == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_upload_calib;
      Button btnUploadCalib = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadCalib == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.search_result;
      TextView searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // title_bar is bound through CommonIncludeHeaderBinding only after its root is known to be
      // non-null.
      CommonIncludeHeaderBinding binding_titleBar = CommonIncludeHeaderBinding.bind(titleBar);

      return new ActivityTestOtherSettingBinding((LinearLayout) rootView, btnDeviceServer,
          btnMqSendFailRebootDevice, btnSearch, btnUploadCalib, etSearch, searchResult,
          binding_titleBar);
    }
    // Reached only by a break. Converts the int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
