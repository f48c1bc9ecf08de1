/*
 * Binds the activity_blue_test layout, a LinearLayout-rooted screen with one SwitchButtonO,
 * twenty-two Buttons, two EditTexts, two TextViews and an included header. Inflate builds the tree
 * and passes it to bind, which resolves twenty-eight ids in a fixed order and builds the holder
 * only if all of them are found. The first missing id stops the remaining lookups and is reported
 * by its resource name. Callers then reach every control through the public final fields, and
 * getRoot gives them the tree to attach.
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
import com.xh.hotme.widget.SwitchButtonO;

/**
 * All fields are final and assigned once in the private constructor, so the references never
 * change after bind returns; the views they point to remain mutable.
 */
public final class ActivityBlueTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButtonO apiType;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnDeviceInfo;

  @NonNull
  public final Button btnEnergeInfo;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final Button btnNetstatus;

  @NonNull
  public final Button btnPoweroff;

  @NonNull
  public final Button btnPoweron;

  @NonNull
  public final Button btnRestart;

  @NonNull
  public final Button btnRkipcPreview;

  @NonNull
  public final Button btnRkipcStatus;

  @NonNull
  public final Button btnSoftapJoin;

  @NonNull
  public final Button btnSoftapStart;

  @NonNull
  public final Button btnSoftapStatus;

  @NonNull
  public final Button btnSoftapStop;

  @NonNull
  public final Button btnStartRkipc;

  @NonNull
  public final Button btnStopRkipc;

  @NonNull
  public final Button btnStorageInfo;

  @NonNull
  public final Button btnUpdateName;

  @NonNull
  public final Button btnUsageInfo;

  @NonNull
  public final Button btnWifiSetup;

  @NonNull
  public final Button btnWifilist;

  /**
   * etPassword and etSsid are plain EditTexts; this holder reads nothing from them, so any input
   * handling is done by whichever code uses the binding.
   */
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etSsid;

  @NonNull
  public final TextView interfaceType;

  /**
   * The included header is exposed as its binding, not as a View, so its children are reached
   * through titlebar's fields.
   */
  @NonNull
  public final CommonIncludeHeaderBinding titlebar;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, with its parameters in the same order as bind's lookups. Bind is the only caller, so
   * no instance exists with a null field.
   */
  private ActivityBlueTestBinding(@NonNull LinearLayout rootView, @NonNull SwitchButtonO apiType,
      @NonNull Button btnDelete, @NonNull Button btnDeviceInfo, @NonNull Button btnEnergeInfo,
      @NonNull Button btnLogin, @NonNull Button btnLogout, @NonNull Button btnNetstatus,
      @NonNull Button btnPoweroff, @NonNull Button btnPoweron, @NonNull Button btnRestart,
      @NonNull Button btnRkipcPreview, @NonNull Button btnRkipcStatus,
      @NonNull Button btnSoftapJoin, @NonNull Button btnSoftapStart, @NonNull Button btnSoftapStatus,
      @NonNull Button btnSoftapStop, @NonNull Button btnStartRkipc, @NonNull Button btnStopRkipc,
      @NonNull Button btnStorageInfo, @NonNull Button btnUpdateName, @NonNull Button btnUsageInfo,
      @NonNull Button btnWifiSetup, @NonNull Button btnWifilist, @NonNull EditText etPassword,
      @NonNull EditText etSsid, @NonNull TextView interfaceType,
      @NonNull CommonIncludeHeaderBinding titlebar, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.apiType = apiType;
    this.btnDelete = btnDelete;
    this.btnDeviceInfo = btnDeviceInfo;
    this.btnEnergeInfo = btnEnergeInfo;
    this.btnLogin = btnLogin;
    this.btnLogout = btnLogout;
    this.btnNetstatus = btnNetstatus;
    this.btnPoweroff = btnPoweroff;
    this.btnPoweron = btnPoweron;
    this.btnRestart = btnRestart;
    this.btnRkipcPreview = btnRkipcPreview;
    this.btnRkipcStatus = btnRkipcStatus;
    this.btnSoftapJoin = btnSoftapJoin;
    this.btnSoftapStart = btnSoftapStart;
    this.btnSoftapStatus = btnSoftapStatus;
    this.btnSoftapStop = btnSoftapStop;
    this.btnStartRkipc = btnStartRkipc;
    this.btnStopRkipc = btnStopRkipc;
    this.btnStorageInfo = btnStorageInfo;
    this.btnUpdateName = btnUpdateName;
    this.btnUsageInfo = btnUsageInfo;
    this.btnWifiSetup = btnWifiSetup;
    this.btnWifilist = btnWifilist;
    this.etPassword = etPassword;
    this.etSsid = etSsid;
    this.interfaceType = interfaceType;
    this.titlebar = titlebar;
    this.tvStatus = tvStatus;
  }

  /**
   * Returns the same LinearLayout that bind received, narrowed from ViewBinding's View return
   * type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is built without parent layout params
   * and left unattached.
   */
  @NonNull
  public static ActivityBlueTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlueTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is always the layout root that bind needs. If
    // attachToParent is true, the root is added by addView afterwards, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_blue_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlueTestBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Worked case with 28 lookups: if only btn_netstatus were absent, the first six lookups
    // succeed and the seventh breaks with id set to R.id.btn_netstatus. The remaining 21 lookups
    // are skipped.
    missingId: {
      id = R.id.api_type;
      // findChildViewById returns its result through an unchecked generic cast, so the api_type
      // element must be a SwitchButtonO or a subclass of it. Any other type surfaces as a
      // ClassCastException at this assignment, not as the missing-view error.
      SwitchButtonO apiType = ViewBindings.findChildViewById(rootView, id);
      if (apiType == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_device_info;
      Button btnDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceInfo == null) {
        break missingId;
      }

      id = R.id.btn_energe_info;
      Button btnEnergeInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnEnergeInfo == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_netstatus;
      Button btnNetstatus = ViewBindings.findChildViewById(rootView, id);
      if (btnNetstatus == null) {
        break missingId;
      }

      id = R.id.btn_poweroff;
      Button btnPoweroff = ViewBindings.findChildViewById(rootView, id);
      if (btnPoweroff == null) {
        break missingId;
      }

      id = R.id.btn_poweron;
      Button btnPoweron = ViewBindings.findChildViewById(rootView, id);
      if (btnPoweron == null) {
        break missingId;
      }

      id = R.id.btn_restart;
      Button btnRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.btn_rkipc_preview;
      Button btnRkipcPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnRkipcPreview == null) {
        break missingId;
      }

      id = R.id.btn_rkipc_status;
      Button btnRkipcStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnRkipcStatus == null) {
        break missingId;
      }

      id = R.id.btn_softap_join;
      Button btnSoftapJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnSoftapJoin == null) {
        break missingId;
      }

      id = R.id.btn_softap_start;
      Button btnSoftapStart = ViewBindings.findChildViewById(rootView, id);
      if (btnSoftapStart == null) {
        break missingId;
      }

      id = R.id.btn_softap_status;
      Button btnSoftapStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnSoftapStatus == null) {
        break missingId;
      }

      id = R.id.btn_softap_stop;
      Button btnSoftapStop = ViewBindings.findChildViewById(rootView, id);
      if (btnSoftapStop == null) {
        break missingId;
      }

      id = R.id.btn_start_rkipc;
      Button btnStartRkipc = ViewBindings.findChildViewById(rootView, id);
      if (btnStartRkipc == null) {
        break missingId;
      }

      id = R.id.btn_stop_rkipc;
      Button btnStopRkipc = ViewBindings.findChildViewById(rootView, id);
      if (btnStopRkipc == null) {
        break missingId;
      }

      id = R.id.btn_storage_info;
      Button btnStorageInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnStorageInfo == null) {
        break missingId;
      }

      id = R.id.btn_update_name;
      Button btnUpdateName = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateName == null) {
        break missingId;
      }

      id = R.id.btn_usage_info;
      Button btnUsageInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnUsageInfo == null) {
        break missingId;
      }

      id = R.id.btn_wifi_setup;
      Button btnWifiSetup = ViewBindings.findChildViewById(rootView, id);
      if (btnWifiSetup == null) {
        break missingId;
      }

      id = R.id.btn_wifilist;
      Button btnWifilist = ViewBindings.findChildViewById(rootView, id);
      if (btnWifilist == null) {
        break missingId;
      }

      // The two EditText lookups come after every button, so a layout missing both a button and an
      // EditText reports the button.
      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_ssid;
      EditText etSsid = ViewBindings.findChildViewById(rootView, id);
      if (etSsid == null) {
        break missingId;
      }

      id = R.id.interface_type;
      TextView interfaceType = ViewBindings.findChildViewById(rootView, id);
      if (interfaceType == null) {
        break missingId;
      }

      // This is the only lookup whose result is wrapped again: CommonIncludeHeaderBinding.bind
      // runs before tv_status is looked up. Any exception it throws therefore leaves this method
      // before that final lookup.
      id = R.id.titlebar;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      CommonIncludeHeaderBinding binding_titlebar = CommonIncludeHeaderBinding.bind(titlebar);

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many of them share the Button
      // type, so swapping two here would still compile and would assign the wrong views to the
      // fields.
      return new ActivityBlueTestBinding((LinearLayout) rootView, apiType, btnDelete,
          btnDeviceInfo, btnEnergeInfo, btnLogin, btnLogout, btnNetstatus, btnPoweroff, btnPoweron,
          btnRestart, btnRkipcPreview, btnRkipcStatus, btnSoftapJoin, btnSoftapStart,
          btnSoftapStatus, btnSoftapStop, btnStartRkipc, btnStopRkipc, btnStorageInfo,
          btnUpdateName, btnUsageInfo, btnWifiSetup, btnWifilist, etPassword, etSsid, interfaceType,
          binding_titlebar, tvStatus);
    }
    // Reached only through a break. getResourceName turns the failing id into a package:type/entry
    // string, such as one ending in id/btn_netstatus, and the NullPointerException carries it to
    // the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
