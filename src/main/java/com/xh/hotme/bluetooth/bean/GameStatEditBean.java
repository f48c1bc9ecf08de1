/*
 * Mutable "edit_stat" request whose fields are set after construction; only mark_name and mark_id
 * get non-null defaults, and all int fields start at 0.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class GameStatEditBean extends BaseBluetoothBean {

    public int type;
    public int host_team;
    public int seq;
    public int remove;
    public int time;
    public String mark_name;
    public String mark_id;

    public GameStatEditBean() {
        this.c = "edit_stat";
        this.mark_name = "";
        this.mark_id = "";
    }
}
