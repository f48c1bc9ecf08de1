/*
 * Parameterless request whose inherited c field is set to "upload_calib".
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class UploadCalibRequestBean extends BaseBluetoothBean {
    public UploadCalibRequestBean() {
        super.c = "upload_calib";
    }
}
