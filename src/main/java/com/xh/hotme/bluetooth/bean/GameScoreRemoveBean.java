/*
 * Sets c to "remove_score" and stores the given host_team int in a final field, with nothing else
 * carried.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class GameScoreRemoveBean extends BaseBluetoothBean {
    public final int host_team;

    public GameScoreRemoveBean(int host_team) {
        this.c = "remove_score";
        this.host_team = host_team;
    }
}
