/*
 * Forwards its arguments unchanged to RecordActivity's static starters, with or without a
 * NetworkBean. It adds no checks or state of its own, so the handling of null arguments is left to
 * RecordActivity.
 */
package com.xh.hotme.utils;

import android.content.Context;

import com.xh.hotme.bean.DeviceInfo;
import com.xh.hotme.bean.NetworkBean;
import com.xh.hotme.bluetooth.Device;
import com.xh.hotme.record.RecordActivity;

/**
 * Utility class to start RecordActivity.
 */
public class RecordLauncher {

  /**
   * Start RecordActivity with device information.
   *
   * @param context The context to start from
   * @param deviceInfo The device information
   * @param device The BLE device instance
   */
  public static void startRecordActivity(Context context, DeviceInfo deviceInfo, Device device) {
    RecordActivity.startWithDevice(context, deviceInfo, device);
  }

  /**
   * Start RecordActivity with network information.
   *
   * @param context The context to start from
   * @param deviceInfo The device information
   * @param device The BLE device instance
   * @param networkBean The network configuration
   */
  public static void startRecordActivityWithNetwork(
      Context context,
      DeviceInfo deviceInfo,
      Device device,
      NetworkBean networkBean
  ) {
    RecordActivity.startWithNetwork(context, deviceInfo, device, networkBean);
  }
}
