/*
 * Holds typed references to eleven views of the activity_camera_network_setting layout, among them
 * a SwitchButtonO, a plain View with id title_line and an included header bound through
 * CommonIncludeHeaderBinding. Both inflate overloads end in bind, which looks up the ids in
 * alphabetical order and stops at the first missing one with a NullPointerException naming it. A
 * returned binding therefore has all eleven fields set, and nothing in it changes after
 * construction.
 */
package com.xh.hotme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xh.hotme.R;
import com.xh.hotme.widget.SwitchButtonO;

public final class ActivityCameraNetworkSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final LinearLayout ethLayout;

  @NonNull
  public final TextView ethStatus;

  @NonNull
  public final LinearLayout fourGLayout;

  /**
   * Custom switch widget; the generic lookup's result is cast on assignment, so a view of another
   * class under sb_fourG fails with ClassCastException.
   */
  @NonNull
  public final SwitchButtonO sbFourG;

  @NonNull
  public final TextView simIccid;

  @NonNull
  public final LinearLayout simLayout;

  @NonNull
  public final CommonIncludeHeaderBinding titleBar;

  /**
   * Declared as a plain View, so any view type carrying id title_line satisfies the lookup.
   */
  @NonNull
  public final View titleLine;

  @NonNull
  public final LinearLayout wifiLayout;

  @NonNull
  public final TextView wifiSsid;

  private ActivityCameraNetworkSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSubmit, @NonNull LinearLayout ethLayout, @NonNull TextView ethStatus,
      @NonNull LinearLayout fourGLayout, @NonNull SwitchButtonO sbFourG, @NonNull TextView simIccid,
      @NonNull LinearLayout simLayout, @NonNull CommonIncludeHeaderBinding titleBar,
      @NonNull View titleLine, @NonNull LinearLayout wifiLayout, @NonNull TextView wifiSsid) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ethLayout = ethLayout;
    this.ethStatus = ethStatus;
    this.fourGLayout = fourGLayout;
    this.sbFourG = sbFourG;
    this.simIccid = simIccid;
    this.simLayout = simLayout;
    this.titleBar = titleBar;
    this.titleLine = titleLine;
    this.wifiLayout = wifiLayout;
    this.wifiSsid = wifiSsid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraNetworkSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraNetworkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here; the root joins it
    // through addView below.
    View root = inflater.inflate(R.layout.activity_camera_network_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraNetworkSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on break, id names exactly the view that was not
    // found; later ids are never searched.
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.eth_layout;
      LinearLayout ethLayout = ViewBindings.findChildViewById(rootView, id);
      if (ethLayout == null) {
        break missingId;
      }

      id = R.id.eth_status;
      TextView ethStatus = ViewBindings.findChildViewById(rootView, id);
      if (ethStatus == null) {
        break missingId;
      }

      id = R.id.fourG_layout;
      LinearLayout fourGLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourGLayout == null) {
        break missingId;
      }

      id = R.id.sb_fourG;
      SwitchButtonO sbFourG = ViewBindings.findChildViewById(rootView, id);
      if (sbFourG == null) {
        break missingId;
      }

      id = R.id.sim_iccid;
      TextView simIccid = ViewBindings.findChildViewById(rootView, id);
      if (simIccid == null) {
        break missingId;
      }

      id = R.id.sim_layout;
      LinearLayout simLayout = ViewBindings.findChildViewById(rootView, id);
      if (simLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Built right after the header view is found and before the last three lookups, so the
      // constructor receives the header's binding rather than the raw view.
      CommonIncludeHeaderBinding binding_titleBar = CommonIncludeHeaderBinding.bind(titleBar);

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.wifi_layout;
      LinearLayout wifiLayout = ViewBindings.findChildViewById(rootView, id);
      if (wifiLayout == null) {
        break missingId;
      }

      id = R.id.wifi_ssid;
      TextView wifiSsid = ViewBindings.findChildViewById(rootView, id);
      if (wifiSsid == null) {
        break missingId;
      }

      // The cast succeeds only if the layout root is a LinearLayout; otherwise ClassCastException
      // is thrown even though every child was found.
      return new ActivityCameraNetworkSettingBinding((LinearLayout) rootView, btnSubmit, ethLayout,
          ethStatus, fourGLayout, sbFourG, simIccid, simLayout, binding_titleBar, titleLine,
          wifiLayout, wifiSsid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if sim_iccid is absent, id still holds R.id.sim_iccid and the message ends with
    // id/sim_iccid; the views already found are discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
