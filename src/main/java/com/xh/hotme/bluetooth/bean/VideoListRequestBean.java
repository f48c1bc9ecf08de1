/*
 * Parameterless request whose inherited c field is set to "videolist".
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class VideoListRequestBean extends BaseBluetoothBean {
    public VideoListRequestBean() {
        super.c = "videolist";
    }
}
