/*
 * Parameterless request that only sets c to "rkipc_start" and carries nothing else.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class RkipcStartRequestBean extends BaseBluetoothBean {
    public RkipcStartRequestBean() {
        super();
        this.c = "rkipc_start";
    }
}
