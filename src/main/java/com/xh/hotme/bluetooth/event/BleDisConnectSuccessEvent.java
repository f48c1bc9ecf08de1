/*
 * Holds a fixed address plus a mutable isRemote flag; the one-argument constructor leaves isRemote
 * at false, and the two-argument one sets it.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class BleDisConnectSuccessEvent {
    public final String address;
    public boolean isRemote = false;

    public BleDisConnectSuccessEvent(String address) {
        this.address = address;
    }

    public BleDisConnectSuccessEvent(String address, boolean isRemote) {
        this.address = address;
        this.isRemote = isRemote;
    }
}
