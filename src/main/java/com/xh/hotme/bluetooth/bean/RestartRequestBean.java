/*
 * Sets c to "restart"; the request carries no other fields.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class RestartRequestBean extends BaseBluetoothBean {
    public RestartRequestBean() {
        super();
        this.c = "restart";
    }
}
