/*
 * Parameterless request whose inherited c field is set to "weldarel_connected".
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class WeldarelConnectedRequestBean extends BaseBluetoothBean {
    public WeldarelConnectedRequestBean() {
        super.c = "weldarel_connected";
    }
}
