/*
 * Sets c to "rkipc_stop"; the request carries no other fields.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class RkipcStopRequestBean extends BaseBluetoothBean {
    public RkipcStopRequestBean() {
        super();
        this.c = "rkipc_stop";
    }
}
