/*
 * Parameterless request that only sets c to "get_ota_status" and carries nothing else.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class OTAStatusRequestBean extends BaseBluetoothBean {

    public OTAStatusRequestBean() {
        super();
        this.c = "get_ota_status";
    }
}
