/*
 * Parameterless request that only sets c to "get_osd_settings" and carries no other data.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class GetOSDSettingsRequestBean extends BaseBluetoothBean {
    public GetOSDSettingsRequestBean() {
        super();
        this.c = "get_osd_settings";
    }
}
