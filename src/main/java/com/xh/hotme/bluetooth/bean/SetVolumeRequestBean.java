/*
 * Builds a "set_volume" request that stores the given int in a final field without any range
 * check.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class SetVolumeRequestBean extends BaseBluetoothBean {
    public final int volume;

    public SetVolumeRequestBean(int volume) {
        this.c = "set_volume";
        this.volume = volume;
    }
}
