/*
 * Request for add_fec_live_url that sends the urls and keys arrays as given, without any plt
 * field.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class FecRtmpAddUrlsRequestBean extends BaseBluetoothBean {
    final String[] urls;
    final String[] keys;

    public FecRtmpAddUrlsRequestBean(String[] urls, String[] keys) {
        c = "add_fec_live_url";
        this.urls = urls;
        this.keys = keys;
    }
}
