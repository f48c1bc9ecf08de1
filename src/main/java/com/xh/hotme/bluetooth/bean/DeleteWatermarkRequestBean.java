/*
 * Request whose JSON body is only {"c":"delete_watermark"}.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class DeleteWatermarkRequestBean extends BaseBluetoothBean{
    public DeleteWatermarkRequestBean() {
        c = "delete_watermark";
    }
}
