/*
 * Parameterless request that only sets c to "record_stop" and carries nothing else.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class RecordStopRequestBean extends BaseBluetoothBean {
    public RecordStopRequestBean() {
        super();
        this.c = "record_stop";
    }
}
