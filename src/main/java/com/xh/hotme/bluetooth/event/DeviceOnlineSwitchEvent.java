/*
 * Adds nothing to DeviceOnlineEvent; it passes both arguments to the parent constructor, so only
 * the type differs.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class DeviceOnlineSwitchEvent extends DeviceOnlineEvent{
    public DeviceOnlineSwitchEvent(String deviceId, boolean isOnline) {
        super(deviceId, isOnline);
    }
}
