/*
 * Parameterless request that only sets c to "poweroff" and carries nothing else.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class PoweroffRequestBean extends BaseBluetoothBean {
    public PoweroffRequestBean() {
        super();
        this.c = "poweroff";
    }
}
