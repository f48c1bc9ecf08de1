/*
 * Sets c to "turn_off_4g"; the request carries no other fields.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class SimCloseRequestBean extends BaseBluetoothBean {
    public SimCloseRequestBean() {
        super();
        this.c = "turn_off_4g";
    }
}
