/*
 * Wraps one Device in a package-private final field, so only code in this package reads it.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

import com.xh.hotme.bluetooth.Device;

@Keep
public class ScanDeviceEvent {
    final Device _device;

    public ScanDeviceEvent(Device device) {
        _device = device;
    }

}
