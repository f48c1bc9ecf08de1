/*
 * Carries one final mac string, fixed when the event is built.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class RemoveDeviceEvent {
    public final String mac;

    public RemoveDeviceEvent(String mac) {
        this.mac = mac;
    }
}
