/*
 * Holds typed references to the views of the activity_test layout, so callers can reach its
 * buttons, text fields and included header without looking each one up. The inflate methods build
 * the view tree from R.layout.activity_test and pass its root to bind. bind resolves every
 * required child by ID in a fixed order, then calls the private constructor with the results. If
 * any child is absent, bind stops at the first missing ID and throws, so a returned binding has
 * all of its fields set. The title bar is exposed through its own CommonIncludeHeaderBinding
 * rather than as a raw view.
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

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * all fields are final, so a binding refers to the same views for its whole life.
 */
public final class ActivityTestBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value of getRoot; bind casts it to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAudioNoiseSetting;

  @NonNull
  public final Button btnAutoRkipc;

  @NonNull
  public final Button btnBluetooth;

  @NonNull
  public final Button btnDeviceInfo;

  @NonNull
  public final Button btnDeviceUnbind;

  @NonNull
  public final Button btnFactory;

  @NonNull
  public final Button btnIspSetting;

  @NonNull
  public final Button btnLogSetting;

  @NonNull
  public final Button btnMbrSetting;

  @NonNull
  public final Button btnOtaUpdate;

  @NonNull
  public final Button btnOtherSetting;

  @NonNull
  public final Button btnRtmp;

  @NonNull
  public final Button btnSetApn;

  @NonNull
  public final Button btnSetDeviceId;

  @NonNull
  public final Button btnStartUsb;

  @NonNull
  public final Button btnStopUsb;

  @NonNull
  public final Button btnUploadLog;

  @NonNull
  public final Button btnVideoSetting;

  @NonNull
  public final TextView deviceType;

  @NonNull
  public final EditText etApn;

  @NonNull
  public final TextView firmwareVersion;

  @NonNull
  public final TextView modelVersion;

  @NonNull
  public final TextView softwareVersion;

  /**
   * Nested binding for the included header, built in bind from the view with ID title_bar.
   */
  @NonNull
  public final CommonIncludeHeaderBinding titleBar;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvNetwork;

  @NonNull
  public final TextView tvUsageInfo;

  /**
   * Only stores views that bind has already found and null-checked; it does no lookups or checks
   * of its own.
   */
  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull Button btnAudioNoiseSetting,
      @NonNull Button btnAutoRkipc, @NonNull Button btnBluetooth, @NonNull Button btnDeviceInfo,
      @NonNull Button btnDeviceUnbind, @NonNull Button btnFactory, @NonNull Button btnIspSetting,
      @NonNull Button btnLogSetting, @NonNull Button btnMbrSetting, @NonNull Button btnOtaUpdate,
      @NonNull Button btnOtherSetting, @NonNull Button btnRtmp, @NonNull Button btnSetApn,
      @NonNull Button btnSetDeviceId, @NonNull Button btnStartUsb, @NonNull Button btnStopUsb,
      @NonNull Button btnUploadLog, @NonNull Button btnVideoSetting, @NonNull TextView deviceType,
      @NonNull EditText etApn, @NonNull TextView firmwareVersion, @NonNull TextView modelVersion,
      @NonNull TextView softwareVersion, @NonNull CommonIncludeHeaderBinding titleBar,
      @NonNull TextView tvImei, @NonNull TextView tvIp, @NonNull TextView tvNetwork,
      @NonNull TextView tvUsageInfo) {
    this.rootView = rootView;
    this.btnAudioNoiseSetting = btnAudioNoiseSetting;
    this.btnAutoRkipc = btnAutoRkipc;
    this.btnBluetooth = btnBluetooth;
    this.btnDeviceInfo = btnDeviceInfo;
    this.btnDeviceUnbind = btnDeviceUnbind;
    this.btnFactory = btnFactory;
    this.btnIspSetting = btnIspSetting;
    this.btnLogSetting = btnLogSetting;
    this.btnMbrSetting = btnMbrSetting;
    this.btnOtaUpdate = btnOtaUpdate;
    this.btnOtherSetting = btnOtherSetting;
    this.btnRtmp = btnRtmp;
    this.btnSetApn = btnSetApn;
    this.btnSetDeviceId = btnSetDeviceId;
    this.btnStartUsb = btnStartUsb;
    this.btnStopUsb = btnStopUsb;
    this.btnUploadLog = btnUploadLog;
    this.btnVideoSetting = btnVideoSetting;
    this.deviceType = deviceType;
    this.etApn = etApn;
    this.firmwareVersion = firmwareVersion;
    this.modelVersion = modelVersion;
    this.softwareVersion = softwareVersion;
    this.titleBar = titleBar;
    this.tvImei = tvImei;
    this.tvIp = tvIp;
    this.tvNetwork = tvNetwork;
    this.tvUsageInfo = tvUsageInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere; the caller must add it or set it as content.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so here parent only supplies layout parameters
    // for the root and attaching is done below; when attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Resolves each required view under rootView in the same order as the fields are declared, and
   * builds the binding only when all of them are present.
   */
  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so when a lookup fails and breaks out of this labeled
    // block, id still holds the ID that was not found; for example, if btn_rtmp is absent, the
    // eleven earlier views are found, id is R.id.btn_rtmp, and the exception names that resource.
    missingId: {
      id = R.id.btn_audio_noise_setting;
      Button btnAudioNoiseSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioNoiseSetting == null) {
        break missingId;
      }

      id = R.id.btn_auto_rkipc;
      Button btnAutoRkipc = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoRkipc == null) {
        break missingId;
      }

      id = R.id.btn_bluetooth;
      Button btnBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (btnBluetooth == null) {
        break missingId;
      }

      id = R.id.btn_device_info;
      Button btnDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceInfo == null) {
        break missingId;
      }

      id = R.id.btn_device_unbind;
      Button btnDeviceUnbind = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceUnbind == null) {
        break missingId;
      }

      id = R.id.btn_factory;
      Button btnFactory = ViewBindings.findChildViewById(rootView, id);
      if (btnFactory == null) {
        break missingId;
      }

      id = R.id.btn_isp_setting;
      Button btnIspSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnIspSetting == null) {
        break missingId;
      }

      id = R.id.btn_log_setting;
      Button btnLogSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnLogSetting == null) {
        break missingId;
      }

      id = R.id.btn_mbr_setting;
      Button btnMbrSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnMbrSetting == null) {
        break missingId;
      }

      id = R.id.btn_ota_update;
      Button btnOtaUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnOtaUpdate == null) {
        break missingId;
      }

      id = R.id.btn_other_setting;
      Button btnOtherSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherSetting == null) {
        break missingId;
      }

      id = R.id.btn_rtmp;
      Button btnRtmp = ViewBindings.findChildViewById(rootView, id);
      if (btnRtmp == null) {
        break missingId;
      }

      id = R.id.btn_set_apn;
      Button btnSetApn = ViewBindings.findChildViewById(rootView, id);
      if (btnSetApn == null) {
        break missingId;
      }

      id = R.id.btn_set_device_id;
      Button btnSetDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (btnSetDeviceId == null) {
        break missingId;
      }

      id = R.id.btn_start_usb;
      Button btnStartUsb = ViewBindings.findChildViewById(rootView, id);
      if (btnStartUsb == null) {
        break missingId;
      }

      id = R.id.btn_stop_usb;
      Button btnStopUsb = ViewBindings.findChildViewById(rootView, id);
      if (btnStopUsb == null) {
        break missingId;
      }

      id = R.id.btn_upload_log;
      Button btnUploadLog = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadLog == null) {
        break missingId;
      }

      id = R.id.btn_video_setting;
      Button btnVideoSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoSetting == null) {
        break missingId;
      }

      id = R.id.device_type;
      TextView deviceType = ViewBindings.findChildViewById(rootView, id);
      if (deviceType == null) {
        break missingId;
      }

      id = R.id.et_apn;
      EditText etApn = ViewBindings.findChildViewById(rootView, id);
      if (etApn == null) {
        break missingId;
      }

      id = R.id.firmware_version;
      TextView firmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (firmwareVersion == null) {
        break missingId;
      }

      id = R.id.model_version;
      TextView modelVersion = ViewBindings.findChildViewById(rootView, id);
      if (modelVersion == null) {
        break missingId;
      }

      id = R.id.software_version;
      TextView softwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (softwareVersion == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Fetched as a plain View because title_bar is the root of an included header rather than a
      // single widget; it is then handed to CommonIncludeHeaderBinding.bind for typed access to
      // the header's children.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      CommonIncludeHeaderBinding binding_titleBar = CommonIncludeHeaderBinding.bind(titleBar);

      id = R.id.tv_imei;
      TextView tvImei = ViewBindings.findChildViewById(rootView, id);
      if (tvImei == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_network;
      TextView tvNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvNetwork == null) {
        break missingId;
      }

      id = R.id.tv_usage_info;
      TextView tvUsageInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageInfo == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException, and only after every child lookup has passed.
      return new ActivityTestBinding((LinearLayout) rootView, btnAudioNoiseSetting, btnAutoRkipc,
          btnBluetooth, btnDeviceInfo, btnDeviceUnbind, btnFactory, btnIspSetting, btnLogSetting,
          btnMbrSetting, btnOtaUpdate, btnOtherSetting, btnRtmp, btnSetApn, btnSetDeviceId,
          btnStartUsb, btnStopUsb, btnUploadLog, btnVideoSetting, deviceType, etApn,
          firmwareVersion, modelVersion, softwareVersion, binding_titleBar, tvImei, tvIp,
          tvNetwork, tvUsageInfo);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name so
    // that the message identifies the absent view, and the error is raised as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
