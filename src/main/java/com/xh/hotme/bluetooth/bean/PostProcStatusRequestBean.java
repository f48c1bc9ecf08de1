/*
 * Builds a "postproc_state" request that holds the given type in a private field with no getter in
 * this class.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class PostProcStatusRequestBean extends BaseBluetoothBean {

    private int type;

    public PostProcStatusRequestBean(int type) {
        this.c = "postproc_state";
        this.type = type;
    }
}
