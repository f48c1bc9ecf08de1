/*
 * Request for command update_sn, sending the given value in the JSON field sn.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class DeviceUpdateSNRequestBean extends BaseBluetoothBean {
    final String sn;

    public DeviceUpdateSNRequestBean(String sn) {
        c = "update_sn";
        this.sn = sn;
    }
}
