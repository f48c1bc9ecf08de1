/*
 * Connects the views of the activity_blue_test_device_info layout to typed public fields, so
 * callers can reach them without their own lookups. A caller either inflates the layout through
 * one of the two inflate methods, which both end in bind, or passes an already inflated root
 * straight to bind. bind looks up twenty-one child views by id in a fixed order and calls the
 * private constructor only after all of them are found. So every instance has all its fields set.
 * The first id that is not found stops the lookups and is named in a NullPointerException.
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
 * Instances can only come from bind, because the constructor is private, and the fields are final,
 * so a binding keeps the same views for its whole life.
 */
public final class ActivityBlueTestDeviceInfoBinding implements ViewBinding {
  /**
   * Exposed through getRoot and typed LinearLayout because bind casts the given root to that
   * class. A layout whose root is another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButtonO apiType;

  @NonNull
  public final Button btnDeviceInfo;

  @NonNull
  public final Button btnEnergeInfo;

  @NonNull
  public final Button btnNetstatus;

  @NonNull
  public final Button btnPoweroff;

  @NonNull
  public final Button btnPoweron;

  @NonNull
  public final Button btnRestart;

  @NonNull
  public final Button btnSoftapJoin;

  @NonNull
  public final Button btnSoftapStart;

  @NonNull
  public final Button btnSoftapStatus;

  @NonNull
  public final Button btnSoftapStop;

  @NonNull
  public final Button btnStorageInfo;

  @NonNull
  public final Button btnUpdateName;

  @NonNull
  public final Button btnUsageInfo;

  @NonNull
  public final Button btnWifiClose;

  @NonNull
  public final Button btnWifiSetup;

  @NonNull
  public final Button btnWifilist;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etSsid;

  @NonNull
  public final TextView interfaceType;

  @NonNull
  public final TextView tvStatus;

  private ActivityBlueTestDeviceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButtonO apiType, @NonNull Button btnDeviceInfo, @NonNull Button btnEnergeInfo,
      @NonNull Button btnNetstatus, @NonNull Button btnPoweroff, @NonNull Button btnPoweron,
      @NonNull Button btnRestart, @NonNull Button btnSoftapJoin, @NonNull Button btnSoftapStart,
      @NonNull Button btnSoftapStatus, @NonNull Button btnSoftapStop, @NonNull Button btnStorageInfo,
      @NonNull Button btnUpdateName, @NonNull Button btnUsageInfo, @NonNull Button btnWifiClose,
      @NonNull Button btnWifiSetup, @NonNull Button btnWifilist, @NonNull EditText etPassword,
      @NonNull EditText etSsid, @NonNull TextView interfaceType, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.apiType = apiType;
    this.btnDeviceInfo = btnDeviceInfo;
    this.btnEnergeInfo = btnEnergeInfo;
    this.btnNetstatus = btnNetstatus;
    this.btnPoweroff = btnPoweroff;
    this.btnPoweron = btnPoweron;
    this.btnRestart = btnRestart;
    this.btnSoftapJoin = btnSoftapJoin;
    this.btnSoftapStart = btnSoftapStart;
    this.btnSoftapStatus = btnSoftapStatus;
    this.btnSoftapStop = btnSoftapStop;
    this.btnStorageInfo = btnStorageInfo;
    this.btnUpdateName = btnUpdateName;
    this.btnUsageInfo = btnUsageInfo;
    this.btnWifiClose = btnWifiClose;
    this.btnWifiSetup = btnWifiSetup;
    this.btnWifilist = btnWifilist;
    this.etPassword = etPassword;
    this.etSsid = etSsid;
    this.interfaceType = interfaceType;
    this.tvStatus = tvStatus;
  }

  /**
   * Returns the same view that was passed to bind; after the one-argument inflate it has no parent
   * yet.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlueTestDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root comes back detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlueTestDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply the root's layout
    // params, and LayoutInflater then returns the layout's own root rather than the parent, which
    // is the view bind must receive; the attach is done separately below.
    View root = inflater.inflate(R.layout.activity_blue_test_device_info, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlueTestDeviceInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view is reported by name below.
    int id;
    // Each lookup breaks out of this labelled block on a miss, so control falls to the throw below
    // with id still holding the failing view's id; reaching the return means all twenty-one
    // lookups succeeded.
    missingId: {
      id = R.id.api_type;
      // The generic lookup takes its type from the variable, so a view with this id but of another
      // class raises ClassCastException here instead of returning null.
      SwitchButtonO apiType = ViewBindings.findChildViewById(rootView, id);
      if (apiType == null) {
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

      id = R.id.btn_wifi_close;
      Button btnWifiClose = ViewBindings.findChildViewById(rootView, id);
      if (btnWifiClose == null) {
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

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; sixteen of them are Buttons, so
      // swapping two would still compile and bind the wrong button to a field.
      return new ActivityBlueTestDeviceInfoBinding((LinearLayout) rootView, apiType, btnDeviceInfo,
          btnEnergeInfo, btnNetstatus, btnPoweroff, btnPoweron, btnRestart, btnSoftapJoin,
          btnSoftapStart, btnSoftapStatus, btnSoftapStop, btnStorageInfo, btnUpdateName,
          btnUsageInfo, btnWifiClose, btnWifiSetup, btnWifilist, etPassword, etSsid, interfaceType,
          tvStatus);
    }
    // Because lookups run in a fixed order, only the first missing view is named: if both
    // btn_restart and tv_status are absent, the message names btn_restart, since its lookup comes
    // earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
