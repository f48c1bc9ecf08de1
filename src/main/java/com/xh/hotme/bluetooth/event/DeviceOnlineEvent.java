/*
 * Holds a device id and an online flag as mutable public fields, set together by the constructor
 * and inherited by DeviceOnlineSwitchEvent.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class DeviceOnlineEvent {
    public String deviceId;
    public boolean isOnline;

    public DeviceOnlineEvent(String deviceId, boolean isOnline) {
        this.deviceId = deviceId;
        this.isOnline = isOnline;
    }
}
