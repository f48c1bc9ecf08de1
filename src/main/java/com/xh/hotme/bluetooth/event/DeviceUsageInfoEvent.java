/*
 * Immutable holder for one DeviceUsageInfo reference, fixed by the constructor and read through a
 * public final field.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

import com.xh.hotme.bean.DeviceUsageInfo;

@Keep
public class DeviceUsageInfoEvent {
    public final DeviceUsageInfo deviceUsageInfo;

    public DeviceUsageInfoEvent(DeviceUsageInfo deviceUsageInfo) {
        this.deviceUsageInfo = deviceUsageInfo;
    }
}
