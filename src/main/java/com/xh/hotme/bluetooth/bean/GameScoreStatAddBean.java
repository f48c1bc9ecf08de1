/*
 * Builds an "add_score_stat" request that holds the stat name in n, plus a type, host_team, id and
 * two mark strings.
 */
package com.xh.hotme.bluetooth.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

@Keep
public class GameScoreStatAddBean extends BaseBluetoothBean {
    public final String n;
    public final int type;
    public final int host_team;
    public final String id;
    public String mark_name;
    public String mark_id;

    public GameScoreStatAddBean(int host_team, int type, String statName, String id, String mark_name, String mark_id) {
        this.c = "add_score_stat";
        this.type = type;
        this.host_team = host_team;
        this.n = statName;
        this.id = id;
        // TextUtils.isEmpty treats null and "" alike, so a null or empty mark_name or mark_id is
        // stored as "" and never null, while statName and id are stored unchecked.
        this.mark_name = TextUtils.isEmpty(mark_name) ? "" : mark_name;
        this.mark_id = TextUtils.isEmpty(mark_id) ? "" : mark_id;
    }
}
