/*
 * Builds a "set_watermark" request holding the bmp string exactly as passed; no encoding happens
 * here.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class SetWatermarkRequestBean extends BaseBluetoothBean {

    public final String bmp;

    public SetWatermarkRequestBean(String bmp) {
        this.c = "set_watermark";
        this.bmp = bmp;
    }
}
