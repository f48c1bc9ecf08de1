/*
 * Immutable holder of one int percent value; the constructor does not check its range.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class DeviceEnergyInfoEvent {
    public final int percent;

    public DeviceEnergyInfoEvent(int percent) {
        this.percent = percent;
    }
}
