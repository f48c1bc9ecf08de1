/*
 * Field-less event whose type alone distinguishes it from the others.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class RefreshBindDeviceEvent {
    public RefreshBindDeviceEvent() {
    }
}
