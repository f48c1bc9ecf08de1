/*
 * Holds two string arrays, urls and keys, and sets the inherited field c to "remove_fec_live_url";
 * both arrays are kept by reference, not copied.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class FecRtmpRemoveUrlsRequestBean extends BaseBluetoothBean {
    final String[] urls;
    final String[] keys;

    public FecRtmpRemoveUrlsRequestBean(String[] urls, String[] keys) {
        c = "remove_fec_live_url";
        this.urls = urls;
        this.keys = keys;
    }
}
