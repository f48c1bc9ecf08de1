/*
 * Immutable holder for one StorageBean reference, fixed by the constructor and read through a
 * public final field.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

import com.xh.hotme.bean.StorageBean;

@Keep
public class DeviceStorageInfoEvent {
    public final StorageBean storageBean;

    public DeviceStorageInfoEvent(StorageBean storageBean) {
        this.storageBean = storageBean;
    }
}
