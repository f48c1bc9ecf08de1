/*
 * Request "video_detail_list" for one path, kept unchanged in field p.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class VideoDetailListRequestBean extends BaseBluetoothBean {
    String p;
    public VideoDetailListRequestBean(String path) {
        super.c = "video_detail_list";
        this.p = path;
    }
}
