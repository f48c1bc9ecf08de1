/*
 * Sets c to "clear_score" and stores the given host_team int in a final field, with nothing else
 * carried.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class GameScoreClearBean extends BaseBluetoothBean {
    public final int host_team;

    public GameScoreClearBean(int host_team) {
        this.c = "clear_score";
        this.host_team = host_team;
    }
}
