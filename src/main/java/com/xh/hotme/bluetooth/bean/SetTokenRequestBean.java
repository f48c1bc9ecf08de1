/*
 * Builds a "set_token" request that stores the given token in the final field t.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class SetTokenRequestBean extends BaseBluetoothBean {
    final String t;

    public SetTokenRequestBean(String token) {
        this.c = "set_token";
        this.t = token;
    }
}
