/*
 * Request "video_delete" carrying only the given path, with no sub-entry list.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class VideoDirRemoveRequestBean extends BaseBluetoothBean {
    final String path;
    public VideoDirRemoveRequestBean(String path) {
        super.c = "video_delete";
        this.path = path;
    }
}
