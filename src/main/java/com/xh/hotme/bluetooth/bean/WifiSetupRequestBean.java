/*
 * Request carrying command "wifisetup" with the ssid and password arguments stored in fields s and
 * p.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class WifiSetupRequestBean extends BaseBluetoothBean {
    public final String s;
    public final String p;
    public WifiSetupRequestBean(String ssid, String password) {
        super.c = "wifisetup";
        this.s = ssid;
        this.p = password;
    }
}
