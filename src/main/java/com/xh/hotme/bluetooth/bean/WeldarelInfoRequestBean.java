/*
 * Parameterless request whose inherited c field is set to "weldarel_info".
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class WeldarelInfoRequestBean extends BaseBluetoothBean {
    public WeldarelInfoRequestBean() {
        super.c = "weldarel_info";
    }
}
