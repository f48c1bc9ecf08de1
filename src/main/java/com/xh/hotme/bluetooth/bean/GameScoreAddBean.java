/*
 * Sets c to "add_score" and stores the int passed as host in the final field host_team.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class GameScoreAddBean extends BaseBluetoothBean {
    public final int host_team;

    public GameScoreAddBean(int host) {
        this.c = "add_score";
        this.host_team = host;
    }
}
