/*
 * Parameterless request that only sets c to "start_ota_download" and carries nothing else.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class OTADownloadRequestBean extends BaseBluetoothBean {
    public OTADownloadRequestBean() {
        super();
        this.c = "start_ota_download";
    }
}
