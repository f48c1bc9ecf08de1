/*
 * Request for command update_dev_name, sending the new value in the JSON field n.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class DeviceUpdateNameRequestBean extends BaseBluetoothBean {
    final String n;

    public DeviceUpdateNameRequestBean(String n) {
        c = "update_dev_name";
        this.n = n;
    }
}
