/*
 * Parameterless request whose inherited c field is set to "turn_off_wifi".
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class WifiTurnOffRequestBean extends BaseBluetoothBean {
    public WifiTurnOffRequestBean() {
        super.c = "turn_off_wifi";
    }
}
