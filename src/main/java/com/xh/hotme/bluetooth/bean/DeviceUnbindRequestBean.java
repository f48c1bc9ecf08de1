/*
 * Request for command device_unbind, carrying mb, code, mac and token as same-named JSON fields;
 * by default Gson leaves out any field that is null.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class DeviceUnbindRequestBean extends BaseBluetoothBean {
    final String mb;
    final String code;
    final String mac;
    final String token;

    public DeviceUnbindRequestBean(String mb, String code, String mac, String token) {
        c = "device_unbind";
        this.mb = mb;
        this.code = code;
        this.mac = mac;
        this.token = token;
    }
}
