/*
 * Parameterless request whose inherited c field is set to "stop_auto_upload".
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class StopAutoUploadRequestBean extends BaseBluetoothBean {
    public StopAutoUploadRequestBean() {
        super.c = "stop_auto_upload";
    }
}
