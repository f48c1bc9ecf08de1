/*
 * Sets c to "turn_on_4g"; the request carries no other fields.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class SimOpenRequestBean extends BaseBluetoothBean {
    public SimOpenRequestBean() {
        super();
        this.c = "turn_on_4g";
    }
}
