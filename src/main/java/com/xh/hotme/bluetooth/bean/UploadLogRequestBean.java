/*
 * Parameterless request whose inherited c field is set to "upload_log".
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class UploadLogRequestBean extends BaseBluetoothBean {
    public UploadLogRequestBean() {
        super.c = "upload_log";
    }
}
