/*
 * Builds a "start_postproc" request holding a type, a float threshold and a long duration, all
 * final.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class PostProcStartRequestBean extends BaseBluetoothBean {

    public final float threshold;
    public final long duration;
    public final int type;

    public PostProcStartRequestBean(int type, float threshold, long duration) {
        this.c = "start_postproc";
        this.threshold = threshold;
        this.duration = duration;
        this.type = type;
    }

    public PostProcStartRequestBean(int type, long duration) {
        this.c = "start_postproc";
        // The two-argument form fixes threshold at 0.95f; the three-argument constructor is the
        // only way to send any other value.
        this.threshold = 0.95f;
        this.duration = duration;
        this.type = type;
    }
}
