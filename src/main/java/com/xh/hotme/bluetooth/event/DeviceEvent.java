/*
 * Marker class with no fields and only an explicit no-argument constructor.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

/**
 * 设备事件
 */
@Keep
public class DeviceEvent {

    public DeviceEvent() {
    }
}
