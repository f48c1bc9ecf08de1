/*
 * Builds a "start_ota" request holding the restart int from the constructor in a final field.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class OTAInstallRequestBean extends BaseBluetoothBean  {
    public final int restart;

    public OTAInstallRequestBean(int restart) {
        this.c = "start_ota";
        this.restart = restart;
    }
}
