/*
 * Request for command set_avs_rtmp_url, sending the given url as a second JSON field.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class AvsRtmpSetUrlRequestBean extends BaseBluetoothBean {
    final String url;

    public AvsRtmpSetUrlRequestBean(String url) {
        c = "set_avs_rtmp_url";
        this.url = url;
    }
}
