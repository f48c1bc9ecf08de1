/*
 * Sets c to "net_status"; the request carries no other fields.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class NetStatusRequestBean extends BaseBluetoothBean {

    public NetStatusRequestBean() {
        this.c = "net_status";
    }
}
