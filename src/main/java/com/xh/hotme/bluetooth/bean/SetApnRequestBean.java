/*
 * Builds a "set_apn" request; apn is public and not final, so it can be changed after
 * construction.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class SetApnRequestBean extends BaseBluetoothBean {
    public String apn;
    public SetApnRequestBean(String apn) {
        this.c = "set_apn";
        this.apn = apn;
    }
}
