/*
 * Request whose JSON body is only {"c":"usage_info"}.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class DeviceUsageInfoRequestBean extends BaseBluetoothBean{
    public DeviceUsageInfoRequestBean() {
        c = "usage_info";
    }
}
