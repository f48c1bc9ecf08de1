/*
 * Parameterless request whose inherited c field is set to "wifilist".
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class WifiListRequestBean extends BaseBluetoothBean {
    public WifiListRequestBean() {
        super.c = "wifilist";
    }
}
