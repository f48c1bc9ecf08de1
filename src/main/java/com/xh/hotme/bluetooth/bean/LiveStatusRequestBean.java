/*
 * Parameterless request that only sets c to "live_status" and carries no other payload.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class LiveStatusRequestBean extends BaseBluetoothBean {
    public LiveStatusRequestBean() {
        super();
        this.c = "live_status";
    }
}
