/*
 * Builds an "add_stat" request through three constructors that differ only in how much is
 * supplied: the name alone, the name plus id, or the name, id and both mark strings; any string
 * not supplied defaults to "".
 */
package com.xh.hotme.bluetooth.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

@Keep
public class GameStatAddBean extends BaseBluetoothBean {
    public final String n;
    public final int type;
    public final int host_team;
    public final String id;
    public String mark_name;
    public String mark_id;

    public GameStatAddBean(int host_team, int type, String statName) {
        this.c = "add_stat";
        this.type = type;
        this.host_team = host_team;
        this.n = statName;
        // In the short form, id and both mark fields start as empty strings rather than null.
        this.id = "";
        this.mark_name = "";
        this.mark_id = "";
    }

    public GameStatAddBean(int host_team, int type, String statName, String id) {
        this.c = "add_stat";
        this.type = type;
        this.host_team = host_team;
        this.n = statName;
        // id is stored as given, so a null id stays null here; only the mark fields are forced to
        // "".
        this.id = id;
        this.mark_name = "";
        this.mark_id = "";
    }

    public GameStatAddBean(int host_team, int type, String statName, String id, String mark_name, String mark_id) {
        this.c = "add_stat";
        this.type = type;
        this.host_team = host_team;
        this.n = statName;
        this.id = id;
        // Null or empty mark values become "" through TextUtils.isEmpty, which matches the
        // defaults of the two shorter constructors.
        this.mark_name = TextUtils.isEmpty(mark_name) ? "" : mark_name;
        this.mark_id = TextUtils.isEmpty(mark_id) ? "" : mark_id;
    }
}
