/*
 * Parameterless request whose inherited c field is set to "start_auto_upload".
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class StartAutoUploadRequestBean extends BaseBluetoothBean {
    public StartAutoUploadRequestBean() {
        super.c = "start_auto_upload";
    }
}
