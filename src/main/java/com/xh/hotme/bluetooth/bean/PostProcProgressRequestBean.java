/*
 * Parameterless request that only sets c to "postproc_progress" and carries nothing else.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class PostProcProgressRequestBean extends BaseBluetoothBean {
    public PostProcProgressRequestBean() {
        super();
        this.c = "postproc_progress";
    }
}
