/*
 * Serializable pair of an SSID and a password, both set only through the constructor and stored
 * exactly as passed in.
 */
package com.xh.hotme.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class WifiBean implements Serializable {
    public String ssid;
    public String password;

    public WifiBean(String ssid, String password) {
        super();
        this.ssid = ssid;
        this.password = password;
    }
}
