/*
 * Request for command unbind_sms, carrying the mb and mac strings as same-named JSON fields.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class DeviceUnbindSmsRequestBean extends BaseBluetoothBean {
    final String mb;
    final String mac;

    public DeviceUnbindSmsRequestBean(String mb, String mac) {
        c = "unbind_sms";
        this.mb = mb;
        this.mac = mac;
    }
}
