/*
 * Request whose JSON body is only {"c":"deviceinfo"}.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class DeviceInfoRequestBean extends BaseBluetoothBean{
    public DeviceInfoRequestBean() {
        c = "deviceinfo";
    }
}
