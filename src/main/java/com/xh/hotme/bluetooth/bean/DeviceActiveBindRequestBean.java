/*
 * Request for command active_bind, carrying the mb and mac strings as JSON fields of the same
 * names.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class DeviceActiveBindRequestBean extends BaseBluetoothBean {
    final String mb;
    final String mac;

    public DeviceActiveBindRequestBean(String mb, String mac) {
        c = "active_bind";
        this.mb = mb;
        this.mac = mac;
    }
}
