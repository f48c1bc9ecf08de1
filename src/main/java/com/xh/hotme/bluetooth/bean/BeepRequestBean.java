/*
 * Request whose JSON body is only {"c":"beep"}.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class BeepRequestBean extends BaseBluetoothBean {
    public BeepRequestBean() {
        c = "beep";
    }
}
