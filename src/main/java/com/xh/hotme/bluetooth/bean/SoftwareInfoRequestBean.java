/*
 * Parameterless request whose inherited c field is set to "software_info".
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class SoftwareInfoRequestBean extends BaseBluetoothBean {
    public SoftwareInfoRequestBean() {
        super.c = "software_info";
    }
}
