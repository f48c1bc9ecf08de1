/*
 * Request "video_delete_sub" carrying a path plus the sub list; the list reference is stored as
 * given, not copied.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class VideoRemoveRequestBean extends BaseBluetoothBean {
    final String path;
    final List<String> sub;

    public VideoRemoveRequestBean(String path, List<String> sub) {
        super.c = "video_delete_sub";
        this.path = path;
        this.sub = sub;
    }
}
