/*
 * Carries a final ssid and password pair, passed to the constructor in that order.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class WifiSetupEvent {
    public final String ssid;
    public final String password;

    public WifiSetupEvent(String ssid, String password) {
        this.ssid = ssid;
        this.password = password;
    }
}
