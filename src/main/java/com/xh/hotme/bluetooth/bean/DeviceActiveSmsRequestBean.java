/*
 * Request for command active_sms, carrying mb and bluetoothUuid as same-named JSON fields, exactly
 * as passed in.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class DeviceActiveSmsRequestBean extends BaseBluetoothBean {
    final String mb;
    final String bluetoothUuid;

    public DeviceActiveSmsRequestBean(String mb, String bluetoothUuid) {
        c = "active_sms";
        this.mb = mb;
        this.bluetoothUuid = bluetoothUuid;
    }
}
