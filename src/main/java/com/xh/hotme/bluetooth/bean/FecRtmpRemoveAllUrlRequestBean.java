/*
 * Request whose JSON body is only {"c":"remove_all_fec_live"}.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class FecRtmpRemoveAllUrlRequestBean extends BaseBluetoothBean{
    public FecRtmpRemoveAllUrlRequestBean() {
        c = "remove_all_fec_live";
    }

}
