/*
 * Parameterless request that only sets c to "record_status" and carries nothing else.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class RecordStatusRequestBean extends BaseBluetoothBean {
    public RecordStatusRequestBean() {
        super();
        this.c = "record_status";
    }
}
