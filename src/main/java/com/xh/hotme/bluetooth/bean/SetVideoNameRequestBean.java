/*
 * Builds a "set_video_name" request that stores the given name in the final field vn.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class SetVideoNameRequestBean extends BaseBluetoothBean {
    final String vn;

    public SetVideoNameRequestBean(String vn) {
        this.c = "set_video_name";
        this.vn = vn;
    }
}
