/*
 * Parameterless request that only sets c to "get_settings" and carries no other payload.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class GetSettingsRequestBean extends BaseBluetoothBean {
    public GetSettingsRequestBean() {
        super();
        this.c = "get_settings";
    }
}
