/*
 * Sets c to "pause_match_time"; the request carries no other fields.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class MatchTimePause extends BaseBluetoothBean {
    public MatchTimePause() {
        super();
        this.c = "pause_match_time";
    }
}
