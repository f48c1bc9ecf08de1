/*
 * Parameterless request whose inherited c field is set to "storage_info".
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class StorageInfoRequestBean extends BaseBluetoothBean {
    public StorageInfoRequestBean() {
        super.c = "storage_info";
    }
}
