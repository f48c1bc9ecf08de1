/*
 * Request whose JSON body carries only the command name, {"c":"auto_upload_status"}.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class AutoUploadStatusRequestBean extends BaseBluetoothBean {

    public AutoUploadStatusRequestBean() {
        c = "auto_upload_status";
    }
}
