/*
 * Groups network, device and usage info under a bluetooth id fixed at construction.
 */
package com.xh.hotme.bean;

public class CameraInfo {

    public final String bluetoothId;

    public NetworkBean deviceNetworkInfo;

    public DeviceInfo deviceInfo;

    public DeviceUsageInfo deviceUsageInfo;

    public CameraInfo(String bluetoothId) {
        this.bluetoothId = bluetoothId;
    }
}
