/*
 * Request carrying command "softap_open" with the ssid and password arguments stored in fields s
 * and p.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class SoftApOpenRequestBean extends BaseBluetoothBean {
    public final String s;
    public final String p;
    public SoftApOpenRequestBean(String ssid, String password) {
        super.c = "softap_open";
        this.s = ssid;
        this.p = password;
    }
}
