/*
 * Builds a "remove_stat" request for one type and host_team value; the constructor takes host_team
 * first, before type.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class GameStatRemoveBean extends BaseBluetoothBean {
    public final int type;
    public final int host_team;

    public GameStatRemoveBean(int host_team, int type) {
        this.c = "remove_stat";
        this.type = type;
        this.host_team = host_team;
    }
}
